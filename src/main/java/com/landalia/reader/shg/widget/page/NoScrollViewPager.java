/*
 * A ViewPager whose swiping can be turned off with setNoScroll, and whose one-argument
 * setCurrentItem jumps to a page without smooth scrolling.
 */
package com.landalia.reader.shg.widget.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import unnamed.LogUtils;

public class NoScrollViewPager extends ViewPager {

    /**
     * While true, both touch methods return false, so the pager neither intercepts nor handles
     * touches and they stay with other views.
     */
    public boolean noScroll = false;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        // smoothScroll is forced to false; callers who want an animated change must use the
        // two-argument overload.
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        } else {
            try {
                return super.onTouchEvent(ev);
            } catch (Exception e) {
                LogUtils.logError(e);
                return false;
            }

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }

    }
}
