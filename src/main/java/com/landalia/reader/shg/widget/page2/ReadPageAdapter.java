/*
 * Feeds TxtPage items to a RecyclerView through the multi-type adapter base. Each item's
 * getItemType picks one of the registered providers, and every provider shares the same
 * PageLoader. All item views forward touches to one gesture detector. A single tap is then
 * reported to a TapListener as a centre tap or an other tap, depending on whether it falls in the
 * middle region of the screen.
 */
package com.landalia.reader.shg.widget.page2;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;

import unnamed.AdProvider;
import unnamed.BookOpeningProvider;
import unnamed.ChapterEndProvider;
import unnamed.ChapterStartProvider;
import unnamed.ChapterTitleProvider;
import unnamed.ClickUtils;
import unnamed.DimenUtil;
import unnamed.LogUtils;
import unnamed.PageLoader;
import unnamed.TxtPage;
import unnamed.YlhChapterEndProvider;

public class ReadPageAdapter extends MultipleItemRvAdapter<TxtPage, BaseViewHolder> {

    public PageLoader pageLoader;
    public GestureDetectorCompat gestureDetector;

    public ReadPageAdapter(PageLoader pageLoader) {
        // No data list is passed in here.
        super(null);
        this.pageLoader = pageLoader;
        // finishInitialize() registers the providers, so pageLoader must be assigned before this
        // call.
        finishInitialize();
        // The screen size is read once here and used later to build the tap region.
        screenWidth = DimenUtil.getScreenWidth(App.getAppContext());
        screenHeight = DimenUtil.getScreenHeight(App.getAppContext());
    }

    @Override
    public void registerItemProvider() {
        // View types are resolved by matching the value returned from getViewType against these
        // providers.
        mProviderDelegate.registerProvider(new ChapterStartProvider(pageLoader));
        mProviderDelegate.registerProvider(new ChapterTitleProvider(pageLoader));
        mProviderDelegate.registerProvider(new ChapterEndProvider(pageLoader));
        mProviderDelegate.registerProvider(new AdProvider(pageLoader));
        mProviderDelegate.registerProvider(new BookOpeningProvider(pageLoader));
        mProviderDelegate.registerProvider(new YlhChapterEndProvider(pageLoader));
    }

    @Override
    public int getViewType(TxtPage item) {
        return item.getItemType();
    }

    public PageLoader getPageLoader() {
        return pageLoader;
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // On recycle, holders of view type -1 have every child removed from layout_ad, so a reused
        // holder starts with an empty container.
        if (-1 == holder.getItemViewType()) {
            FrameLayout layoutAd = holder.getView(R.id.layout_ad);
            if (layoutAd != null && layoutAd.getChildCount() > 0) {
                layoutAd.removeAllViews();
                LogUtils.log("TT_CHAPTER_END onViewRecycled");
            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // One detector is created for the first holder and shared by all later ones.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetectorCompat(mContext, new GestureListener());
        }
        // Whether the touch is consumed depends on what the detector returns for the event.
        holder.itemView.setOnTouchListener((v, event) -> {
            return gestureDetector.onTouchEvent(event);
        });
        return holder;
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Without a listener the tap is not consumed.
            if (listener == null) return false;
            // Taps that ClickUtils.isFastClick reports as too rapid are dropped.
            if (ClickUtils.isFastClick()) return false;
            float x = e.getX();
            float y = e.getY();
            if (centerRect == null) {
                // The region is the middle three fifths of the width and the middle third of the
                // height. For example, a 1080×2340 screen gives 216..864 by 780..1560. It is built
                // on the first tap and then reused.
                centerRect = new RectF(screenWidth / 5, screenHeight / 3, screenWidth * 4 / 5, screenHeight * 2 / 3);
            }
            if (centerRect.contains(x, y)) {
                listener.onCenterTap();
            } else {
                listener.onOtherTap();
            }
            // Returning true marks the tap as handled.
            return true;
        }
    }

    public RectF centerRect;
    public int screenWidth;
    public int screenHeight;

    public TapListener listener;

    public void setListener(TapListener listener) {
        this.listener = listener;
    }

    public interface TapListener {
        void onOtherTap();

        void onCenterTap();
    }

}
