/*
 * A banner that, like the home rank list, keeps its parent from intercepting a drag that is mostly
 * horizontal and releases the parent for vertical drags. lastX and lastY carry the previous raw
 * touch point between events of one gesture.
 */
package com.landalia.reader.shg.ui.recyclerview.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.stx.xhb.androidx.XBanner;

public class HomeXBanner extends XBanner {
    public HomeXBanner(Context context) {
        super(context);
    }

    public HomeXBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        // These restart at zero on each event, so each comparison sees only the step since the
        // last event.
        int dealtX = 0;
        int dealtY = 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dealtX = 0;
                dealtY = 0;
                lastX = x;
                lastY = y;
                // 保证子View能够接收到Action_move事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                dealtX += Math.abs(x - lastX);
                dealtY += Math.abs(y - lastY);

                // 这里是够拦截的判断依据是左右滑动，读者可根据自己的逻辑进行是否拦截
                if (dealtX >= dealtY) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Set on DOWN too, so the first move compares against this gesture's start.
                lastX = x;
                lastY = y;
                break;
        }
        // The banner's own touch handling still receives every event unchanged.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * These are updated on DOWN and MOVE only, so the values from a finished gesture remain until
     * the next DOWN.
     */
    public int lastX;
    public int lastY;
}
