/*
 * Animates a popup view by scaling and fading it around a pivot chosen from the popup animation
 * type. initAnimator puts the view at zero scale and alpha and posts updatePivot, because measured
 * sizes are zero until layout. animateShow then grows the view to full size, and animateDismiss
 * shrinks it back. Both animations use the duration from PopupDefaults.
 */
package unnamed;

import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

public class ScaleAlphaAnimator extends PopupAnimator {
    public ScaleAlphaAnimator(View view, PopupAnimation popupAnimation) {
        super(view, popupAnimation);
    }

    @Override
    public void animateDismiss() {
        // animateDismiss shrinks and fades the view to nothing; animateShow restores it with a
        // slight overshoot.
        targetView.animate()
                .scaleX(0).scaleY(0).alpha(0)
                .setDuration(PopupDefaults.getAnimationDuration())
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();
    }

    @Override
    public void animateShow() {
        targetView.animate()
                .scaleX(1).scaleY(1).alpha(1)
                .setDuration(PopupDefaults.getAnimationDuration())
                .setInterpolator(new OvershootInterpolator(1))
                .start();
    }

    @Override
    public void initAnimator() {
        // Starts fully shrunk and transparent, so animateDismiss and animateShow animate from a
        // known state.
        targetView.setScaleX(0);
        targetView.setScaleY(0);
        targetView.setAlpha(0);
        // 等待View有宽高后才设置pivot
        targetView.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the view has been laid out, so the measured sizes used for the pivot
                // are nonzero.
                updatePivot();
            }
        });
    }

    /**
     * Pivot is set from measured size; animations not listed here keep the current pivot.
     */
    public final void updatePivot() {
        switch (popupAnimation) {
            case ScaleAlphaFromCenter:
                // default center
                targetView.setPivotX(targetView.getMeasuredWidth() / 2);
                targetView.setPivotY(targetView.getMeasuredHeight() / 2);
                break;
            case ScaleAlphaFromLeftBottom:
                // Each corner case pins the pivot to that corner, so the view grows out of it; for
                // example, left-bottom is (0, height).
                targetView.setPivotX(0);
                targetView.setPivotY(targetView.getMeasuredHeight());
                break;
            case ScaleAlphaFromLeftTop:
                targetView.setPivotX(0);
                targetView.setPivotY(0);
                break;
            case ScaleAlphaFromRightTop:
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY(0);
                break;
            case ScaleAlphaFromRightBottom:
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY(targetView.getMeasuredHeight());
                break;
        }
    }
}
