/*
 * Base dialog whose subclasses supply a layout id and get ButterKnife view binding. onCreate
 * inflates the layout, widens the window and then binds; onDetachedFromWindow releases that
 * binding. Because of this, unbind needs onCreate to have run first.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialog extends Dialog {
    public Context context;
    public Unbinder unbinder;

    public BaseDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    @LayoutRes
    public abstract int getLayoutResId();

    public void setFullWidth() {
        // Changes the LayoutParams object returned by getAttributes to full width and wrapped
        // height, with no horizontal margin.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//使Dialog全宽
        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin=0f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setFullWidth();
        // Binding comes after setContentView, so the views it looks up already exist.
        unbinder = ButterKnife.bind(this);
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // unbinder is set only in onCreate, so this throws if the dialog is detached without
        // having been created.
        unbinder.unbind();
    }
}
