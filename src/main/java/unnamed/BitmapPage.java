package unnamed;

import android.graphics.Canvas;
import android.view.View;

/**
 * A page with no animation. startAnimation does nothing, and both still and moving frames draw
 * whichever bitmap showFirst selects at the origin.
 */
public class BitmapPage extends BasePageView {
    public BitmapPage(int viewWidth, int viewHeight, View view, PageAnimation.Listener listener) {
        super(viewWidth, viewHeight, view, listener);
    }

    @Override
    public void startAnimation() {
    }

    @Override
    public void drawStill(Canvas canvas) {
        if (showFirst) {
            canvas.drawBitmap(firstBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(secondBitmap, 0, 0, null);
        }
    }

    @Override
    public void drawMoving(Canvas canvas) {
        if (showFirst) {
            canvas.drawBitmap(firstBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(secondBitmap, 0, 0, null);
        }
    }

}
