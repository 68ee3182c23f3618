package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The turning page slides over the other one, with a shadow along its edge; it turns and rests
 * as a slide does.
 */
public class CoverPageAnim extends SlidePageAnim {
    public GradientDrawable shadow;

    public CoverPageAnim(int viewWidth, int viewHeight, View view, PageAnimation.Listener listener) {
        super(viewWidth, viewHeight, view, listener);
        // Partly transparent black fading to fully transparent, left to right, so the darkest band
        // lies against the moving page's edge.
        shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x66000000, 0x00000000});
        shadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    @Override
    public void drawPage(Canvas canvas) {
        float offset = touchX - startX;
        if (direction == PageAnimation.PageDirection.NEXT) {
            // The current page moves off to the left over the next one.
            int left = (int) Math.max(-viewWidth, Math.min(0, offset));
            // The page that stays put is drawn first so the moving page covers it.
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
        // A 30 px strip just right of the moving page's edge.
        shadow.setBounds(edge, 0, edge + 30, viewHeight);
        shadow.draw(canvas);
    }
}
