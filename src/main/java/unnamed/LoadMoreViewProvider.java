package unnamed;

/**
 * The load-end, load-fail and loading views get the scale, alpha and slide animations
 * respectively.
 */
public final class LoadMoreViewProvider extends BaseAnimation {
    @Override
    public int getLayoutId() {
        return BrvahLayout.brvah_quick_view_load_more;
    }

    @Override
    public int getScaleViewId() {
        return BrvahId.load_more_load_end_view;
    }

    @Override
    public int getAlphaViewId() {
        return BrvahId.load_more_load_fail_view;
    }

    @Override
    public int getSlideViewId() {
        return BrvahId.load_more_loading_view;
    }
}
