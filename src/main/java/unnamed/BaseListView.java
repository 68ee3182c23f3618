package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Content of a list dialog: builds its view, takes a header, a footer, a background and a key
 * listener, and gives back the list.
 */
public interface BaseListView {

    void addHeader(View view);

    void addFooter(View view);

    void setBackgroundRes(int resId);

    View createView(LayoutInflater inflater, ViewGroup container);

    void setKeyListener(View.OnKeyListener keyListener);

    /**
     * The list built by createView, for callers that need to reach it directly.
     */
    View getListView();
}
