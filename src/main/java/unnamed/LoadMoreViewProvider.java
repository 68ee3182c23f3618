package unnamed;

import com.landalia.reader.shg.R;

/**
 * The load-more row of BRVAH's own layout, with its load-end, load-fail and loading views.
 */
public final class LoadMoreViewProvider extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }
}
