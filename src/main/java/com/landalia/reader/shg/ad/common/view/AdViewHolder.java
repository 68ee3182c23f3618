/*
 * Plain holder of references to the parts of one inflated ad layout; callers fill only the fields
 * their layout has, so any field may be null.
 */
package com.landalia.reader.shg.ad.common.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class AdViewHolder {
  public ViewGroup mViewGroup;
  public ViewGroup mViewAdContainer;

  public ViewGroup mLayoutAd;

  public View mViewClose;

  public ViewGroup mLayoutNoAd;

  public ImageView mIvIcon;

  public TextView mTvTitle;

  public TextView mTvDes;

  public TextView mTvDetail;

  public FrameLayout mLayoutVideo;

  public ViewGroup mLayoutRewardVideo;

  public ViewGroup mLayoutOpenVip;

}
