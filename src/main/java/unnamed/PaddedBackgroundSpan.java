/*
 * Draws text on a rounded background whose padding comes from the radius.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text on a rounded background of one colour, padded by the corner radius on each side.
 */
public class PaddedBackgroundSpan extends ReplacementSpan {
    private final int mColor;
    private final int mRadius;

    public PaddedBackgroundSpan(int color, int radius) {
        mColor = color;
        mRadius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The text width plus four radii, two on each side: 60px of text with radius 5 takes 80px.
        return Math.round(paint.measureText(text, start, end)) + mRadius * 4;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        // The paint also draws the text, so its colour is saved and set back after the background.
        int textColor = paint.getColor();
        paint.setColor(mColor);
        float width = paint.measureText(text, start, end) + mRadius * 4;
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), mRadius, mRadius, paint);
        paint.setColor(textColor);
        // The text starts two radii in from x, the same padding getSize counted.
        canvas.drawText(text, start, end, x + mRadius * 2, y, paint);
    }
}
