package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The turning page slides over the other one, with a shadow along its edge.
 */
public class CoverPageAnim extends BasePageView {
    public GradientDrawable shadow;

    public CoverPageAnim(int viewWidth, int viewHeight, View view, PageAnimation.Listener listener) {
        super(viewWidth, viewHeight, view, listener);
        shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x66000000, 0x00000000});
        shadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    @Override
    public void drawPage(Canvas canvas) {
        float offset = touchX - startX;
        if (direction == PageAnimation.PageDirection.NEXT) {
            // The current page moves off to the left over the next one.
            int left = (int) Math.max(-viewWidth, Math.min(0, offset));
            canvas.drawBitmap(nextBitmap, 0, 0, null);
            canvas.drawBitmap(currentBitmap, left, 0, null);
            drawShadow(canvas, left + viewWidth);
        } else {
            // The previous page comes in from the left over the current one.
            int left = (int) Math.max(-viewWidth, Math.min(0, offset - viewWidth));
            canvas.drawBitmap(currentBitmap, 0, 0, null);
            canvas.drawBitmap(nextBitmap, left, 0, null);
            drawShadow(canvas, left + viewWidth);
        }
    }

    public final void drawShadow(Canvas canvas, int edge) {
        shadow.setBounds(edge, 0, edge + 30, viewHeight);
        shadow.draw(canvas);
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
            dx = (int) (useCurrentBitmap ? -offset : -viewWidth - offset);
        } else {
            dx = (int) (useCurrentBitmap ? -offset : viewWidth - offset);
        }
        int duration = ANIM_DURATION * Math.abs(dx) / Math.max(1, viewWidth);
        scroller.startScroll((int) touchX, 0, dx, 0, duration);
    }
}
