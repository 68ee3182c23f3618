/*
 * Overlay that slides an ad in over the page, using the current reading theme's colour, and slides
 * it away on the first tap or swipe. show starts the entry animation and attaches the ad view only
 * when that animation ends. dismiss plays the opposite exit animation, then hides the overlay and
 * empties the ad container. isMove ties the animations to touch handling: while it is true, input
 * is swallowed. Clicking the reward-video area of the layout opens RewardActivity.
 */
package com.landalia.reader.shg.ad.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.activity.RewardActivity;

import unnamed.PageStyle;
import unnamed.ReadSettingManager;

public class AdVideoView extends FrameLayout {
  public View mView;
  public FrameLayout mLayoutAd;
  public FrameLayout mLayoutRewardVideo;
  public boolean isMove;
  public int mStartX = 0;
  public int mStartY = 0;
  /**
   * Distance in pixels that a finger must travel before ACTION_MOVE counts as a swipe, read from
   * the application context.
   */
  public int slop = ViewConfiguration.get(App.getAppContext()).getScaledTouchSlop();
  public boolean mInverted;

  public AdVideoView(@NonNull Context context) {
    this(context, null);
  }

  public AdVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    mView = LayoutInflater.from(getContext())
            .inflate(R.layout.layout_chapter_end, this);
    mLayoutAd = mView.findViewById(R.id.layout_ad);
    mLayoutRewardVideo = mView.findViewById(R.id.layout_reward_video);
    mLayoutRewardVideo.setOnClickListener(
            view -> RewardActivity.startRewardActivity(getContext(), "阅读器"));
  }

  /**
   * inverted chooses the side the overlay enters from and is kept so dismiss can leave the
   * opposite way: true enters with slide_left_in and later exits with slide_right_out, false uses
   * slide_right_in and then slide_left_out.
   */
  public void show(View view, boolean inverted) {
    mInverted = inverted;
    isMove = true;
    setVisibility(VISIBLE);
    ReadSettingManager themeManager = ReadSettingManager.getInstance();
    PageStyle theme =
            themeManager.isNightMode() ? PageStyle.NIGHT : themeManager.getPageStyle();
    int color = ContextCompat.getColor(App.getAppContext(), theme.bgColor);
    mView.setBackgroundColor(color);
    Animation animation = AnimationUtils.loadAnimation(getContext(),
            inverted ? R.anim.slide_left_in : R.anim.slide_right_in);
    animation.setDuration(300);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The ad is attached only after the slide-in ends, and removeAllViews runs first so the
        // container holds at most one ad.
        isMove = false;
        mLayoutAd.removeAllViews();
        mLayoutAd.addView(view);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    startAnimation(animation);
  }

  public void dismiss() {
    // Does nothing when the overlay is already hidden. The exit animation keeps its resource's own
    // duration, unlike the fixed 300 ms set in show.
    if (getVisibility() == VISIBLE) {
      Animation animation = AnimationUtils.loadAnimation(getContext(),
              mInverted ? R.anim.slide_right_out : R.anim.slide_left_out);
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          isMove = false;
          setVisibility(GONE);
          mLayoutAd.removeAllViews();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
      startAnimation(animation);
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Every event returns true, so touches never reach views behind the overlay, and while an
    // animation runs they are dropped at once.
    if (isMove) return true;
    int moveX = (int) event.getX();
    int moveY = (int) event.getY();

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        mStartX = moveX;
        mStartY = moveY;
        // A tap dismisses straight away; isMove is raised first so later events of the same
        // gesture are ignored while the exit runs.
        isMove = true;
        dismiss();
        break;
      case MotionEvent.ACTION_MOVE:
        // A move dismisses only after the finger has gone more than slop pixels on either axis
        // from the down point; with a slop of 8, moving 10 px sideways triggers dismiss.
        isMove = Math.abs(mStartX - event.getX()) > slop
                || Math.abs(mStartY - event.getY()) > slop;
        if (isMove) {
          dismiss();
        }
        break;
    }
    return true;
  }
}
