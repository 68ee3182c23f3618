/*
 * Base of a popup's show and dismiss animations. It holds the view to animate and an optional
 * PopupAnimation kind, which subclasses use in initAnimator, animateShow and animateDismiss.
 */
package unnamed;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class PopupAnimator {

    public View targetView;
    public PopupAnimation popupAnimation;

    /**
     * targetView and popupAnimation stay null until assigned.
     */
    public PopupAnimator() {

    }

    /**
     * PopupAnimation is left null.
     */
    public PopupAnimator(View targetView) {
        this(targetView, null);
    }

    public PopupAnimator(View targetView, PopupAnimation popupAnimation) {
        this.targetView = targetView;
        this.popupAnimation = popupAnimation;
    }

    public abstract void animateDismiss();

    public abstract void animateShow();

    public abstract void initAnimator();
}
