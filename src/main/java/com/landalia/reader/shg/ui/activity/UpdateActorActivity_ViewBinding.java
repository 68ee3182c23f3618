/*
 * Looks up the nickname edit field and commit button in the given view tree and stores them in the
 * activity's fields, then clears both on unbind. The one-argument constructor searches the
 * window's decor view; unbind throws if the bindings were already cleared.
 */
package com.landalia.reader.shg.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.coorchice.library.SuperTextView;

public class UpdateActorActivity_ViewBinding implements Unbinder {
    public UpdateActorActivity target;

    @UiThread
    public UpdateActorActivity_ViewBinding(UpdateActorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateActorActivity_ViewBinding(UpdateActorActivity target, View source) {
        this.target = target;
        // Each lookup throws if its id is missing or the view has the wrong type, and names the
        // field in the message.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'"
                , EditText.class);
        target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'"
                , SuperTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateActorActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEditText = null;
        target.mTvCommit = null;
    }
}
