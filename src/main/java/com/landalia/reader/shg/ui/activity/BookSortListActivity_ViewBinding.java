/*
 * Binds the tab pager view of BookSortListActivity after the base tab binding has bound its own
 * views, and clears it on unbind. The parent binding runs first on bind and last on unbind.
 */
package com.landalia.reader.shg.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.base.BaseTabActivity_ViewBinding;
import com.landalia.reader.shg.widget.page.NoScrollViewPager;

public class BookSortListActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  public BookSortListActivity target;

  @UiThread
  public BookSortListActivity_ViewBinding(BookSortListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookSortListActivity_ViewBinding(BookSortListActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails if R.id.tab_vp is missing or is not a NoScrollViewPager. The
    // quoted field name appears in that error.
    target.mTabViewPage = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'mTabViewPage'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    BookSortListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabViewPage = null;

    super.unbind();
  }
}
