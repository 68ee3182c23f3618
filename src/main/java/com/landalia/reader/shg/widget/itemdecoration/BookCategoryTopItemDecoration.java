package com.landalia.reader.shg.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DimenUtil;

/**
 * Spacing of the category list: the first three books share the top row with a gap around each,
 * and the full-width rows below get a gap on their sides.
 */
public class BookCategoryTopItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * This is 10dp converted to pixels once, when the decoration is made.
     */
    public final int space = DimenUtil.dpToPx(10);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offset.
        if (position < 0) {
            return;
        }
        if (position < 3) {
            // The first three cells get half a gap on each side, so two neighbours sum to one full
            // gap: 5dp plus 5dp makes 10dp.
            outRect.set(space / 2, space, space / 2, space);
        } else {
            outRect.set(space, 0, space, 0);
        }
    }
}
