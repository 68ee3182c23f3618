package unnamed;

import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

public class ScaleAlphaAnimator extends ViewHolderBase {
    public ScaleAlphaAnimator(View view, PopupAnimation callback) {
        super(view, callback);
    }

    @Override
    public void bind() {
        // bind shrinks and fades the view to nothing; unbind restores it with a slight overshoot.
        itemView.animate()
                .scaleX(0).scaleY(0).alpha(0)
                .setDuration(PopupDefaults.getPopupWidth())
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();
    }

    @Override
    public void unbind() {
        itemView.animate()
                .scaleX(1).scaleY(1).alpha(1)
                .setDuration(PopupDefaults.getPopupWidth())
                .setInterpolator(new OvershootInterpolator(1))
                .start();
    }

    @Override
    public void release() {
        // Starts fully shrunk and transparent, so bind and unbind animate from a known state.
        itemView.setScaleX(0);
        itemView.setScaleY(0);
        itemView.setAlpha(0);
        // 等待View有宽高后才设置pivot
        itemView.post(new Runnable() {
            @Override
            public void run() {
                updatePivot();
            }
        });
    }

    /**
     * Pivot is set from measured size; callbacks not listed here keep the current pivot.
     */
    public final void updatePivot() {
        switch (callback) {
            case ScaleAlphaFromCenter:
                // default center
                itemView.setPivotX(itemView.getMeasuredWidth() / 2);
                itemView.setPivotY(itemView.getMeasuredHeight() / 2);
                break;
            case ScaleAlphaFromLeftBottom:
                itemView.setPivotX(0);
                itemView.setPivotY(itemView.getMeasuredHeight());
                break;
            case ScaleAlphaFromLeftTop:
                itemView.setPivotX(0);
                itemView.setPivotY(0);
                break;
            case ScaleAlphaFromRightTop:
                itemView.setPivotX(itemView.getMeasuredWidth());
                itemView.setPivotY(0);
                break;
            case ScaleAlphaFromRightBottom:
                itemView.setPivotX(itemView.getMeasuredWidth());
                itemView.setPivotY(itemView.getMeasuredHeight());
                break;
        }
    }
}
