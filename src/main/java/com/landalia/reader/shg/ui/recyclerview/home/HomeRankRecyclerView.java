/*
 * A horizontal list that snaps one item at a time, used for the home rank rows. It keeps its
 * parent from intercepting horizontal drags so the parent can't steal the swipe, and lets vertical
 * drags through to the parent. The last touch point is kept between events of one gesture.
 */
package com.landalia.reader.shg.ui.recyclerview.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;

/**
 * 首页推荐的排行榜RecyclerView
 */
public class HomeRankRecyclerView extends RecyclerView {

    public HomeRankRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public HomeRankRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A horizontal linear layout plus a PagerSnapHelper makes each fling settle on a single
        // page, not anywhere in between.
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, RecyclerView.HORIZONTAL);
        // The divider drawable is loaded with the application context, not the view's context.
        itemDecoration.setDrawable(ContextCompat.getDrawable(App.getAppContext(), R.drawable.shape_divider_width));
        addItemDecoration(itemDecoration);
        setHasFixedSize(true);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * 根据滑动方向，决定是否拦截事件（默认水平滑动时拦截事件，垂直滑动不拦截）
     */
    public int lastX;
    /**
     * lastX and lastY hold the raw screen point of the previous DOWN or MOVE event.
     */
    public int lastY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw screen coordinates don't move when this view scrolls, so successive events compare
        // reliably.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        // These are local and restart at zero on every event. The comparison below therefore uses
        // only the movement since the previous event, not the whole drag.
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
        // Every event still reaches normal RecyclerView handling, and only the parent's
        // interception is changed.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 测量控件的宽度和高度
     *
     * @param widthMeasureSpec  横向的MeasureSpec
     * @param heightMeasureSpec 纵向的MeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only defers to the standard measurement; nothing is adjusted.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
