/*
 * Binds one goods entry to its cell. The name, the price and the look of the cell as selected or
 * not are all set again on each bind.
 */
package unnamed;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.packages.GoodsPackage;

/**
 * One goods cell: its name and price in gold, framed in red when it is the selected one.
 */
public class GoodsHolder extends BaseItemHolder<GoodsPackage.DataBean> {
    public TextView mTvName;
    public TextView mTvCoins;

    @Override
    public int getLayoutId() {
        return R.layout.item_goods;
    }

    @Override
    public void initView() {
        mTvName = findViewById(R.id.tv_name);
        mTvCoins = findViewById(R.id.tv_coins);
    }

    @Override
    public void onBind(GoodsPackage.DataBean data, int pos) {
        mTvName.setText(DateUtils.safeText(data.getName()));
        // The price is the coin count followed by 金币; 100, for example, shows as "100金币".
        mTvCoins.setText(data.getCoins() + "金币");
        // Both the background and the name colour are set for either state, so a recycled cell
        // never keeps the look of the entry it showed before.
        getItemView().setBackgroundResource(data.isSelected() ? R.drawable.shape_goods_selected : R.drawable.shape_goods_normal);
        mTvName.setTextColor(ContextCompat.getColor(getContext(), data.isSelected() ? R.color.commom_red : R.color.color_333));
    }
}
