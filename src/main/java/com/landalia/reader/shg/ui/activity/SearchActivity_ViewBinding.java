/*
 * Looks up the twelve views of the search screen under a root view, casts each one and stores it
 * in the matching field of a SearchActivity, and unbind later clears those fields. Each lookup
 * throws if its id is missing or the view has the wrong type. unbind works only once.
 */
package com.landalia.reader.shg.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.widget.RefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the activity window's decor view as the root, so the activity's content view must
    // already be set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    // The stored target is both the object unbind clears and the marker that the binding is still
    // active.
    this.target = target;

    // The quoted field name only appears in the exception message when the id is absent or the
    // view has another class.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.search_iv_back, "field 'mIvBack'", ImageView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mEtInput'", EditText.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.search_iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.search_tv_search, "field 'mTvSearch'", TextView.class);
    target.mTvRefreshHot = Utils.findRequiredViewAsType(source, R.id.search_book_tv_refresh_hot, "field 'mTvRefreshHot'", TextView.class);
    target.mRecyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recycler_view_search_hot, "field 'mRecyclerViewHot'", RecyclerView.class);
    target.mRlHistory = Utils.findRequiredViewAsType(source, R.id.search_rl_history, "field 'mRlHistory'", RelativeLayout.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.search_iv_history_clear, "field 'mIvClear'", ImageView.class);
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.search_rv_history, "field 'mRvHistory'", RecyclerView.class);
    // mRlRefresh and mSmartRefreshLayout are two different containers under separate ids, and both
    // must exist in the layout.
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRlRefresh'", RefreshLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.refresh_rv_content, "field 'mRvSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Reading and nulling target before the fields are cleared makes a second unbind throw instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps a binder that is still held from pinning the activity's
    // views.
    target.mIvBack = null;
    target.mEtInput = null;
    target.mIvDelete = null;
    target.mTvSearch = null;
    target.mTvRefreshHot = null;
    target.mRecyclerViewHot = null;
    target.mRlHistory = null;
    target.mIvClear = null;
    target.mRvHistory = null;
    target.mRlRefresh = null;
    target.mSmartRefreshLayout = null;
    target.mRvSearch = null;
  }
}
