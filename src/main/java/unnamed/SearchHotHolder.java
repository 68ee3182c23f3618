package unnamed;

import android.widget.TextView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.SearchHotBean;

/**
 * One hot search word of the search screen.
 */
public class SearchHotHolder extends BaseItemHolder<SearchHotBean> {
    public TextView wordView;

    @Override
    public int getLayoutId() {
        return R.layout.item_search_hot;
    }

    @Override
    public void initView() {
        // Looked up once per holder, so onBind only sets the text.
        wordView = findViewById(R.id.tv_hot_word);
    }

    @Override
    public void onBind(SearchHotBean data, int pos) {
        wordView.setText(DateUtils.safeText(data.getWord()));
    }
}
