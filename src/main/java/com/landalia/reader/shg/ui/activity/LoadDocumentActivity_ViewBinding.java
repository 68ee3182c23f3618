/*
 * Connects LoadDocumentActivity's two @BindView fields to the views with matching ids. The
 * constructor fills the fields, and unbind sets them back to null and detaches the activity.
 */
package com.landalia.reader.shg.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;

public class LoadDocumentActivity_ViewBinding implements Unbinder {
    public LoadDocumentActivity target;

    @UiThread
    public LoadDocumentActivity_ViewBinding(LoadDocumentActivity target) {
        // Without an explicit root view, the lookup searches the activity window's whole decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoadDocumentActivity_ViewBinding(LoadDocumentActivity target, View source) {
        this.target = target;

        target.mTbsView = Utils.findRequiredViewAsType(source, R.id.tbsView, "field 'mTbsView'", FrameLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoadDocumentActivity target = this.target;
        // A second unbind call throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbsView = null;
        target.mProgressBar = null;
    }
}
