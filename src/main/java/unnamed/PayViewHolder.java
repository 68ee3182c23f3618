/*
 * Binds one payment option row: its name, the current price and the struck-through original price
 * (each scaled by 0.01 and shown with two decimals), and a selected or unselected background.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.PayBean;

public class PayViewHolder extends BaseItemHolder<PayBean> {
    public TextView currentPriceView;
    public TextView nameView;
    public TextView originalPriceView;
    /**
     * Overwritten on every bind from the item view's tag, which must hold an Integer; a null tag
     * fails on unboxing.
     */
    public int selectedIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.item_pay;
    }

    @Override
    public void initView() {
        this.nameView = findViewById(R.id.tv_name);
        this.currentPriceView = findViewById(R.id.tv_current_price);
        this.originalPriceView = findViewById(R.id.tv_original_price);
    }

    @Override
    public void onBind(PayBean data, int position) {
        this.selectedIndex = (Integer) getItemView().getTag();
        this.nameView.setText(data.getName());
        // For example, 1990 * 0.01f formats as "19.90". String.format uses the default locale, so
        // the separator may be a comma. The current price uses text size 14 and the original price
        // uses 10.
        this.currentPriceView.setText(DateUtils.textWithSize(String.format("%.2f", data.getCurrentPrice() * 0.01f), 14));
        this.originalPriceView.setText(DateUtils.textWithSize(String.format("%.2f", data.getOriginalPrice() * 0.01f), 10));
        // The original price is crossed out.
        this.originalPriceView.setPaintFlags(this.originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (position == this.selectedIndex) {
            getItemView().setBackgroundResource(R.drawable.shape_pay_selected);
        } else {
            getItemView().setBackgroundResource(R.drawable.shape_pay_unselected);
        }
    }
}
