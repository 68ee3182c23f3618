package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row delegate built on a layout: createItemView inflates getLayoutId() into the parent, and
 * the subclass looks up its views in initView and fills them in onBind.
 */
public abstract class BaseItemHolder<T> implements ItemViewDelegate<T> {
    public View view;
    public Context context;

    @Override
    public View createItemView(ViewGroup parent) {
        context = parent.getContext();
        // attachToRoot is false because the caller adds the returned view itself. Passing true
        // would attach it here as well.
        view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return view;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) view.findViewById(id);
    }

    public View getItemView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onClick() {
    }

    public abstract int getLayoutId();
}
