/*
 * Butter Knife binding for BookInReadFragment. The constructor writes the recycler view found
 * under the root into the fragment, and unbind nulls both that field and the stored target.
 */
package com.landalia.reader.shg.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.widget.refresh.ScrollRefreshRecyclerView;

public class BookInReadFragment_ViewBinding implements Unbinder {
  public BookInReadFragment target;

  @UiThread
  public BookInReadFragment_ViewBinding(BookInReadFragment target, View source) {
    this.target = target;

    // Throws if book_shelf_rv_content is missing or has another view type. The quoted field name
    // appears in that error.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.book_shelf_rv_content, "field 'mRvContent'", ScrollRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookInReadFragment target = this.target;
    // target is cleared just below, so calling unbind a second time reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
  }
}
