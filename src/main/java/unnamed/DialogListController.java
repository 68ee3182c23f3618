/*
 * Hosts a ListView inside a dialog layout and forwards its item clicks and key events to listeners
 * supplied from outside. createView must run before addHeader, addFooter or setAdapter, because
 * those use the listView it assigns. setBackgroundRes only takes effect if it is called before
 * createView. Item clicks are reported with positions shifted to skip the header row.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.landalia.reader.shg.R;

public class DialogListController implements BookListView, AdapterView.OnItemClickListener {

    public ListView listView;
    public View headerView;
    public View footerView;
    public ItemClickListener itemClickListener;
    public View.OnKeyListener keyListener;
    public int backgroundRes;

    @Override
    public void addHeader(View view) {
        if (view == null) {
            return;
        }
        listView.addHeaderView(view);
        headerView = view;
    }

    @Override
    public void addFooter(View view) {
        if (view == null) {
            return;
        }
        listView.addFooterView(view);
        footerView = view;
    }

    @Override
    public void setAdapter(BaseAdapter adapter) {
        listView.setAdapter(adapter);
    }

    @Override
    public void setBackgroundRes(int resId) {
        backgroundRes = resId;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.dialog_list, container, false);
        // The background id stored by setBackgroundRes is read here once; later calls do not
        // repaint a view that already exists.
        root.findViewById(R.id.dialogplus_outmost_container).setBackgroundResource(backgroundRes);
        listView = root.findViewById(R.id.dialogplus_list);
        listView.setOnItemClickListener(this);
        listView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Any key event that reaches the list before setKeyListener is called throws
                // instead of being ignored.
                if (keyListener == null) {
                    throw new NullPointerException("keyListener should not be null");
                }
                return keyListener.onKey(v, keyCode, event);
            }
        });
        return root;
    }

    @Override
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void setKeyListener(View.OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickListener == null) {
            // 未设置监听无需进行后续操作
            return;
        }
        // The item is looked up at the raw position, which counts the header row.
        Object item = parent.getItemAtPosition(position);
        // Subtracts one when a header was added, so raw position 3 is reported as 2. A footer
        // needs no shift because it comes after the items.
        int truePosition = headerView != null ? position - 1 : position;
        itemClickListener.onItemClick(item, view, truePosition);
    }

    @Override
    public View getListView() {
        return listView;
    }
}
