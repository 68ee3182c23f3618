package unnamed;

import android.graphics.Canvas;
import android.view.View;

/**
 * Both pages slide side by side.
 */
public class SlidePageAnim extends HorizonPageAnim {

    public SlidePageAnim(int viewWidth, int viewHeight, View view, PageAnimation.Listener listener) {
        super(viewWidth, viewHeight, view, listener);
    }

    @Override
    public void drawPage(Canvas canvas) {
        float offset = touchX - startX;
        if (direction == PageAnimation.PageDirection.NEXT) {
            // Clamped to one view width: dragging past the screen edge moves no further.
            int left = (int) Math.max(-viewWidth, Math.min(0, offset));
            canvas.drawBitmap(currentBitmap, left, 0, null);
            canvas.drawBitmap(nextBitmap, left + viewWidth, 0, null);
        } else {
            int left = (int) Math.max(0, Math.min(viewWidth, offset));
            // The previous page enters from the left, held one width left of the current page.
            canvas.drawBitmap(nextBitmap, left - viewWidth, 0, null);
            canvas.drawBitmap(currentBitmap, left, 0, null);
        }
    }

    @Override
    public void drawStaticPage(Canvas canvas) {
        canvas.drawBitmap(useCurrentBitmap ? currentBitmap : nextBitmap, 0, 0, null);
    }

    @Override
    public void startAnimation() {
        super.startAnimation();
        float offset = touchX - startX;
        int dx;
        if (direction == PageAnimation.PageDirection.NEXT) {
            // When useCurrentBitmap is set the page slides back to offset 0; otherwise it travels
            // a full width. E.g. width 1080, offset -400: dx -680.
            dx = (int) (useCurrentBitmap ? -offset : -viewWidth - offset);
        } else {
            dx = (int) (useCurrentBitmap ? -offset : viewWidth - offset);
        }
        // A full width takes ANIM_DURATION; the max guards a zero width.
        int duration = ANIM_DURATION * Math.abs(dx) / Math.max(1, viewWidth);
        scroller.startScroll((int) touchX, 0, dx, 0, duration);
    }
}
