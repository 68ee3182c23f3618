package unnamed;

import android.view.View;

/**
 * Click on a list dialog item: the item, its view and its position counted without the header.
 */
public interface ItemClickListener {

    /**
     * item is passed as Object, and the listener casts it to the row's type.
     */
    void onItemClick(Object item, View view, int position);
}
