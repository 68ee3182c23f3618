package unnamed;

import android.widget.TextView;

import com.landalia.reader.shg.R;

/**
 * One word row: a suggestion while typing, or a past search.
 */
public class KeyWordHolder extends BaseItemHolder<String> {
    public TextView keyWordView;

    @Override
    public int getLayoutId() {
        return R.layout.item_keyword;
    }

    @Override
    public void initView() {
        keyWordView = findViewById(R.id.tv_keyword);
    }

    @Override
    public void onBind(String data, int pos) {
        // keyWordView is only set in initView, which must run before the first bind.
        keyWordView.setText(DateUtils.safeText(data));
    }
}
