/*
 * Gives grid cells in the home feed left and right insets so that equal-width items in a row have
 * equal gaps between them and at both edges. Type 10 cells also get top and bottom insets based on
 * their rank within a group. Span size and span index come from each child's GridLayoutManager
 * layout params. The view type comes from HomeMultipleItemAdapter, so this decoration works only
 * with that adapter and a GridLayoutManager.
 */
package com.landalia.reader.shg.ui.recyclerview.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DimenUtil;
import unnamed.HomeListItem;

/**
 * 首页推荐页面的recyclerView的间隔
 */
public class HomeRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing; // 水平间隔
    public int smallSpacing; // 垂直间隔

    public HomeRecyclerViewItemDecoration() {
        // Both values are converted from dp to pixels once here, and every inset below is in
        // pixels.
        this.spacing = DimenUtil.dpToPx(16);
        this.smallSpacing = DimenUtil.dpToPx(12);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // 计算每项的宽度
        int spanSize = layoutParams.getSpanSize();
        // 获取在行中的起始索引
        int spanIndex = layoutParams.getSpanIndex();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // The number of items per row. For example, a span count of 60 with a span size of 15
        // gives 4.
        int totalSpan = spanCount / spanSize;

        int column = spanIndex / spanSize;

        // Each item's left plus right inset always equals eSpacing. With spacing 48 px and 4
        // columns, eSpacing is 60 and itemSpacing is 12. Columns 0 to 3 get left/right insets of
        // 48/12, 36/24, 24/36 and 12/48, so every gap is 48.
        int totalSpacing = spacing * (totalSpan + 1);

        int eSpacing = totalSpacing / totalSpan; // 每个Item的间隙
        int itemSpacing = eSpacing - spacing; // 该项的边距 = 总间隔 - 单个间隔

        // 获取adapter对象
        int itemPosition = parent.getChildAdapterPosition(view);
        // The cast fails with any other adapter, since view types and items are read from
        // HomeMultipleItemAdapter.
        HomeMultipleItemAdapter adapter = (HomeMultipleItemAdapter) parent.getAdapter();
        int itemViewType = adapter.getItemViewType(itemPosition);
        // 所有item的间隔都是左右等间距
        switch (itemViewType) {
            // Types not listed, such as 1 and full-width rows, keep the zero insets set by super.
            case 3:
                outRect.right = outRect.left = spacing;
                break;
            case 4:
            case 8:
                // 设置左右边距
                outRect.left = spacing - itemSpacing * column;
                outRect.right = eSpacing - outRect.left;
                break;
            case 10:
                outRect.left = spacing - itemSpacing * column;
                outRect.right = eSpacing - outRect.left;
                HomeListItem sm = adapter.getItem(itemPosition);
                // For a null item, only the left and right insets are set.
                if (sm != null) {
                    // The item's rank is its place within the group: 1 and 2 sit in the top
                    // row, 9 and 10 in the bottom row, and the rest get half spacing above and
                    // below.
                    switch (sm.rank) {
                        case 1:
                        case 2:
                            // 属于一整组的第一行
                            outRect.top = smallSpacing;
                            outRect.bottom = (spacing / 2);
                            break;
                        case 9: //最后一行
                        case 10:
                            outRect.top = (spacing / 2);
                            outRect.bottom = smallSpacing;
                            break;
                        default:
                            // 属于中间行
                            outRect.top = (spacing / 2);
                            outRect.bottom = (spacing / 2);
                            break;
                    }
                }
                break;
        }
    }
}
