package unnamed;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class ViewHolderBase {

    public View itemView;
    public PopupAnimation callback;

    /**
     * itemView and callback stay null until assigned.
     */
    public ViewHolderBase() {

    }

    /**
     * Callback is left null.
     */
    public ViewHolderBase(View itemView) {
        this(itemView, null);
    }

    public ViewHolderBase(View itemView, PopupAnimation callback) {
        this.itemView = itemView;
        this.callback = callback;
    }

    public abstract void bind();

    public abstract void unbind();

    public abstract void release();
}
