/*
 * Draws one page of book text. Title lines are centred, then body lines follow at the left margin.
 * Outside scroll mode it also draws a header title, a page number, a battery icon and the clock.
 * Layout values, intervals and paints are read from the PageLoader set through setPageLoader.
 * onDraw and onMeasure advance the baseline by identical rules, so in scroll mode the last content
 * page's measured height matches where drawing ends.
 */
package com.landalia.reader.shg.widget.page2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.BatteryUtils;
import unnamed.DateUtils;
import unnamed.DimenUtil;
import unnamed.PageLoader;
import unnamed.TxtPage;

public class PageView2 extends View {
    public TxtPage txtPage;

    public Rect batteryHead = new Rect();
    public Rect batteryBody = new Rect();
    public RectF batteryLevel = new RectF();

    public PageLoader pageLoader;

    public PageView2(Context context) {
        // Delegates with no attributes, so code-created instances share one construction path.
        this(context, null);
    }

    public PageView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (txtPage == null) {
            return;
        }

        // Header, footer and battery are skipped in scroll mode; the text lines are always drawn.
        if (!pageLoader.isScrollMode()) {
            drawPageInfo(canvas);
        }

        // 4.绘制文字
        drawLines(canvas);
    }

    public final void drawPageInfo(Canvas canvas) {
// 1.绘制页眉
        float titleY = pageLoader.marginTop - pageLoader.tipFontMetrics.top;
        // tipFontMetrics.top is negative, so subtracting it places the glyph tops at marginTop.
        canvas.drawText(txtPage.title, pageLoader.marginWidth, titleY, pageLoader.tipPaint);
// 3.绘制页脚
        float mBottomPorY = getHeight() - pageLoader.tipFontMetrics.descent - pageLoader.marginBottom;
        // Unlike the separate footer view, there is no range check here, so any current/total pair
        // is printed.
        String tip = txtPage.getCurrentPage() + "/" + txtPage.getPageCount(pageLoader.hasExtraPage);
        canvas.drawText(tip, pageLoader.marginWidth, mBottomPorY, pageLoader.tipPaint);

// 右边页脚
        int batteryRight = pageLoader.displayWidth - pageLoader.marginWidth;
        int batteryBottom = getHeight() - pageLoader.marginBottom;
        int batteryBodyWidth = (int) pageLoader.tipPaint.measureText("xxx");
        int batteryBodyHeight = (int) pageLoader.tipPaint.getTextSize();

        int batteryHeadWidth = DimenUtil.dpToPx(6);// 电池的上下帽宽度
        int batteryHeadHeight = DimenUtil.dpToPx(2);

// 画电池的帽
        int headLeft = batteryRight - batteryHeadHeight;
        int headRight = batteryRight;
        // Same battery geometry as the footer view: the head is centred on a body one text-size
        // tall and "xxx" wide.
        int headTop = batteryBottom - (batteryBodyHeight + batteryHeadWidth) / 2;
        int headBottom = headTop + batteryHeadWidth - batteryHeadHeight;
        batteryHead.set(headLeft, headTop, headRight, headBottom);
        pageLoader.batteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(batteryHead, pageLoader.batteryPaint);

// 画电池外框
        int bodyLeft = headLeft - batteryBodyWidth;
        int bodyRight = batteryRight - batteryHeadHeight;
        int bodyTop = batteryBottom - batteryBodyHeight;
        int bodyBottom = batteryBottom - batteryHeadHeight;
        batteryBody.set(bodyLeft, bodyTop, bodyRight, bodyBottom);
        pageLoader.batteryPaint.setStyle(Paint.Style.STROKE);
        pageLoader.batteryPaint.setStrokeWidth(1);
        canvas.drawRect(batteryBody, pageLoader.batteryPaint);

// 画电池内的电量
        float maxBatteryLevel = batteryBody.width() - 2 - 1;
        // The fill is at most the body width minus 3px and is inset 2px inside the 1px stroke.
        float curlBatteryLevel = maxBatteryLevel * (BatteryUtils.getBatteryLevel() / 100f);
        batteryLevel.set(bodyLeft + 1 + 1, bodyTop + 1 + 1, bodyLeft + 1 + 1 + curlBatteryLevel, bodyBottom - 1 - 1);
        pageLoader.batteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(batteryLevel, pageLoader.batteryPaint);

// 画出当前的时间
        mBottomPorY = getHeight() - pageLoader.tipFontMetrics.descent - pageLoader.marginBottom;
        String time = DateUtils.format(System.currentTimeMillis(), "HH:mm");
        canvas.drawText(time, bodyLeft - pageLoader.tipPaint.measureText(time) - DimenUtil.dpToPx(4), mBottomPorY, pageLoader.tipPaint);
    }

    public final void drawLines(Canvas canvas) {
        // startY is the baseline of the next line to draw.
        float startY = 0f;
        // Title lines occupy the first titleLines entries of lines. Each advances by
        // titleInterval, except the last, which uses titleParagraphInterval before the body
        // starts.
        if (txtPage.titleLines > 0) {
            startY = pageLoader.titleTop;
            for (int i = 0; i < txtPage.titleLines; i++) {
                // x is (displayWidth − text width) / 2, truncated to int. For example, 1080 and
                // 400 give 340.
                String str = txtPage.lines.get(i);
// 内容需要绘制在View的中间
                canvas.drawText(str, (int) (pageLoader.displayWidth - pageLoader.titlePaint.measureText(str)) / 2, startY, pageLoader.titlePaint);
                startY += i == (txtPage.titleLines - 1) ? pageLoader.titleParagraphInterval : pageLoader.titleInterval;
            }
        } else {
            startY = pageLoader.contentTop;
        }

        boolean isTitle = false;
// 将剩余的部分绘制
        for (int i = txtPage.titleLines; i < txtPage.lines.size(); i++) {
            // Body lines continue from the first index after the titles, at the left margin.
            String str = txtPage.lines.get(i);

            int showHeight = txtPage.showHeight;// 可以显示的高度
            canvas.drawText(str, pageLoader.marginWidth, startY, pageLoader.textPaint);
            // Bottom of the line just drawn, including its padding; it is compared against
            // showHeight.
            int realEndY = (int) (startY + pageLoader.textFontMetrics.bottom + pageLoader.linePadding);// 实际会占用的高度

            // The first line whose bottom reaches showHeight moves the next baseline down by
            // gapHeight. isTitle stops this from happening again, and a showHeight of 0 disables
            // the jump entirely.
            if (showHeight != 0 && !isTitle && realEndY >= showHeight) {// 超过显示区域,只处理一次
                startY = realEndY + pageLoader.gapHeight;
                isTitle = true;
                // The top metric is negative, so this adds the line padding plus the font's ascent
                // room after the gap.
                startY = startY + pageLoader.linePadding - pageLoader.textFontMetrics.top;
            } else {
                // A line ending in "\n" closes a paragraph and gets the larger paragraph interval;
                // other lines get the plain line interval.
                startY = startY + (str.endsWith("\n") ? pageLoader.textParagraphInterval : pageLoader.textInterval);
            }

        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default measurement stands unless the case below overrides it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (txtPage == null) {
            return;
        }

        // 是否为最后一页
        boolean isEmpty = pageLoader.hasExtraPage ? (txtPage.pageCount - 2) == txtPage.pageIndex : (txtPage.pageCount - 1) == txtPage.pageIndex;
// 滚动模式下按内容计算高度
        if (isEmpty && pageLoader.isScrollMode()) {
            // Runs only in scroll mode and only on the last content page. That is the page at
            // index pageCount−1, or pageCount−2 when hasExtraPage is set; for example, with 10
            // pages and an extra page, index 8. It repeats drawLines' baseline arithmetic without
            // drawing.
            float startY = 0f;
            if (txtPage.titleLines > 0) {
                startY = pageLoader.titleTop;
                for (int i = 0; i < txtPage.titleLines; i++) {
                    int endY = i == (txtPage.titleLines - 1) ? pageLoader.titleParagraphInterval : pageLoader.titleInterval;
                    startY += endY;
                }
            } else {
                startY = pageLoader.contentTop;
            }
            boolean isTitle = false;
            for (int i = txtPage.titleLines; i < txtPage.lines.size(); i++) {
                String str = txtPage.lines.get(i);

                int showHeight = txtPage.showHeight;// 可以显示的高度
                // Must stay in step with drawLines, or the measured height will clip or pad the
                // drawn text.
                int realEndY = (int) (startY + pageLoader.textFontMetrics.bottom + pageLoader.linePadding);// 实际会占用的高度

                if (showHeight != 0 && !isTitle && realEndY >= showHeight) {// 超过显示区域,只处理一次
                    startY = realEndY + pageLoader.gapHeight;
                    isTitle = true;
                    startY = startY + pageLoader.linePadding - pageLoader.textFontMetrics.top;
                } else {
                    startY = startY + (str.endsWith("\n") ? pageLoader.textParagraphInterval : pageLoader.textInterval);
                }

            }
            // Width comes straight from the spec; height is the final baseline truncated to int.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) startY);
        }
    }

    public void setPageLoader(PageLoader pageLoader) {
        this.pageLoader = pageLoader;
    }

    public void setTxtPage(TxtPage txtPage) {
        this.txtPage = txtPage;
        invalidate();
    }
}
