package unnamed;

import android.widget.TextView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.StoreTabBean;

/**
 * One row of the channel list: the tab's shown name.
 */
public class StoreTabHolder extends BaseItemHolder<StoreTabBean> {
    public TextView mTvName;

    @Override
    public int getLayoutId() {
        return R.layout.item_store_tab;
    }

    @Override
    public void initView() {
        mTvName = findViewById(R.id.tv_name);
    }

    @Override
    public void onBind(StoreTabBean data, int pos) {
        // Shows getDisplay, not getName, which SplashPresenter passes when fetching a tab's feed.
        mTvName.setText(data.getDisplay());
    }
}
