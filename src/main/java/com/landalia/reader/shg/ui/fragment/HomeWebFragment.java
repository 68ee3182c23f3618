/*
 * One page of the home pager: it loads the book list for its tab through the presenter and shows
 * it in a 60-span grid with a multi-type adapter and pull-to-refresh. Loading and error views are
 * swapped in as the adapter's empty view. The tab position, name, display text and top bean come
 * from the arguments or, after recreation, from the saved state. List scrolling pauses Glide and
 * posts ScrollStateEvent on the event bus. The page at position 0 attaches the home popups once
 * data arrives, and destroying any page resets the popup manager.
 */
package com.landalia.reader.shg.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.bean.StoreTabTopBean;
import com.landalia.reader.shg.model.bean.packages.HomeDataPackage;
import com.landalia.reader.shg.presenter.contract.HomeWebContract;
import com.landalia.reader.shg.ui.base.BaseLazyMVPFragment;
import com.landalia.reader.shg.ui.recyclerview.home.HomeMultipleItemAdapter;
import com.landalia.reader.shg.ui.recyclerview.home.HomeRecyclerViewItemDecoration;
import com.coorchice.library.SuperTextView;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.EventBus;
import unnamed.HomeListItem;
import unnamed.HomeWebPresenter;
import unnamed.PopManager;
import unnamed.ScrollStateEvent;
import unnamed.ToastUtil;
import com.bumptech.glide.Glide;

public class HomeWebFragment extends BaseLazyMVPFragment<HomeWebContract.Presenter>
    implements HomeWebContract.View{

  private static final String EXTRA_POSITION = "extra_position";
  private static final String EXTRA_NAME = "extra_name";
  private static final String EXTRA_DISPLAY = "extra_display";
  private static final String EXTRA_TOP = "extra_top";

  @BindView(R.id.home_rv_content)
  public SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.home_rv)
  public RecyclerView mRecyclerView;
  public HomeMultipleItemAdapter adapter;
  public View loadingView;
  public View errorView;
  public int position;
  public String name;
  public String display;
  public StoreTabTopBean topBean;

  public static Fragment newInstance(int position, String name, String display, StoreTabTopBean bean) {
    Bundle args = new Bundle();
    args.putInt(EXTRA_POSITION, position);
    args.putString(EXTRA_NAME, name);
    args.putString(EXTRA_DISPLAY, display);
    args.putSerializable(EXTRA_TOP, bean);
    Fragment fragment = new HomeWebFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // Saved state wins over the arguments; both use the keys that onSaveInstanceState writes.
    if (savedInstanceState != null) {
      position = savedInstanceState.getInt(EXTRA_POSITION);
      name = savedInstanceState.getString(EXTRA_NAME);
      display = savedInstanceState.getString(EXTRA_DISPLAY);
      topBean = (StoreTabTopBean) savedInstanceState.getSerializable(EXTRA_TOP);
    } else {
      position = getArguments().getInt(EXTRA_POSITION);
      name = getArguments().getString(EXTRA_NAME);
      display = getArguments().getString(EXTRA_DISPLAY);
      topBean = (StoreTabTopBean) getArguments().getSerializable(EXTRA_TOP);
    }
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    mRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
    mRefreshLayout.setRefreshFooter(new BallPulseFooter(getContext()));
    // Pull-to-refresh reloads with refreshFromSrc false; only onRefresh passes true.
    mRefreshLayout.setOnRefreshListener(refreshLayout -> loadData(false));
    // 60 divides evenly by 2, 3, 4, 5 and 6, so adapter span sizes can split a row into any of
    // those column counts.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 60);
    mRecyclerView.setLayoutManager(gridLayoutManager);
    mRecyclerView.addItemDecoration(new HomeRecyclerViewItemDecoration());
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        switch (newState) {
          // Settling pauses images and posts true, which HomeFragment uses to hide its floating
          // ad. Plain dragging only pauses image loading and posts nothing.
          case RecyclerView.SCROLL_STATE_SETTLING: {
            Glide.with(HomeWebFragment.this).pauseRequests();
            EventBus.getDefault().post(new ScrollStateEvent(true));
            break;
          }
          case RecyclerView.SCROLL_STATE_DRAGGING: {
            Glide.with(HomeWebFragment.this).pauseRequests();
            break;
          }
          // Idle resumes Glide and posts false, so the ad comes back after either a drag or a
          // fling ends.
          case RecyclerView.SCROLL_STATE_IDLE: {
            Glide.with(HomeWebFragment.this).resumeRequests();
            EventBus.getDefault().post(new ScrollStateEvent(false));
            break;
          }
          default: {
            break;
          }
        }
      }
    });
    adapter = new HomeMultipleItemAdapter(null);
    mRecyclerView.setAdapter(adapter);
  }

  @Override
  public void bindListeners() {
    super.bindListeners();
    // The lambda's adapter parameter shadows the field, so the field is reached as
    // HomeWebFragment.this.adapter or this.adapter. A null item is ignored.
    adapter.setOnItemChildClickListener((adapter, view, pos) -> {
      HomeListItem item = HomeWebFragment.this.adapter.getItem(pos);
      if (item == null) {
        return;
      }

      switch (view.getId()) {
        case R.id.iv_add_cart: {
          addBook(item.book.getId());
          break;
        }
        case R.id.layout_change: {
          this.adapter.expandSubItems(item, pos);
          break;
        }
        case R.id.tv_change: {
          this.adapter.handleItemClick(item, pos);
          break;
        }
        default: {
          break;
        }
      }
    });
  }

  @Override
  public void complete() {

  }

  @Override
  public void processLogic() {
    super.processLogic();
  }

  @Override
  public void onRefresh() {
    loadData(true);
  }

  public final void loadData(boolean refreshFromSrc) {
    // The loading view replaces the adapter's empty view before the request; showErrorTip swaps in
    // the error view on failure.
    adapter.setEmptyView(getLoadingView());

    mPresenter.loadBookList(name, position, topBean, refreshFromSrc);
  }

  @Override
  public void finishAddCollectBook() {
    ToastUtil.show("加入书架成功!");
  }

  public void addBook(String id) {
    // Empty ids and the literal "undefined" are rejected with a toast before any presenter call.
    if (TextUtils.isEmpty(id) || "undefined".equals(id)) {
      ToastUtil.show("数据错误！");
      return;
    }
    // The book detail is refreshed before the collect call; success is reported through
    // finishAddCollectBook.
    mPresenter.refreshBookDetail(id);
    mPresenter.addCollectBook(id);
  }

  @Override
  public void showError() {

  }

  public final View getLoadingView() {
    // Inflated once without a parent and then cached, so repeated loads reuse the same view.
    if (loadingView == null) {
      loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.view_loading_new, null);
    }

    return loadingView;
  }

  public final View getErrorView() {
    if (errorView == null) {
      errorView = LayoutInflater.from(getActivity()).inflate(R.layout.view_load_fail, null);
      SuperTextView tvReload = errorView.findViewById(R.id.tv_reload);
      // The retry listener is attached only at first inflation, and it reloads with refreshFromSrc
      // false.
      tvReload.setOnClickListener(v -> loadData(false));
    }

    return errorView;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_home_web;
  }

  @Override
  public void finishLoadBookList(HomeDataPackage homeData) {
    // Null items leave the list and spans unchanged. Span sizes are applied before setNewData so
    // the new items are laid out with them.
    if (homeData.getItems() != null) {
      adapter.applySpanSize(homeData.getIconSize());
      adapter.setNewData(homeData.getItems());
      mRefreshLayout.finishRefresh();
      // Only the first tab page attaches the popups for the "home" screen.
      if (position == 0) {
        PopManager.getInstance().attach("home", getActivity());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    PopManager.getInstance().reset();
  }

  @Override
  public HomeWebContract.Presenter createPresenter() {
    return new HomeWebPresenter();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops any refresh animation still running when the page is paused.
    mRefreshLayout.finishRefresh();
  }

  @Override
  public void finishRefresh(List<CollBookBean> books) {

  }

  @Override
  public void finishRemove() {

  }

  @Override
  public void showErrorTip(String error) {
    mRefreshLayout.finishRefresh();
    adapter.setEmptyView(getErrorView());
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    // Writes the four values under the keys that initData reads back.
    outState.putInt(EXTRA_POSITION, position);
    outState.putString(EXTRA_NAME, name);
    outState.putString(EXTRA_DISPLAY, display);
    outState.putSerializable(EXTRA_TOP, topBean);

    super.onSaveInstanceState(outState);
  }
}
