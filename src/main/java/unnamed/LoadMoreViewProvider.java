package unnamed;

import com.landalia.reader.shg.R;

/**
 * The load-end, load-fail and loading views get the scale, alpha and slide animations
 * respectively.
 */
public final class LoadMoreViewProvider extends BaseAnimation {
    @Override
    public int getLayoutId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    public int getScaleViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public int getAlphaViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getSlideViewId() {
        return R.id.load_more_loading_view;
    }
}
