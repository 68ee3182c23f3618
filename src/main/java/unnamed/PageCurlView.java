/*
 * Draws a page-curl turn: one page bitmap is folded at a corner along two quadratic Bézier curves,
 * showing the other page, the mirrored back of the flap and gradient shadows. A touch picks the
 * folded corner through calcCornerXY. Each frame calcBezierPoints turns touchX/touchY and that
 * corner into the shared PointF fields, and the draw methods read them, with drawBackPage
 * rebuilding pagePath for the clips that follow. isReverse flags the bottom-left and top-right
 * corners, where shadow sides flip. startAnimation gives the scroller a 400 ms run from the
 * current touch point.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 仿真翻页效果
 */
public class PageCurlView extends HorizonPageAnim {
    /**
     * The corner being folded; calcCornerXY sets each to 0 or to the view's width or height, and
     * both stay 1 until it first runs.
     */
    public int cornerX = 1;
    public int cornerY = 1;
    /**
     * Outline of the lifted flap: from startPoint along one curve to crossPoint1, to the touch
     * point, to crossPoint2, along the other curve to endPoint, then through the corner;
     * drawBackPage rebuilds it every frame and the later steps clip against it.
     */
    public Path pagePath;
    public Paint paint;

    /**
     * True for the bottom-left and top-right corners; it picks which side of each anchor the
     * shadow strips lie on and which gradient direction is used.
     */
    public boolean isReverse;
    public float midX;
    public float midY;
    /**
     * Distance from the touch point to the corner, set by calcBezierPoints; a quarter of it is the
     * width of the shadow on the revealed page.
     */
    public float touchDistance;
    /**
     * Rotation in degrees written by drawBackFoldShadow and read again by drawFrontFoldShadow, so
     * the former has to run first in a frame.
     */
    public float angle;
    /**
     * Built from an identity color matrix, so painting the flap through it leaves its colours
     * unchanged.
     */
    public ColorMatrixColorFilter colorFilter;
    /**
     * The view's diagonal, used as a strip length that spans the page whatever the rotation.
     */
    public float maxLength;

    public int[] shadowColors;
    public int[] lightShadowColors;
    public GradientDrawable shadowRightToLeft;
    public GradientDrawable shadowLeftToRight;
    public GradientDrawable frontShadowRightToLeft;
    public GradientDrawable frontShadowLeftToRight;
    public GradientDrawable cornerShadowRightToLeft;
    public GradientDrawable cornerShadowLeftToRight;
    public GradientDrawable cornerShadowBottomToTop;
    public GradientDrawable cornerShadowTopToBottom;

    public Path clipPath;

    /**
     * Where the first curve meets the corner's horizontal edge; controlPoint lies on that same
     * edge, between it and the corner.
     */
    public PointF startPoint = new PointF();

    public PointF controlPoint = new PointF();

    /**
     * Control point of the second curve, on the corner's vertical edge (x equals cornerX);
     * endPoint lies on that edge beyond it.
     */
    public PointF endControlPoint = new PointF();

    public PointF endPoint = new PointF();

    /**
     * Where the lines from the touch point to each control point meet the line from startPoint to
     * endPoint; each curve ends at one of them.
     */
    public PointF crossPoint1 = new PointF();
    public PointF crossPoint2 = new PointF();
    /**
     * Midpoints (t = 0.5) of the two curves, computed as (P0 + 2·P1 + P2) / 4; they bound both the
     * revealed-page clip and the flap-back clip.
     */
    public PointF bezierStart = new PointF();

    public PointF bezierEnd = new PointF();

    public Matrix matrix;

    /**
     * Row-major 3×3 values for matrix; drawFrontFoldShadow rewrites entries 0, 1, 3 and 4, while
     * the translation entries stay 0 and the last stays 1.
     */
    public float[] matrixArray = {0, 0, 0, 0, 0, 0, 0, 0, 1.0f};

    public PageCurlView(int screenWidth, int screenHeight, View view, PageAnimation.Listener listener) {
        super(screenWidth, screenHeight, view, listener);

        clipPath = new Path();
        pagePath = new Path();
        maxLength = (float) Math.hypot(viewWidth, viewHeight);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        initGradients();

        // 颜色矩阵过滤器
        ColorMatrix cm = new ColorMatrix();
        float[] array = {
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0};
        cm.set(array);
        colorFilter = new ColorMatrixColorFilter(cm);

        matrix = new Matrix();
        touchX = 0.01F; // 触点初始值不为0
        touchY = 0.01F;
    }

    @Override
    public void onAnimationStart(PageAnimation.PageDirection direction) {
        super.onAnimationStart(direction);

        // NEXT started on the left half mirrors startX so the fold comes from the right edge; on
        // the right half the corner chosen in onTouchDown is kept. PRE passes y as viewHeight, so
        // a bottom corner is used: with width 1080, startX 200 gives x 880 and startX 700 gives
        // 700, both past 540, so cornerX becomes 1080.
        switch (direction) {
            case NEXT:
                //初始化触点
                if (viewWidth / 2 <= startX) {
                    //如果起始位置在右半侧，则不需要翻转数值
                    break;
                }
                calcCornerXY(viewWidth - startX, startY);
                break;

            case PRE:
                //初始化触点
                if (startX <= viewWidth / 2) {
                    calcCornerXY(viewWidth - startX, viewHeight);
                } else {
                    calcCornerXY(startX, viewHeight);

                }
                break;

        }
    }

    /**
     * 绘制翻页动画
     */
    @Override
    public void drawPage(Canvas canvas) {
        // Both branches run the same steps with the bitmaps swapped: NEXT lifts the current page
        // off the next, other directions lift the next page off the current. The order matters:
        // calcBezierPoints fills the points, drawBackPage rebuilds pagePath for the later clips,
        // and drawBackFoldShadow sets angle for drawFrontFoldShadow.
        switch (direction) {
            case NEXT:
                calcBezierPoints();

                drawBackPage(canvas, currentBitmap, pagePath); // 当前页未翻起的部分
                drawBackFoldShadow(canvas, nextBitmap); // 下一页露出的部分及阴影
                drawFoldShadow(canvas); // 翻折处的阴影
                drawFrontFoldShadow(canvas, currentBitmap); // 翻起页的背面

                break;

            default:
                calcBezierPoints();

                drawBackPage(canvas, nextBitmap, pagePath); // 当前页未翻起的部分
                drawBackFoldShadow(canvas, currentBitmap); // 下一页露出的部分及阴影
                drawFoldShadow(canvas); // 翻折处的阴影
                drawFrontFoldShadow(canvas, nextBitmap); // 翻起页的背面


                break;
        }
    }

    @Override
    public void drawStaticPage(Canvas canvas) {
        // With useCurrentBitmap set, nextBitmap is first replaced by a mutable RGB_565 copy of the
        // current page, so both bitmaps then hold the same image.
        if (useCurrentBitmap) {
            nextBitmap = currentBitmap.copy(Bitmap.Config.RGB_565, true);
            canvas.drawBitmap(currentBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(nextBitmap, 0, 0, null);
        }
    }

    /**
     * 绘制翻折处阴影
     */
    public void drawFoldShadow(Canvas canvas) {
        // The strip's end point shadowEnd lies w0 away from the touch point, in a direction turned
        // π/4 from the slope of the line from controlPoint to the touch point; isReverse flips the
        // y terms to mirror it.
        double w0 = 35.35D;
        double angle = isReverse ? Math.atan2((controlPoint.y - touchY), (touchX - controlPoint.x)) : Math
                .atan2((touchY
                        - controlPoint.y), (touchX - controlPoint.x));
        double r = Math.PI / 4 - angle;
        double shadowOffsetX = w0 * Math.cos(r);
        double shadowOffsetY = w0 * Math.sin(r);
        float shadowEndX = (float) (touchX + shadowOffsetX);
        float shadowEndY = (float) (isReverse ? touchY + shadowOffsetY : touchY - shadowOffsetY);

        //绘制右侧的阴影
        clipPath.reset();
        // First strip, along the fold edge through controlPoint: the clip is the quad shadowEnd,
        // touch, controlPoint, startPoint, taken outside pagePath.
        clipPath.moveTo(shadowEndX, shadowEndY);
        clipPath.lineTo(touchX, touchY);
        clipPath.lineTo(controlPoint.x, controlPoint.y);
        clipPath.lineTo(startPoint.x, startPoint.y);
        clipPath.close();

        canvas.save();

        try {
            canvas.clipPath(pagePath, Region.Op.XOR);
            canvas.clipPath(clipPath, Region.Op.INTERSECT);
        } catch (Exception ignore) {
        }

        int left;
        int right;
        GradientDrawable shadowDrawable;
        // The strip is 25 px wide, just past controlPoint.x for reverse corners and just before it
        // otherwise, with the gradient fading away from the fold.
        if (isReverse) {
            left = (int) (controlPoint.x);
            right = (int) controlPoint.x + 25;
            shadowDrawable = cornerShadowLeftToRight;
        } else {
            left = (int) (controlPoint.x - 25);
            right = (int) controlPoint.x + 1;
            shadowDrawable = cornerShadowRightToLeft;
        }

        // Rotating around controlPoint turns the vertical strip, which runs maxLength up from
        // controlPoint, onto the line toward the touch point.
        float rotateDegrees = (float) Math.toDegrees(Math.atan2(touchX - controlPoint.x, controlPoint.y - touchY));
        //阴影旋转角度
        canvas.rotate(rotateDegrees, controlPoint.x, controlPoint.y);
        shadowDrawable.setBounds(left, (int) (controlPoint.y - maxLength), right, (int) (controlPoint.y));
        shadowDrawable.draw(canvas);
        canvas.restore();

        //绘制底部的阴影
        clipPath.reset();
        // Second strip, along the fold edge through endControlPoint, clipped the same way with the
        // quad shadowEnd, touch, endControlPoint, endPoint.
        clipPath.moveTo(shadowEndX, shadowEndY);
        clipPath.lineTo(touchX, touchY);
        clipPath.lineTo(endControlPoint.x, endControlPoint.y);
        clipPath.lineTo(endPoint.x, endPoint.y);
        clipPath.close();

        canvas.save();

        try {
            canvas.clipPath(pagePath, Region.Op.XOR);
            canvas.clipPath(clipPath, Region.Op.INTERSECT);
        } catch (Exception ignore) {
        }

        // Here left and right hold y values: they become the top and bottom of a 25 px horizontal
        // strip beside endControlPoint.y.
        if (isReverse) {
            left = (int) (endControlPoint.y);
            right = (int) (endControlPoint.y + 25);
            shadowDrawable = cornerShadowTopToBottom;
        } else {
            left = (int) (endControlPoint.y - 25);
            right = (int) (endControlPoint.y + 1);
            shadowDrawable = cornerShadowBottomToTop;
        }

        float degree1 = (float) Math.toDegrees(Math.atan2(endControlPoint.y - touchY, endControlPoint.x - touchX));
        //阴影旋转角度
        canvas.rotate(degree1, endControlPoint.x, endControlPoint.y);
        // leftw is the distance of endControlPoint from the origin, with a negative y first moved
        // a further viewHeight up; past maxLength the strip is shifted left by leftw, otherwise it
        // ends at endControlPoint.x and reaches maxLength to the left.
        float temp = (endControlPoint.y < 0) ? endControlPoint.y - viewHeight : endControlPoint.y;
        int leftw = (int) Math.hypot(endControlPoint.x, temp);
        if (leftw > maxLength) {
            shadowDrawable.setBounds((int) (endControlPoint.x - 25) - leftw, left, (int) (endControlPoint.x + maxLength) - leftw, right);
        } else {
            shadowDrawable.setBounds((int) (endControlPoint.x - maxLength), left, (int) endControlPoint.x, right);

        }
        shadowDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * 绘制下一页露出的部分及其阴影
     */
    public final void drawBackFoldShadow(Canvas canvas, Bitmap bitmap) {

        // 绘制阴影
        clipPath.reset();
        // Clip for the revealed page: from startPoint through both curve midpoints to endPoint and
        // the corner, kept inside pagePath, so the other bitmap shows between the flap and the
        // corner.
        clipPath.moveTo(startPoint.x, startPoint.y);
        clipPath.lineTo(bezierStart.x, bezierStart.y);
        clipPath.lineTo(bezierEnd.x, bezierEnd.y);
        clipPath.lineTo(endPoint.x, endPoint.y);
        clipPath.lineTo(cornerX, cornerY);
        clipPath.close();
        // Angle of the line between the two control points: with corner (1080, 1920),
        // controlPoint.x 880 and endControlPoint.y 1720 it is atan2(-200, -200), that is -135°.
        angle = (float) Math.toDegrees(Math.atan2(controlPoint.x - cornerX, endControlPoint.y - cornerY));

        int left;
        int right;

        GradientDrawable shadowDrawable;
        if (isReverse) {
            left = (int) (startPoint.x);
            // The strip is touchDistance / 4 wide beside startPoint.x, so it widens as the flap is
            // pulled further; for touchDistance 283 it is about 70 px.
            right = (int) (startPoint.x + touchDistance / 4);
            shadowDrawable = shadowLeftToRight;
        } else {
            left = (int) (startPoint.x - touchDistance / 4);
            right = (int) (startPoint.x);
            shadowDrawable = shadowRightToLeft;
        }

        canvas.save();

        try {
            canvas.clipPath(pagePath);
            canvas.clipPath(clipPath, Region.Op.INTERSECT);
        } catch (Exception ignore) {
        }

        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.rotate(angle, startPoint.x, startPoint.y);
        shadowDrawable.setBounds(left, (int) startPoint.y, right, (int) (startPoint.y + maxLength));
        shadowDrawable.draw(canvas);

        canvas.restore();
    }

    /**
     * 绘制当前页未翻起的部分
     */
    public final void drawBackPage(Canvas canvas, Bitmap bitmap, Path pathForClip) {
        // pagePath is rebuilt here even though the clip uses pathForClip; drawPage passes pagePath
        // itself, so the clip is this frame's outline.
        pagePath.reset();
        pagePath.moveTo(startPoint.x, startPoint.y);
        pagePath.quadTo(controlPoint.x, controlPoint.y, crossPoint1.x, crossPoint1.y);
        pagePath.lineTo(touchX, touchY);
        pagePath.lineTo(crossPoint2.x, crossPoint2.y);
        pagePath.quadTo(endControlPoint.x, endControlPoint.y, endPoint.x, endPoint.y);
        pagePath.lineTo(cornerX, cornerY);
        pagePath.close();

        canvas.save();
        // XOR with the current clip removes the flap outline from it, so only the unturned part of
        // the page is painted.
        canvas.clipPath(pathForClip, Region.Op.XOR);

        canvas.drawBitmap(bitmap, 0, 0, null);

        try {
            canvas.restore();
        } catch (Exception ignore) {

        }
    }

    /**
     * 绘制翻起页的背面
     */
    public final void drawFrontFoldShadow(Canvas canvas, Bitmap bitmap) {
        // Strip width is the smaller of half the gap between startPoint.x and controlPoint.x and
        // half the gap between endPoint.y and endControlPoint.y, with each sum truncated to int
        // before halving; start 780, control 880, endPoint.y 1620 and endControlPoint.y 1720 give
        // 50 for both.
        float width = Math.min(Math.abs((int) (startPoint.x + controlPoint.x) / 2 - controlPoint.x), Math.abs((int) (endPoint.y
                + endControlPoint.y) / 2 - endControlPoint.y));

        clipPath.reset();
        // Clip for the flap's back: bezierEnd, bezierStart, crossPoint1, the touch point and
        // crossPoint2, limited to pagePath.
        clipPath.moveTo(bezierEnd.x, bezierEnd.y);
        clipPath.lineTo(bezierStart.x, bezierStart.y);
        clipPath.lineTo(crossPoint1.x, crossPoint1.y);
        clipPath.lineTo(touchX, touchY);
        clipPath.lineTo(crossPoint2.x, crossPoint2.y);
        clipPath.close();

        int left;
        int right;

        GradientDrawable shadowDrawable;
        if (isReverse) {
            left = (int) (startPoint.x - 1);
            right = (int) (startPoint.x + width + 1);
            shadowDrawable = frontShadowLeftToRight;

        } else {
            left = (int) (startPoint.x - width - 1);
            right = (int) (startPoint.x + 1);
            shadowDrawable = frontShadowRightToLeft;
        }

        // 剪切部分
        canvas.save();
        try {
            canvas.clipPath(pagePath);
            canvas.clipPath(clipPath, Region.Op.INTERSECT);
        } catch (Exception e) {
        }

        paint.setColorFilter(colorFilter);

        // 加阴影
        int color = bitmap.getPixel(1, 1);
        int alpha = 200;
        int red = (color & 0xff0000) >> 16;
        int green = (color & 0x00ff00) >> 8;
        int blue = (color & 0x0000ff);
        color = Color.argb(alpha, red, green, blue);
        // f8 and f9 form the unit vector from controlPoint toward endControlPoint, since
        // controlPoint.y is cornerY and endControlPoint.x is cornerX, so they run along the fold
        // line.
        float dis = (float) Math.hypot(cornerX - controlPoint.x, endControlPoint.y - cornerY);
        float f8 = (cornerX - controlPoint.x) / dis;
        float f9 = (endControlPoint.y - cornerY) / dis;

        // These entries form a reflection across a line with direction (f8, f9), and the pre- and
        // post-translations move that line through controlPoint, so the bitmap is mirrored about
        // the fold; f8 0.707 and f9 -0.707 give the 2×2 part [[0, -1], [-1, 0]].
        matrixArray[0] = 1 - 2 * f9 * f9;
        matrixArray[1] = 2 * f8 * f9;
        matrixArray[3] = matrixArray[1];
        matrixArray[4] = 1 - 2 * f8 * f8;
        matrix.reset();
        matrix.setValues(matrixArray);
        matrix.preTranslate(-controlPoint.x, -controlPoint.y);
        matrix.postTranslate(controlPoint.x, controlPoint.y);
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.drawColor(color);
        paint.setColorFilter(null);

        // Reuses angle from drawBackFoldShadow, which drawPage runs earlier in the same frame.
        canvas.rotate(angle, startPoint.x, startPoint.y);
        shadowDrawable.setBounds(left, (int) (startPoint.y), right, (int) (startPoint.y + maxLength));
        shadowDrawable.draw(canvas);
        canvas.restore();
    }

    public final void initGradients() {
        // 翻折部分的渐变
        int[] mFolderShadowColors = new int[]{0x333333, 0xb0333333}; // 渐变颜色
        frontShadowRightToLeft = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, mFolderShadowColors);
        frontShadowRightToLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        frontShadowLeftToRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, mFolderShadowColors);
        frontShadowLeftToRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // 翻折部分背面的渐变
        shadowColors = new int[]{0xFF111111, 0x111111};
        shadowRightToLeft = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, shadowColors);
        shadowRightToLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        shadowLeftToRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, shadowColors);
        shadowLeftToRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // 斜对角折起部分的渐变
        lightShadowColors = new int[]{0x80111111, 0x111111};

        cornerShadowLeftToRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, lightShadowColors);
        cornerShadowLeftToRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        cornerShadowRightToLeft = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, lightShadowColors);
        cornerShadowRightToLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        cornerShadowTopToBottom = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, lightShadowColors);
        cornerShadowTopToBottom.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        cornerShadowBottomToTop = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, lightShadowColors);
        cornerShadowBottomToTop.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    /**
     * Picks the corner nearest to (x, y), and a value exactly at half the width or height goes to
     * the 0 side; on a 1080×1920 view, (900, 300) gives corner (1080, 0) and sets isReverse.
     */
    public void calcCornerXY(float x, float y) {
        if (x <= viewWidth / 2) {
            cornerX = 0;
        } else {
            cornerX = viewWidth;
        }
        if (y <= viewHeight / 2) {
            cornerY = 0;
        } else {
            cornerY = viewHeight;
        }

        if ((cornerX == 0 && cornerY == viewHeight) ||
                (cornerX == viewWidth && cornerY == 0)) {
            isReverse = true;
        } else {
            isReverse = false;
        }
    }

    /**
     * 计算曲线各个控制点与辅助点坐标
     */
    public final void calcBezierPoints() {
        // Worked example: corner (1080, 1920) and touch (880, 1720) give mid (980, 1820),
        // controlPoint (880, 1920), endControlPoint (1080, 1720), startPoint.x 780 and endPoint.y
        // 1620.
        midX = (touchX + cornerX) / 2;
        midY = (touchY + cornerY) / 2;

        controlPoint.x = midX - (cornerY - midY) * (cornerY - midY) / (cornerX - midX);
        controlPoint.y = cornerY;

        endControlPoint.x = cornerX;

        // When the midpoint is level with the corner the divisor would be zero, so 0.1 is used
        // instead, making the offset ten times the squared horizontal gap.
        if (cornerY - midY == 0) {
            endControlPoint.y = midY - (cornerX - midX) * (cornerX - midX) / (0.1f);
        } else {
            endControlPoint.y = midY - (cornerX - midX) * (cornerX - midX) / (cornerY - midY);
        }

        startPoint.x = controlPoint.x - (cornerX - controlPoint.x) / 2f;
        startPoint.y = cornerY;
        // If the touch is inside the page but startPoint falls off it, the touch's horizontal
        // distance from the corner is scaled by viewWidth / startPoint.x, its vertical distance by
        // the same ratio, and the points are recomputed; a negative startPoint.x is first replaced
        // by viewWidth minus it.
        if (touchX > 0 && touchX < viewWidth) {
            if (startPoint.x < 0 || startPoint.x > viewWidth) {
                if (startPoint.x < 0) {
                    startPoint.x = viewWidth - startPoint.x;
                }

                float diff1 = Math.abs(cornerX - touchX);
                float diff2 = viewWidth * diff1 / startPoint.x;
                touchX = Math.abs(cornerX - diff2);

                float f5 = Math.abs(cornerX - touchX) * Math.abs(cornerY - touchY) / diff1;
                touchY = Math.abs(cornerY - f5);

                midX = (touchX + cornerX) / 2;
                midY = (touchY + cornerY) / 2;

                controlPoint.x = midX - (cornerY - midY) * (cornerY - midY) / (cornerX - midX);
                controlPoint.y = cornerY;

                endControlPoint.x = cornerX;
                if (cornerY - midY == 0) {
                    endControlPoint.y = midY - (cornerX - midX) * (cornerX - midX) / (0.1f);
                } else {
                    endControlPoint.y = midY - (cornerX - midX) * (cornerX - midX) / (cornerY - midY);
                }
                startPoint.x = controlPoint.x - (cornerX - controlPoint.x) / 2;
            }
        }

        endPoint.x = cornerX;
        // endPoint mirrors startPoint: it lies beyond endControlPoint by half of endControlPoint's
        // distance from the corner.
        endPoint.y = endControlPoint.y - (cornerY - endControlPoint.y) / 2;

        touchDistance = (float) Math.hypot(touchX - cornerX, touchY - cornerY);

        // getCrossPoint returns new objects, so crossPoint1 and crossPoint2 are replaced each
        // frame rather than updated in place.
        crossPoint1 = getCrossPoint(new PointF(touchX, touchY), controlPoint, startPoint, endPoint);
        crossPoint2 = getCrossPoint(new PointF(touchX, touchY), endControlPoint, startPoint, endPoint);

        bezierStart.x = (startPoint.x + controlPoint.x * 2 + crossPoint1.x) / 4;
        bezierStart.y = (startPoint.y + controlPoint.y * 2 + crossPoint1.y) / 4;

        bezierEnd.x = (endPoint.x + endControlPoint.x * 2 + crossPoint2.x) / 4;
        bezierEnd.y = (endPoint.y + endControlPoint.y * 2 + crossPoint2.y) / 4;
    }

    @Override
    public void onTouchDown(float x, float y) {
        super.onTouchDown(x, y);
        // 根据触点确定翻起的角
        calcCornerXY(x, y);
    }

    @Override
    public void onTouchUp(float x, float y) {
        super.onTouchUp(x, y);
        // 根据起始位置调整触点的y坐标
        if ((startY > viewHeight / 3 && startY < viewHeight * 2 / 3)
                || direction.equals(PageAnimation.PageDirection.PRE)) {
            touchY = viewHeight;
        }
        if (startY > viewHeight / 3
                && startY < viewHeight / 2
                && direction.equals(PageAnimation.PageDirection.NEXT)) {
            touchY = 1;
        }
    }

    @Override
    public void startAnimation() {
        super.startAnimation();
        int dx;
        int dy;
        // dx 水平方向滑动的距离，负值会使滚动向左滚动
        // dy 垂直方向滑动的距离，负值会使滚动向上滚动
        if (useCurrentBitmap) {
            // Each dx is the target x minus touchX: NEXT from a right corner ends at viewWidth,
            // other cases at 0, and any non-NEXT direction is then overridden to end at
            // -viewWidth.
            if (cornerX > 0 && direction.equals(PageAnimation.PageDirection.NEXT)) {
                dx = (int) (viewWidth - touchX);
            } else {
                dx = -(int) (touchX);
            }

            if (!direction.equals(PageAnimation.PageDirection.NEXT)) {
                dx = (int) -(viewWidth + touchX);
            }

            // y ends at 0 for a top corner and at viewHeight for a bottom one.
            if (cornerY <= 0) {
                dy = -(int) (touchY);
            } else {
                dy = (int) (viewHeight - touchY);
            }
        } else {
            // Without useCurrentBitmap, NEXT from a right corner ends at x = -viewWidth and every
            // other case at 2·viewWidth; y ends at viewHeight for bottom corners or at 1 for top
            // ones.
            if (cornerX > 0 && direction.equals(PageAnimation.PageDirection.NEXT)) {
                dx = -(int) (viewWidth + touchX);
            } else {
                dx = (int) (viewWidth - touchX + viewWidth);
            }

            if (cornerY > 0) {
                dy = (int) (viewHeight - touchY);
            } else {
                dy = (int) (1 - touchY); // 防止mTouchY最终变为0
            }
        }
        // The scroll starts from the touch point truncated to int and runs for 400 ms.
        scroller.startScroll((int) touchX, (int) touchY, dx, dy, 400);

    }

    // 求解直线P1P2和直线P3P4的交点坐标
    public PointF getCrossPoint(PointF p1, PointF p2, PointF p3, PointF p4) {
        PointF crossPoint = new PointF();

        // 二元函数通式： y=ax+b
        float a1 = (p2.y - p1.y) / (p2.x - p1.x);
        float b1 = ((p1.y * p2.x) - (p2.y * p1.x)) / (p2.x - p1.x);

        float a2 = (p4.y - p3.y) / (p4.x - p3.x);
        float b2 = ((p3.y * p4.x) - (p4.y * p3.x)) / (p4.x - p3.x);
        crossPoint.x = (b2 - b1) / (a1 - a2);
        crossPoint.y = a1 * crossPoint.x + b1;
        return crossPoint;
    }
}
