/*
 * Drives the ad shown at the bottom of the reader, fetching a new one every 30 seconds and
 * switching between TTReadBottomAdapter and YLHReadBottomAdapter. mTTPlatform records which
 * adapter delivered last. stop ends the timer, and request can start it again.
 */
package com.landalia.reader.shg.ad.reader;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.concurrent.TimeUnit;

import unnamed.DimenUtil;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

public class ReadBottomController {
  public TTReadBottomAdapter mTTReadBottomAdapter;
  public YLHReadBottomAdapter mYLHReadBottomAdapter;

  public Disposable mDisposable;
  public boolean mTTPlatform;

  public ReadBottomController(Activity activity, TTAdNative ttAdNative) {
    mTTReadBottomAdapter = new TTReadBottomAdapter(activity, ttAdNative,
            DimenUtil.getScreenWidth(activity));
    mYLHReadBottomAdapter = new YLHReadBottomAdapter(activity);
  }

  public void destroy(View view) {
    mYLHReadBottomAdapter.destroy(view);
  }

  public void request(ReadyListener readyListener) {
    // A running timer is reused, so repeated calls never stack subscriptions; the first tick fires
    // immediately.
    if (mDisposable == null || mDisposable.isDisposed()) {
      mDisposable = Observable.interval(0, 30, TimeUnit.SECONDS)
              .subscribeOn(Schedulers.io())
              .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long o) throws Exception {
                  // alternate between the two ad platforms on every tick
                  if (mTTPlatform) {
                    // The flag changes only when an adapter actually delivers a view, so a
                    // platform that returns nothing is asked again on the next tick; the first
                    // tick uses the TT adapter because mTTPlatform starts false.
                    mYLHReadBottomAdapter.request(view -> {
                      mTTPlatform = false;
                      if (readyListener != null) readyListener.ready(view);
                    });
                  } else {
                    mTTReadBottomAdapter.request(view -> {
                      mTTPlatform = true;
                      if (readyListener != null) readyListener.ready(view);
                    });
                  }
                }
              });
    }
  }

  public void stop() {
    if (mDisposable != null && !mDisposable.isDisposed()) mDisposable.dispose();
  }

  public interface ReadyListener {
    void ready(View view);
  }
}
