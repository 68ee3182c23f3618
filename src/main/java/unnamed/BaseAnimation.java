package unnamed;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseAnimation {

    /**
     * Defaults to mode 1, which passes false to all three apply methods.
     */
    public int mode = 1;
    public boolean enabled = false;

    @IdRes
    public abstract int getScaleViewId();

    @IdRes
    public abstract int getAlphaViewId();

    @IdRes
    public abstract int getSlideViewId();

    @LayoutRes
    public abstract int getLayoutId();

    public void setMode(int mode) {
        this.mode = mode;
    }

    public final void applyScaleAnimation(BaseViewHolder holder, boolean visible) {
        holder.a(getAlphaViewId(), visible);
    }

    public final void applyAlphaAnimation(BaseViewHolder holder, boolean visible) {
        holder.a(getSlideViewId(), visible);
    }

    public int getMode() {
        return mode;
    }

    public final boolean isEnabled() {
        // With no scale view id, this always reports enabled and ignores the enabled flag.
        if (getScaleViewId() == 0) {
            return true;
        }
        return enabled;
    }

    public void animate(BaseViewHolder holder) {
        // In modes 2, 3 and 4, exactly one of the three apply calls gets true. Mode 1 passes false
        // to all. Any other value does nothing.
        switch (mode) {
            case 1: {
                applyAlphaAnimation(holder, false);
                applyScaleAnimation(holder, false);
                applyAnimation(holder, false);
                break;
            }
            case 2: {
                applyAlphaAnimation(holder, true);
                applyScaleAnimation(holder, false);
                applyAnimation(holder, false);
                break;
            }
            case 3: {
                applyAlphaAnimation(holder, false);
                applyScaleAnimation(holder, true);
                applyAnimation(holder, false);
                break;
            }
            case 4: {
                applyAlphaAnimation(holder, false);
                applyScaleAnimation(holder, false);
                applyAnimation(holder, true);
                break;
            }
        }
    }

    public final void applyAnimation(BaseViewHolder holder, boolean isFromResume) {
        int scaleViewId = getScaleViewId();
        // An id of 0 means there is no scale view, so the holder call is skipped.
        if (scaleViewId != 0) {
            holder.a(scaleViewId, isFromResume);
        }
    }

    public final void setEnabled(boolean enable) {
        this.enabled = enable;
    }
}
