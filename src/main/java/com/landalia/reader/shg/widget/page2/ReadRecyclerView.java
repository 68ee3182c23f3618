/*
 * Tracks which adapter positions are visible each time scrolling stops, and mirrors the scrolling
 * state into the adapter's PageLoader. When positions newly come into view, items of type -2 or -5
 * that have no ad are re-bound through notifyItemChanged. This assumes the adapter is a
 * ReadPageAdapter and the layout manager is a LinearLayoutManager.
 */
package com.landalia.reader.shg.widget.page2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.PageLoader;
import unnamed.TxtPage;

public class ReadRecyclerView extends RecyclerView {

    /**
     * This list holds the positions visible at the last idle state; the other list holds only the
     * ones that were not visible then.
     */
    public List<Integer> visiblePositions = new ArrayList<>();
    public List<Integer> newlyVisiblePositions = new ArrayList<>();

    public ReadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ScrollStateListener {

    }

    public void setScrollStateChangedNotify(ScrollStateListener listener) {

    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // getAdapter is cast to ReadPageAdapter; an absent adapter ends handling early.
        ReadPageAdapter adapter = (ReadPageAdapter) getAdapter();
        if (adapter == null) {
            return;
        }
        PageLoader pageLoader = adapter.getPageLoader();
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // isScrolling is false only while the list is idle; every other state sets it to true
            // below.
            pageLoader.isScrolling = false;
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
            if (linearLayoutManager == null){
                return;
            }
            int startPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int endPosition = linearLayoutManager.findLastVisibleItemPosition();
            // The visible range is inclusive, so first 4 and last 6 give a count of 3.
            int maxVisibleCount = endPosition - startPosition + 1;
            newlyVisiblePositions.clear();
            // With positions 3 and 4 seen before and 4..6 visible now, newlyVisiblePositions
            // becomes 5 and 6.
            for (int i = 0; i < maxVisibleCount; i++) {
                int realPosition = startPosition + i;
                if (!visiblePositions.contains(realPosition)) {
                    newlyVisiblePositions.add(realPosition);
                }
            }
            // The stored set is replaced, not merged, so a position that scrolls out and back in
            // counts as new again.
            visiblePositions.clear();
            for (int i = 0; i < maxVisibleCount; i++) {
                visiblePositions.add(startPosition + i);
            }
            if (!newlyVisiblePositions.isEmpty()) {
                for (Integer position : newlyVisiblePositions) {
                    TxtPage item = adapter.getItem(position);
                    if (item != null) {
                        int itemType = item.getItemType();
                        // Re-binds only items of type -2 or -5 that still have no ad.
                        if (itemType == -2 && item.ad == null) {
                            adapter.notifyItemChanged(position);
                        } else if (itemType == -5 && item.ad == null) {
                            adapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        } else {
            pageLoader.isScrolling = true;
        }


    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
    }

}
