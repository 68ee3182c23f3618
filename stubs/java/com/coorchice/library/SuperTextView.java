/*
 * Reads only four attributes and draws only a filled and stroked rounded rectangle behind the
 * text. SuperTextView itself also offers per-corner rounding, gradient shaders and state
 * drawables, which this stub does not have.
 */
package com.coorchice.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.landalia.reader.shg.R;

/**
 * Stands in for SuperTextView (com.coorchice.library, not served): a TextView that draws a solid
 * colour in a rounded rectangle behind its text, with an optional stroke. Layout attributes
 * stv_corner, stv_solid, stv_stroke_width and stv_stroke_color (res/values/ui.xml).
 */
public class SuperTextView extends TextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float corner;
    private int solid = Color.TRANSPARENT;
    private float strokeWidth;
    private int strokeColor = Color.TRANSPARENT;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        corner = a.getDimension(R.styleable.SuperTextView_stv_corner, 0);
        solid = a.getColor(R.styleable.SuperTextView_stv_solid, Color.TRANSPARENT);
        strokeWidth = a.getDimension(R.styleable.SuperTextView_stv_stroke_width, 0);
        strokeColor = a.getColor(R.styleable.SuperTextView_stv_stroke_color, Color.TRANSPARENT);
        a.recycle();
    }

    /**
     * Sets the solid colour drawn behind the text.
     */
    public SuperTextView setSolid(int color) {
        this.solid = color;
        invalidate();
        return this;
    }

    /**
     * Sets the stroke colour drawn around the solid.
     */
    public SuperTextView setStrokeColor(int color) {
        this.strokeColor = color;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        float radius = Math.min(corner, Math.min(getWidth(), getHeight()) / 2f);
        if (solid != Color.TRANSPARENT) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(solid);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        if (strokeWidth > 0 && strokeColor != Color.TRANSPARENT) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        super.onDraw(canvas);
    }
}
