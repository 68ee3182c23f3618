package unnamed;

import android.graphics.Canvas;
import android.view.View;

/**
 * A page with no animation. startAnimation does nothing, and both still and moving frames draw
 * whichever bitmap useCurrentBitmap selects at the origin.
 */
public class NonePageAnim extends HorizonPageAnim {
    public NonePageAnim(int viewWidth, int viewHeight, View view, PageAnimation.Listener listener) {
        super(viewWidth, viewHeight, view, listener);
    }

    /**
     * Left empty, so a turn shows the new page at once with no frames in between.
     */
    @Override
    public void startAnimation() {
    }

    @Override
    public void drawStaticPage(Canvas canvas) {
        if (useCurrentBitmap) {
            canvas.drawBitmap(currentBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(nextBitmap, 0, 0, null);
        }
    }

    /**
     * Identical to drawStaticPage, because nothing moves during a turn.
     */
    @Override
    public void drawPage(Canvas canvas) {
        if (useCurrentBitmap) {
            canvas.drawBitmap(currentBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(nextBitmap, 0, 0, null);
        }
    }

}
