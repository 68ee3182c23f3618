/*
 * Supplies a RecyclerView as the content view and switches between it and the empty view as the
 * adapter's item count changes. setAdapter registers an observer, and each of its callbacks runs
 * updateEmptyState. Because the base class hides the content at construction and setAdapter does
 * not check the count itself, the list stays hidden until the adapter sends its first
 * notification. Callers set the adapter and layout manager through the wrappers here.
 */
package com.landalia.reader.shg.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Simple RecyclerView來展示記錄,基類需要設置Adapter,LayoutManager
 *
 */
public class ScrollRefreshRecyclerView extends ScrollRefreshLayout {
	public RecyclerView recyclerView;

	/**
	 * 停止刷新
	 * 一般在请求回复之后调用该方法
	 */
	public void stopRefreshing() {
		// Posted to the list's message queue, so refreshing stops after work already queued on the
		// UI thread.
		recyclerView.post(() -> setRefreshing(false));
	}

	/**
	 * 设置Adapter.
	 *
	 * @param adapter [Adapter]
	 */
	public void setAdapter(RecyclerView.Adapter adapter) {
		recyclerView.setAdapter(adapter);
		// Each call registers a new observer on the adapter passed in.
		adapter.registerAdapterDataObserver(new AdapterChangeObserver());
	}

	/**
	 * 设置Layout manager
	 *
	 * @param manager [RecyclerView.LayoutManager]
	 */
	public void setLayoutManager(RecyclerView.LayoutManager manager) {
		recyclerView.setLayoutManager(manager);
	}

	/**
	 * 添加ItemDecoration
	 *
	 * @param decor [RecyclerView.ItemDecoration]
	 */
	public void addItemDecoration(RecyclerView.ItemDecoration decor) {
		recyclerView.addItemDecoration(decor);
	}


	public ScrollRefreshRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollRefreshRecyclerView(Context context) {
		super(context);
	}

	@Override
	public View createContentView(ViewGroup parent) {
		// Runs during the base constructor; recyclerView has no initializer, so this assignment is
		// kept.
		recyclerView = new RecyclerView(getContext());
		recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
		return recyclerView;
	}

	/**
	 * 用户监听Adapter的变化,用来控制EmptyView的显示和隐藏
	 */
	public class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {

		@Override
		public void onChanged() {
			super.onChanged();
			updateEmptyState();
		}

		@Override
		public void onItemRangeChanged(int positionStart, int itemCount) {
			super.onItemRangeChanged(positionStart, itemCount);
			updateEmptyState();
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			super.onItemRangeInserted(positionStart, itemCount);
			updateEmptyState();
		}

		@Override
		public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
			super.onItemRangeMoved(fromPosition, toPosition, itemCount);
			updateEmptyState();
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			super.onItemRangeRemoved(positionStart, itemCount);
			updateEmptyState();
		}

		@Override
		public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
			super.onItemRangeChanged(positionStart, itemCount, payload);
			updateEmptyState();
		}

		public final void updateEmptyState() {
			// Needs an adapter to be set; a count of 0 shows the empty view and hides the list.
			if (recyclerView.getAdapter().getItemCount() == 0) {
				showEmptyView();
				recyclerView.setVisibility(GONE);
			} else if (recyclerView.getVisibility() == GONE) {
				hideEmptyView();
				recyclerView.setVisibility(VISIBLE);
			}
		}

	}
}
