/*
 * Draws the footer of a text page. The current/total page number goes at the left margin. At the
 * right margin go a battery outline, a fill sized to the battery level, and the current time just
 * to the left of the battery. Every position, font metric and paint is read from the PageLoader
 * given to setPageLoader. setTxtPage stores the page and invalidates the view. Once a page is set,
 * onDraw reads pageLoader without a null check, so the loader has to be set before the page.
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

public class PageBottomView extends View {
    public TxtPage txtPage;
    public Rect batteryHead = new Rect();
    public Rect batteryBody = new Rect();
    public RectF batteryLevel = new RectF();
    public PageLoader pageLoader;

    public PageBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until a page has been supplied.
        if (txtPage == null) {
            return;
        }

        int cur = txtPage.getCurrentPage();
        int total = txtPage.getPageCount(pageLoader.hasExtraPage);
        // The number is drawn only when the current page lies in 1..total. Total depends on
        // hasExtraPage, so the same page can get a number in one mode and none in the other.
        if (cur > 0 && cur <= total) {
            // Subtracting the descent puts the baseline so that descenders end exactly at the
            // bottom margin.
            float mBottomPorY = getHeight() - pageLoader.tipFontMetrics.descent - pageLoader.marginBottom;
            String tip=txtPage.getCurrentPage() + "/" + txtPage.getPageCount(pageLoader.hasExtraPage);
            canvas.drawText(tip, pageLoader.marginWidth, mBottomPorY, pageLoader.tipPaint);
        }

// 右边页脚
        int batteryRight = pageLoader.displayWidth - pageLoader.marginWidth;
        int batteryBottom = getHeight() - pageLoader.marginBottom;
        int batteryBodyWidth = (int) pageLoader.tipPaint.measureText("xxx");
        int batteryBodyHeight = (int) pageLoader.tipPaint.getTextSize();

        // The head is 2dp wide and 4dp (6dp minus 2dp) tall. The body is as wide as the text "xxx"
        // and one text size tall, minus 2dp at the bottom.
        int batteryHeadWidth = DimenUtil.dpToPx(6);// 电池的上下帽宽度
        int batteryHeadHeight = DimenUtil.dpToPx(2);

// 画电池的帽
        int headLeft = batteryRight - batteryHeadHeight;
        int headRight = batteryRight;
        // This centres the head on the body. Example with text size 36, dpToPx(6)=18, dpToPx(2)=6
        // and batteryBottom 1000: head spans 973..985 and body spans 964..994, both centred on
        // 979.
        int headTop = batteryBottom - (batteryBodyHeight + batteryHeadWidth) / 2;
        int headBottom = headTop + batteryHeadWidth - batteryHeadHeight;
        batteryHead.set(headLeft, headTop, headRight, headBottom);
        pageLoader.batteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(batteryHead, pageLoader.batteryPaint);

// 画电池外框
        int bodyLeft = headLeft - batteryBodyWidth;
        // bodyRight equals headLeft, so the head sits flush against the right side of the outline.
        int bodyRight = batteryRight - batteryHeadHeight;
        int bodyTop = batteryBottom - batteryBodyHeight;
        int bodyBottom = batteryBottom - batteryHeadHeight;
        batteryBody.set(bodyLeft, bodyTop, bodyRight, bodyBottom);
        pageLoader.batteryPaint.setStyle(Paint.Style.STROKE);
        pageLoader.batteryPaint.setStrokeWidth(1);
        canvas.drawRect(batteryBody, pageLoader.batteryPaint);

// 画电池内的电量
        float maxBatteryLevel = batteryBody.width() - 2 - 1;
        // The fill is inset 2px from the body's left, top and bottom, inside the 1px stroke. For
        // example, a body 60px wide at 50% gives a fill of 57 × 0.5 = 28.5px.
        float curlBatteryLevel = maxBatteryLevel * (BatteryUtils.getBatteryLevel() / 100f);
        batteryLevel.set(bodyLeft + 1 + 1, bodyTop + 1 + 1, bodyLeft + 1 + 1 + curlBatteryLevel, bodyBottom - 1 - 1);
        pageLoader.batteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(batteryLevel, pageLoader.batteryPaint);

// 画出当前的时间
        float mBottomPorY = getHeight() - pageLoader.tipFontMetrics.descent - pageLoader.marginBottom;
        String time = DateUtils.format(System.currentTimeMillis(), "HH:mm");
        // Measuring the time string right-aligns it so it ends 4dp left of the battery outline.
        canvas.drawText(time, bodyLeft - pageLoader.tipPaint.measureText(time) - DimenUtil.dpToPx(4), mBottomPorY, pageLoader.tipPaint);
    }


    public void setPageLoader(PageLoader pageLoader) {
        this.pageLoader = pageLoader;
    }

    public void setTxtPage(TxtPage txtPage) {
        this.txtPage = txtPage;
        // The new page is redrawn on the next frame.
        invalidate();
    }
}
