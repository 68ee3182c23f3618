package com.landalia.reader.shg.widget.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the given width between the cells of a grid (or the rows of a list), filled with the
 * given colour (0 leaves it clear).
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;
    public final Paint mPaint = new Paint();

    public GridDividerItemDecoration(int space, int color) {
        this.space = space;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // This assumes every cell spans one column. Wider cells throw the columns off.
        int column = position % spanCount;
        // Each cell takes its share of the gaps, so all cells of a row keep the same width.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        // Only the first row gets a top gap. Every row gets a bottom gap.
        outRect.top = position < spanCount ? space : 0;
        outRect.bottom = space;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A colour of 0 is fully transparent, so drawing is skipped.
        if (mPaint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // A band of space is drawn on all four sides of each child. Bands of neighbouring
            // cells overlap in the shared gaps.
            c.drawRect(child.getLeft() - space, child.getTop() - space, child.getRight() + space, child.getTop(), mPaint);
            c.drawRect(child.getLeft() - space, child.getBottom(), child.getRight() + space, child.getBottom() + space, mPaint);
            c.drawRect(child.getLeft() - space, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + space, child.getBottom(), mPaint);
        }
    }
}
