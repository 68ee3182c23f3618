/*
 * Extends the list view contract with setters for an adapter and an item-click listener.
 */
package unnamed;

import android.widget.BaseAdapter;

public interface BookListView extends BaseListView {

    void setAdapter(BaseAdapter adapter);

    void setItemClickListener(ItemClickListener itemClickListener);
}
