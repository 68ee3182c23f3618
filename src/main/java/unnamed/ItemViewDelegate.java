package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes and fills the view of one row of a BaseListAdapter; each row holder has its own.
 */
public interface ItemViewDelegate<T> {
    /**
     * initView looks up views in the view made here, and onBind fills it.
     */
    View createItemView(ViewGroup parent);

    /**
     * Called once, after createItemView, to look up the row's views.
     */
    void initView();

    void onBind(T data, int pos);

    void onClick();
}
