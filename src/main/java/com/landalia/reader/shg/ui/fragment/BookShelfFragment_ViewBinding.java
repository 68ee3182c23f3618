/*
 * Connects a BookShelfFragment to the views of its inflated layout. The constructor looks up
 * twenty views by id and stores each one in a field of the fragment, and unbind later clears those
 * same fields. The two calls must come in that order, and unbind may run only once, because the
 * target reference is what marks the bindings as live.
 */
package com.landalia.reader.shg.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.coorchice.library.SuperTextView;

public class BookShelfFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    public BookShelfFragment target;

    @UiThread
    public BookShelfFragment_ViewBinding(BookShelfFragment target, View source) {
        this.target = target;

        // Each lookup searches source for the id and checks the view against the given class. If
        // the view is absent or of another type, the lookup throws an exception whose message
        // includes the quoted field description, so the layout must contain every id listed here
        // with the matching widget type.
        target.mLayoutReadInfo = Utils.findRequiredViewAsType(source, R.id.layout_read_info, "field 'mLayoutReadInfo'", ConstraintLayout.class);
        target.tvReadTime = Utils.findRequiredViewAsType(source, R.id.tv_read_time, "field 'tvReadTime'", TextView.class);
        target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        target.mIvRecord = Utils.findRequiredViewAsType(source, R.id.iv_read_record, "field 'mIvRecord'", ImageView.class);
        target.mIvSetLayout = Utils.findRequiredViewAsType(source, R.id.iv_set_layout, "field 'mIvSetLayout'", ImageView.class);
        target.mLayoutSelectTop = Utils.findRequiredViewAsType(source, R.id.layout_select_top, "field 'mLayoutSelectTop'", ConstraintLayout.class);
        target.mLayoutSelectBottom = Utils.findRequiredViewAsType(source, R.id.layout_select_bottom, "field 'mLayoutSelectBottom'", ConstraintLayout.class);
        target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'mTvSelect'", TextView.class);
        target.mTvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'mTvCancle'", TextView.class);
        target.mTvSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'mTvSelectedCount'", TextView.class);
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        target.mLayoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'mLayoutAd'", FrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_book_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mIvBookIcon = Utils.findRequiredViewAsType(source, R.id.iv_book_icon, "field 'mIvBookIcon'", ImageView.class);
        target.mTvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mTvBookName'", TextView.class);
        target.mTvBookKeywords = Utils.findRequiredViewAsType(source, R.id.tv_book_keywords, "field 'mTvBookKeywords'", TextView.class);
        target.mIvTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'mIvTopRight'", ImageView.class);
        target.mTvBookBrief = Utils.findRequiredViewAsType(source, R.id.tv_book_brief, "field 'mTvBookBrief'", TextView.class);
        target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", ConstraintLayout.class);
        // SuperTextView comes from a separate widget library, so the tv_status element in the
        // layout must be that type rather than a plain TextView.
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", SuperTextView.class);
    }

    /**
     * CallSuper requires any subclass that overrides this method to call it, so the fields below
     * are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        BookShelfFragment target = this.target;
        // A null target means unbind has already run, so a repeated call fails at once instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the fragment reachable for the clearing below, while the binding
        // itself drops its reference first.
        this.target = null;

        // Nulling every view field stops the fragment from holding on to its old view tree;
        // reading any of these fields after this point gives null.
        target.mLayoutReadInfo = null;
        target.tvReadTime = null;
        target.mIvSearch = null;
        target.mIvRecord = null;
        target.mIvSetLayout = null;
        target.mLayoutSelectTop = null;
        target.mLayoutSelectBottom = null;
        target.mTvSelect = null;
        target.mTvCancle = null;
        target.mTvSelectedCount = null;
        target.mTvDelete = null;
        target.mLayoutAd = null;
        target.mRecyclerView = null;
        target.mIvBookIcon = null;
        target.mTvBookName = null;
        target.mTvBookKeywords = null;
        target.mIvTopRight = null;
        target.mTvBookBrief = null;
        target.mLayoutTop = null;
        target.mTvStatus = null;
    }
}
