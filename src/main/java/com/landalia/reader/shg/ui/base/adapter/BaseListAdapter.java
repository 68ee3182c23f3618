package com.landalia.reader.shg.ui.base.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ItemViewDelegate;

/**
 * Super-class of all your adapters. Optionally configurable item click listener. Keeps the
 * adapter source code simplified and hiding the RecyclerView internals.
 *
 * @param <T> the bean used by the adapter.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Holds the items this adapter represents.
   */
  public final List<T> items = new ArrayList<>();

  /**
   * Click listener used to dispatch click events.
   */
  public ItemClickListener onItemClickListener;
  /**
   * Long-click listener. Its return value decides whether the long press is consumed.
   */
  public ItemLongClickListener onItemLongClickListener;

  /**
   * Process your own click action here.
   * @param view the view belonging to the row item.
   * @param position the position of the row being clicked.
   */
  public void onItemClick(View view, int position) {}

  /**
   * Process your own long click action here.
   * @param view the view belonging to the row item.
   * @param position the position of the row being long clicked.
   */
  public void onItemLongClick(View view, int position) {}

  /**
   * Used to return the current size of this adapter.
   */
  public int getSize() {
    return items.size();
  }

  /**
   * Returns the list of items with the associated ones
   * with this adapter.
   * @return the list of items the adapter holds.
   */
  public List<T> getItems() {
    // Callers get a read-only view of the live list, so later changes show through it. Edits must
    // go through the adapter's own methods.
    return Collections.unmodifiableList(items);
  }

  /**
   * Returns the item on the position passed.
   * @param position the position of the item
   *                 required.
   */
  public T getItem(int position) {
    // Throws IndexOutOfBoundsException when position is outside 0..getSize()-1.
    return items.get(position);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // Only holders made by onCreateViewHolder are accepted. Any other holder type fails fast here.
    if (!(holder instanceof BaseViewHolder)) {
      throw new IllegalArgumentException("The ViewHolder item must extend BaseViewHolder");
    }

    final ItemViewDelegate itemBinder = ((BaseViewHolder) holder).itemBinder;
    itemBinder.onBind(getItem(position), position);

    // On click, the external listener runs first, then the binder, then the subclass hook.
    holder.itemView.setOnClickListener(view -> {
      if (onItemClickListener != null) {
        onItemClickListener.onItemClick(view, position);
      }

      itemBinder.onClick();
      BaseListAdapter.this.onItemClick(view, position);
    });

    // The press is consumed only when the external listener returns true. The subclass hook runs
    // either way but cannot change the result.
    holder.itemView.setOnLongClickListener(view -> {
      boolean isConsume = false;
      if (onItemLongClickListener != null) {
        isConsume = onItemLongClickListener.onItemLongClick(view, position);
      }

      BaseListAdapter.this.onItemLongClick(view, position);
      return isConsume;
    });
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Every holder gets its own fresh binder, so binders are never shared between rows.
    final ItemViewDelegate<T> itemBinder = createItemDelegate(viewType);
    final View view = itemBinder.createItemView(parent);
    return new BaseViewHolder<>(view, itemBinder);
  }

  /**
   * Must create the proper {@code ItemViewDelegate} to deal with each item.
   */
  public abstract ItemViewDelegate<T> createItemDelegate(int viewType);

  /**
   * Replace the current adapter items by the ones passed.
   * @param items the new items to be replaced with.
   */
  public void refreshItems(List<T> items) {
    // The list passed in is copied, so later changes to it do not reach the adapter. Passing this
    // adapter's own list leaves it empty, because it is cleared before copying.
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  /**
   * Sets the click listener that listens clicking events
   * on each row of this adapter.
   * @param onItemClickListener the click listener to be registered.
   */
  public void setOnItemClickListener(ItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  /**
   * Sets the long click listener that listens long clicking events
   * on each row of this adapter.
   * @param onItemLongClickListener the long click listener to be registered.
   */
  public void setOnItemLongClickListener(ItemLongClickListener onItemLongClickListener) {
    this.onItemLongClickListener = onItemLongClickListener;
  }

  /**
   * Click listener to wire the click events to the view of the row item.
   */
  public interface ItemClickListener {
    void onItemClick(View view, int position);
  }

  /**
   * Long click listener to wire the click events to the view of the row item.
   */
  public interface ItemLongClickListener {
    /**
     * Return true to consume the long press.
     */
    boolean onItemLongClick(View view, int position);
  }

  /**
   * Appends the list of items to the ones held by this adapter
   * and posts the data change notification.
   * @param data the list of items to be added.
   */
  public void addItems(List<T> data) {
    // Items are added at once, but the refresh is posted to run later. The no-argument Handler
    // uses the calling thread's Looper, so a thread without one throws here.
    this.items.addAll(data);
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        notifyDataSetChanged();
      }
    });
  }

  /**
   * Remove an item from the current list of items being held.
   * @param item the item to be removed.
   */
  public void removeItem(T item) {
    // Removes only the first element that equals item. If nothing matches, the list stays the same
    // but still refreshes.
    items.remove(item);
    notifyDataSetChanged();
  }

  /**
   * Clears the list of item removing them all.
   */
  public void clear() {
    items.clear();
    notifyDataSetChanged();
  }
}
