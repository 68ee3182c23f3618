/*
 * Connects the three view fields of GoodsFragment to views in its inflated layout by id, and
 * clears them again on unbind.
 */
package com.landalia.reader.shg.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.coorchice.library.SuperTextView;

public class GoodsFragment_ViewBinding implements Unbinder {
    public GoodsFragment target;

    @UiThread
    public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has another
        // type.
        target.mTvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'mTvGold'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", SuperTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the check above and throw.
        this.target = null;

        target.mTvGold = null;
        target.mRecyclerView = null;
        target.mTvConfirm = null;
    }
}
