/*
 * Wraps a SwipeRefreshLayout around an inflated layout whose frame stacks an empty-data view under
 * a content view supplied by a subclass, plus a tip text view that slides in from the top. The
 * constructor reads the empty-layout attribute before building views, so initViews inflates
 * whichever layout that step picked. The content view starts hidden, and subclasses decide when to
 * show it. Tip animations load on first toggle, and every show and hide reuses them.
 */
package com.landalia.reader.shg.widget.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landalia.reader.shg.R;

import unnamed.Styleable;

/**
 * 下拉刷新控件基础类.
 */
public abstract class ScrollRefreshLayout extends SwipeRefreshLayout {
	public FrameLayout contentLayout;
	public TextView tipView;
	public View emptyView;
	public Animation showAnimation, hideAnimation;
	public Context context;
	@LayoutRes
	public int emptyLayoutId = R.layout.view_empty;
	public View contentView;
	/**
	 * Holds a single instance, so showTipDelayed can remove a pending hide by reference before
	 * posting a new one.
	 */
	public Runnable hideTip = () -> {
		tipView.startAnimation(hideAnimation);
		tipView.setVisibility(GONE);
	};

	public ScrollRefreshLayout(Context context) {
		this(context, null);
	}

	public ScrollRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Must run before initViews, which inflates the layout held in emptyLayoutId.
		loadAttributes(attrs);
		initViews();
	}

	/**
	 * Called from the base constructor, so it runs before the subclass's own field initializers; a
	 * subclass field with an initializer would overwrite what this method assigns.
	 */
	public abstract View createContentView(ViewGroup parent);

	/**
		 * 加载属性.
		 */
	public final void loadAttributes(AttributeSet attrs) {
		TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.ScrollRefreshLayout);
		// Index 0 is the first attribute of the styleable array; -1 means it is absent, which
		// keeps the default empty layout.
		int resId = ta.getResourceId(0, -1);
		if (resId != -1) {
			emptyLayoutId = resId;
		}
		ta.recycle();
	}

	public void setTip(String tip) {
		tipView.setText(tip);
	}

	/**
	 * Example: tip GONE, so it shows and a hide is posted for 2000 ms; a second call at 1 s hides
	 * it, removes that hide and posts none.
	 */
	public void showTipDelayed() {
		toggleTip();
		// One Runnable serves every call, so this removes a hide that an earlier call posted.
		tipView.removeCallbacks(hideTip);
		if (tipView.getVisibility() == View.VISIBLE) {
			tipView.postDelayed(hideTip, 2000);
		}
	}

	/**
	 * 切换显示Tip.
	 */
	public void toggleTip() {
		// Must come before cancelAnimations, which dereferences both animations without a null
		// check.
		initAnimations();
		cancelAnimations();
		// Showing sets VISIBLE before animating so the slide-in is drawn; hiding starts the
		// slide-out and then sets GONE.
		if (tipView.getVisibility() == View.GONE) {
			tipView.setVisibility(VISIBLE);
			tipView.startAnimation(showAnimation);
		} else {
			tipView.startAnimation(hideAnimation);
			tipView.setVisibility(GONE);
		}
	}

	/**
	 * 显示空数据视图.
	 */
	public void showEmptyView() {
		emptyView.setVisibility(VISIBLE);
	}

	/**
	 * 隐藏空数据视图
	 */
	public void hideEmptyView() {
		emptyView.setVisibility(GONE);
	}

	/**
	 * 取消Tip动画
	 */
	public final void cancelAnimations() {
		// Only animations that have started are cancelled.
		if (showAnimation.hasStarted()) {
			showAnimation.cancel();
		}
		if (hideAnimation.hasStarted()) {
			hideAnimation.cancel();
		}
	}

	/**
	 * 初始化动画,这里采用Tip从顶部滑出的动画
	 */
	public final void initAnimations() {
		// If either animation is null, both are reloaded.
		if (showAnimation == null || hideAnimation == null) {
			showAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_top_in);
			hideAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_top_out);
			// 设置动画结束后view保留在动画结束的位置
			showAnimation.setFillAfter(true);
			hideAnimation.setFillAfter(true);
		}

	}

	/**
	 * 初始化View.
	 */
	public final void initViews() {
		// Inflated without attaching and then added, so the root gets layout params from this
		// view.
		final View rootView = LayoutInflater.from(context).inflate(R.layout.layout_scroll_refresh, this, false);
		addView(rootView);
		contentLayout = rootView.findViewById(R.id.scroll_refresh_fl_content);
		tipView = rootView.findViewById(R.id.scroll_refresh_tv_tip);
		// 包含空数据View
		emptyView = inflateEmptyView(contentLayout, emptyLayoutId);
		// Added before the content view, so in the FrameLayout the content is drawn on top of it.
		contentLayout.addView(emptyView);
		contentView = createContentView(contentLayout);
		// A null content view is allowed and leaves only the empty view in the frame.
		if (contentView != null) {
			final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			contentLayout.addView(contentView, lp);
			// The content starts hidden; the empty view keeps whatever visibility its layout
			// declares.
			contentView.setVisibility(GONE);
		}
	}

	/**
	 * 用户自定义或者xml中配置的空数据View
	 */
	public final View inflateEmptyView(ViewGroup parent, @LayoutRes int emptyLayoutId) {
		return LayoutInflater.from(context).inflate(emptyLayoutId, parent, false);
	}

}
