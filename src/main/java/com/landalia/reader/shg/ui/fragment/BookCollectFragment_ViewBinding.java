/*
 * Butter Knife binding for BookCollectFragment. The constructor finds the required recycler view
 * by id under the given root and writes it into the fragment's field. unbind clears that field and
 * drops the held fragment.
 */
package com.landalia.reader.shg.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.widget.refresh.ScrollRefreshRecyclerView;

public class BookCollectFragment_ViewBinding implements Unbinder {
  public BookCollectFragment target;

  @UiThread
  public BookCollectFragment_ViewBinding(BookCollectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a
    // ScrollRefreshRecyclerView. The quoted field name is used in that error message.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.book_shelf_rv_content, "field 'mRvContent'", ScrollRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCollectFragment target = this.target;
    // Because target is nulled right after this check, a second unbind call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
  }
}
