/*
 * Keeps a queue of ready ad items so a caller can be served at once while the queue is refilled in
 * the background. Subclasses implement requestNetWork and pass each result through onResult.
 * onResult either hands the item to the waiting listener or caches it, and it drops results once
 * the activity is finishing.
 */
package com.landalia.reader.shg.ad.reader;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.LogUtils;

public abstract class BaseCacheAdapter<T> {

  public Queue<T> mQueue = new ConcurrentLinkedQueue<>();
  public Activity mActivity;
  public int mCount = 3;
  public int mMaxCache = 5;
  public List<T> mShowedList;

  public BaseCacheAdapter(Activity activity) {
    mActivity = activity;
  }

  public int getCount() {
    return mCount;
  }

  public void setCount(int count) {
    mCount = count;
  }

  public void setMaxCache(int maxCache) {
    mMaxCache = maxCache;
  }

  public abstract void destroy();

  public abstract void releaseResource();

  public void cacheData(T data) {
    mQueue.offer(data);
    LogUtils.log("cache:" + mQueue.size());
  }

  public void cacheShowed(T data) {
    if (mShowedList == null) {
      mShowedList = new ArrayList<>();
    }
    mShowedList.add(data);
    LogUtils.log("cache Showed:" + mShowedList.size());
  }

  public void onResult(ReadyListener<T> listener, T data, boolean cache) {
    if (data != null && mActivity != null && !mActivity.isFinishing()) {
      if (cache) {
        cacheData(data);
      } else if (listener != null) {
        listener.ready(data);
      }
    }
  }

  public void onResult(ReadyListener<T> listener, List<T> list, boolean cache) {
    if (list != null && !list.isEmpty() && mActivity != null && !mActivity.isFinishing()) {
      if (cache) {
        for (T data : list) {
          cacheData(data);
        }
      } else if (listener != null) {
        // When a listener is waiting, the first item of a batch goes to it and the rest are cached
        // for later calls.
        listener.ready(list.get(0));
        for (int i = 1; i < list.size(); i++) {
          cacheData(list.get(i));
        }
      }
    }
  }

  public void request() {
    if (mQueue.isEmpty()) {
      requestNetWork(null, true);
    }
  }

  public void request(ReadyListener<T> listener) {
    if (mQueue.isEmpty()) {
      requestNetWork(listener, false);
    } else {
      listener.ready(mQueue.poll());
      // After one item is served, a cached fetch starts once the queue holds at most mMaxCache -
      // mCount items; with the defaults 5 and 3, polling from 3 leaves 2, which triggers a refill.
      if (mQueue.size() <= mMaxCache - mCount) {
        requestNetWork(listener, true);
      }
    }
  }

  public abstract void requestNetWork(ReadyListener<T> listener, boolean cache);

  public interface ReadyListener<T> {
    void ready(T data);
  }
}
