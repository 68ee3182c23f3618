package unnamed;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The load-more row at the end of a BaseQuickAdapter list: one view each for loading, a failed
 * load and the end of the list, shown by the load-more status.
 */
public abstract class LoadMoreView {

    /**
     * Defaults to status 1 (idle), which hides all three views.
     */
    public int loadMoreStatus = 1;
    /**
     * Only counts when there is a load-end view; see isLoadEndGone.
     */
    public boolean loadMoreEndGone = false;

    @IdRes
    public abstract int getLoadEndViewId();

    @IdRes
    public abstract int getLoadFailViewId();

    @IdRes
    public abstract int getLoadingViewId();

    @LayoutRes
    public abstract int getLayoutId();

    public void setLoadMoreStatus(int loadMoreStatus) {
        // Nothing changes on screen until convert runs for the row again.
        this.loadMoreStatus = loadMoreStatus;
    }

    public final void visibleLoadFail(BaseViewHolder holder, boolean visible) {
        // setGone shows the view for true and makes it GONE for false, so visible passes straight
        // through.
        holder.setGone(getLoadFailViewId(), visible);
    }

    public final void visibleLoading(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadingViewId(), visible);
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public final boolean isLoadEndGone() {
        // With no load-end view id, the end always counts as gone and the flag is ignored.
        if (getLoadEndViewId() == 0) {
            return true;
        }
        return loadMoreEndGone;
    }

    /**
     * Each status sets all three views, so a view left shown by the previous status is hidden
     * again.
     */
    public void convert(BaseViewHolder holder) {
        // Status 2 (loading), 3 (failed) and 4 (ended) each show their one view; status 1 hides
        // all three. Any other value does nothing.
        switch (loadMoreStatus) {
            case 1: {
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
            }
            case 2: {
                visibleLoading(holder, true);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
            }
            case 3: {
                visibleLoading(holder, false);
                visibleLoadFail(holder, true);
                visibleLoadEnd(holder, false);
                break;
            }
            case 4: {
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, true);
                break;
            }
        }
    }

    public final void visibleLoadEnd(BaseViewHolder holder, boolean visible) {
        int loadEndViewId = getLoadEndViewId();
        // An id of 0 means there is no load-end view, so the holder call is skipped.
        if (loadEndViewId != 0) {
            holder.setGone(loadEndViewId, visible);
        }
    }

    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.loadMoreEndGone = loadMoreEndGone;
    }
}
