/*
 * Callback contract for touch interaction with RecyclerView items: selection with its action
 * state, drag and release with a position, and custom child drawing with offsets and a cancel
 * flag.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchListener {
    void onSelected(RecyclerView.ViewHolder viewHolder, int actionState);

    void onDragged(RecyclerView.ViewHolder holder, int position);

    void onReleased(RecyclerView.ViewHolder holder, int position);

    void onChildDraw(Canvas c, RecyclerView.ViewHolder holder, float dx, float dy, boolean isCancel);

}
