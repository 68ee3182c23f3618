/*
 * Hosts a paged reader: a PageViewLoader renders page content into bitmaps held by the current
 * PageAnimation, which paints them in onDraw and gets a per-frame hook in computeScroll. Gestures
 * are filtered here by the listener's permission, the touch slop and a center tap region, then
 * passed to the animation, which calls back through animListener to ask the loader for previous
 * and next pages. The loader can also supply a child view that is measured, placed at its
 * rectangle and drawn into the current page bitmap. The view must be sized and initLoader called
 * before setPageMode builds the animation, and onDraw, computeScroll and onTouchEvent use pageAnim
 * without a null check.
 */
package com.landalia.reader.shg.widget.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.model.bean.CollBookBean;

import unnamed.CoverPageAnim;
import unnamed.DimenUtil;
import unnamed.HorizonPageAnim;
import unnamed.LocalPageLoader;
import unnamed.LogUtils;
import unnamed.NonePageAnim;
import unnamed.NetPageLoader;
import unnamed.PageAnimation;
import unnamed.PageCurlView;
import unnamed.PageMode;
import unnamed.PageViewLoader;
import unnamed.ScrollPageAnim;
import unnamed.SlidePageAnim;
import unnamed.TxtPage;

public class PageView extends FrameLayout {
    public int viewWidth = 0;
    public int viewHeight = 0;
    //按下的位置
    public int touchDownX = 0, touchDownY = 0;
    /**
     * Becomes true once a move in the current gesture passes the system touch slop; a release
     * without it counts as a tap.
     */
    public boolean moved = false;
    /**
     * Set by the first onSizeChanged; refreshPage and updateCurrentPage do nothing until then,
     * because the animation is built from the view size.
     */
    public boolean sized = false;
    //初始化参数
    public int bgColor = 0xFFCEC29C;
    public PageMode pageMode = PageMode.COVER;
    public PageViewLoader pageLoader;
    public TouchListener touchListener;
    //动画类
    public PageAnimation pageAnim;
    //是否允许点击
    public boolean touchable = true;

    /**
     * Built lazily on the first tap and cleared on every size change, so it follows the new
     * dimensions.
     */
    public RectF centerRect = null;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // FrameLayout skips onDraw by default, and drawing must be enabled for the page animation
        // to paint there.
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        centerRect = null;
        sized = true;
        // Passing the new size to an existing loader also covers one that initLoader created
        // before the view had a size.
        if (pageLoader != null) {
            pageLoader.prepareDisplay(w, h);
        }
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        pageAnim.scrollAnim();
        super.computeScroll();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        pageAnim.draw(canvas);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        try {
            if (pageLoader == null) return;
            if (pageLoader.getCurrentPage() == null) return;
            // Children are not drawn on the screen canvas; for prepared pages whose pageType is
            // non-zero they are drawn into the current page bitmap, so they become part of the
            // image the animation paints.
            if (pageLoader.isPrepared && pageLoader.getCurrentPage().pageType != 0) {
                if (getCurrentBitmap() != null) {
                    //子视图绘制到当前页的位图上
                    Canvas c = new Canvas(getCurrentBitmap());
                    super.dispatchDraw(c);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //释放资源，以防内存溢出
        pageAnim.abortAnim();
        pageAnim.clear();
        // Once both references are dropped, a reattached view needs initLoader and setPageMode
        // again before it draws or takes touches.
        pageLoader = null;
        pageAnim = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (pageLoader != null) {
            if (pageLoader.getCurrentPage() != null) {
                TxtPage currentPage = pageLoader.getCurrentPage();
                // On a page whose pageType is 0, every touch is intercepted, so the loader's child
                // view receives none.
                if (currentPage.pageType == 0) {
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // ACTION_DOWN is always handled so a new gesture can be allowed again; the other events of
        // a refused gesture are consumed and ignored.
        if (!touchable && event.getAction() != MotionEvent.ACTION_DOWN) return true;

        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchDownY = y;
                moved = false;
                // A TouchListener must be set before the first touch, because its answer here
                // decides whether the rest of the gesture is handled.
                touchable = touchListener.onTouch();
                pageAnim.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

                // After the finger passes the slop on either axis, the gesture stays a drag;
                // smaller moves are never passed to the animation.
                if (!moved) {
                    moved = Math.abs(touchDownX - event.getX()) > slop || Math.abs(touchDownY - event.getY()) > slop;
                }

                if (moved) {
                    pageAnim.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {//不允许有移动
                    if (centerRect == null)
                        centerRect = new RectF(viewWidth / 5, viewHeight / 3, viewWidth * 4 / 5, viewHeight * 2 / 3);
                    if (centerRect.contains(x, y)) {
                        //点击了中间区域
                        if (touchListener != null) {
                            touchListener.center();
                        }
                        // A center tap is consumed without sending ACTION_UP to the animation.
                        return true;
                    }
                }
                // Releases after a drag, and taps outside the center, reach the animation as a
                // normal release.
                pageAnim.onTouchEvent(event);
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Bridges the animation to the loader; hasPrev and hasNext go through hasPrevPage and
     * hasNextPage, so every query also notifies the TouchListener.
     */
    public PageAnimation.Listener animListener = new PageAnimation.Listener() {
        @Override
        public void onPageScroll(int nX, int nY, int nFlag) {
            pageLoader.onPageScroll(nX, nY, nFlag);
        }

        @Override
        public boolean hasPrev() {
            return hasPrevPage();
        }

        @Override
        public boolean hasNext() {
            return hasNextPage();
        }

        @Override
        public void pageCancel() {
            cancelPageLoad();
        }

        @Override
        public TxtPage getCurrentPage() {
            return pageLoader.getCurrentPage();
        }
    };

    /**
     * 刷新当前页内容
     */
    public void refreshPage() {
        if (!sized) return;
        if (pageAnim instanceof HorizonPageAnim) {
            ((HorizonPageAnim) pageAnim).resetPage();
        }
        // The horizontal animation's page state is reset first, then the current page is redrawn
        // into the current bitmap with isUpdate false.
        pageLoader.drawPage(getCurrentBitmap(), false);
    }

    public Bitmap getNextBitmap() {
        if (pageAnim == null) return null;
        return pageAnim.getNextBitmap();
    }

    public Bitmap getCurrentBitmap() {
        if (pageAnim == null) return null;
        return pageAnim.getCurrentBitmap();
    }

    /**
     * The listener is notified before the loader is asked, so every check, from turnPage or
     * animListener, fires nextPage even when no page follows.
     */
    public final boolean hasNextPage() {
        touchListener.nextPage();
        return pageLoader.next();
    }

    public final boolean hasPrevPage() {
        touchListener.prePage();
        return pageLoader.prev();
    }

    /**
     * 判断控件是否准备好布局
     */
    public final boolean isReadyToLayout() {
        // Child layout needs a prepared loader with a child view and a rectangle, plus a sized
        // view; onMeasure, onLayout and attachLoaderView all depend on this check.
        return pageLoader != null
                && pageLoader.getChildView() != null
                && pageLoader.getChildRect() != null && pageLoader.isPrepared
                && sized;
    }

    public boolean isSized() {
        return sized;
    }


    public boolean isAnimating() {
        if (pageAnim == null) return false;

        return pageAnim.isRunning();
    }

    /**
     * 取消动画
     */
    public void abortAnim() {
        pageAnim.abortAnim();
    }

    /**
     * 取消翻页
     */
    public final void cancelPageLoad() {
        touchListener.cancel();
        pageLoader.pageCancel();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isReadyToLayout()) {
            LogUtils.logDebug("onMeasure");
            // The child gets exactly the screen width minus 30dp and at most the screen height,
            // not this view's own size; for example, a 1080px screen where 30dp is 90px gives
            // 990px.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(DimenUtil.getScreenWidth(App.getAppContext()) - DimenUtil.dpToPx(30), MeasureSpec.EXACTLY);

            int childHeightSpec = MeasureSpec.makeMeasureSpec(DimenUtil.getScreenHeight(App.getAppContext()), MeasureSpec.AT_MOST);

            pageLoader.getChildView().measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (isReadyToLayout()) {
            LogUtils.logDebug("onLayout");
            RectF rectF = pageLoader.getChildRect();

            LogUtils.logDebug(rectF.left + "，" + rectF.top);
            // The float rectangle is cut to whole pixels, so a left edge of 10.7 becomes 10.
            pageLoader.getChildView().layout((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        }
    }

    /*****************************init params*******************************/
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setPageMode(PageMode pageMode) {
        this.pageMode = pageMode;

        // Before the view has a size, the mode is only recorded; no animation exists until
        // setPageMode is called again after sizing.
        if (viewWidth == 0 || viewHeight == 0) return;

        switch (pageMode) {
            case SIMULATION:
                pageAnim = new PageCurlView(viewWidth, viewHeight, this, animListener);
                break;
            case COVER:
                pageAnim = new CoverPageAnim(viewWidth, viewHeight, this, animListener);
                break;
            case SLIDE:
                pageAnim = new SlidePageAnim(viewWidth, viewHeight, this, animListener);
                break;
            case SCROLL:
                // The scroll animation also takes the loader's margin height, so SCROLL mode needs
                // pageLoader to be set.
                pageAnim = new ScrollPageAnim(viewWidth, viewHeight, 0,
                        pageLoader.getMarginHeight(), this, animListener);
                break;
            case NONE:
                pageAnim = new NonePageAnim(viewWidth, viewHeight, this, animListener);
                break;
            default:
                pageAnim = new CoverPageAnim(viewWidth, viewHeight, this, animListener);
        }
        // Every mode uses pageLoader here, so initLoader must run first; the loader is told
        // whether it renders for the scroll animation.
        pageLoader.setScrollMode(pageAnim instanceof ScrollPageAnim);
    }

    public void attachLoaderView() {
        if (!isReadyToLayout()) return;
        removeAllViews();
        addView(pageLoader.getChildView());
    }

    public boolean nextPage() {
        // In scroll mode, programmatic turns are refused and false is returned; otherwise a turn
        // is attempted and true is returned even when no page follows.
        if (pageAnim instanceof ScrollPageAnim) {
            return false;
        } else {
            turnPage(PageAnimation.PageDirection.NEXT);
            return true;
        }
    }

    public boolean prevPage() {
        if (pageAnim instanceof ScrollPageAnim) {
            return false;
        } else {
            turnPage(PageAnimation.PageDirection.PRE);
            return true;
        }
    }

    public final void turnPage(PageAnimation.PageDirection direction) {
        // Without a listener nothing happens, because hasNextPage and hasPrevPage call it.
        if (touchListener == null) return;

        abortAnim();

        if (direction == PageAnimation.PageDirection.NEXT) {

            // A forward turn simulates a touch at the bottom-right corner; here the direction is
            // set after the page check, while a backward turn sets it before.
            int x = viewWidth;
            int y = viewHeight;
            /*检验是否有下一页*/
            pageAnim.setStartPoint(x, y);
            pageAnim.setTouchPoint(x, y);
            boolean hasNext = hasNextPage();

            //初始化动画
            pageAnim.setDirection(direction);

            //没有下一张
            if (!hasNext) return;
        } else {
            // A backward turn starts from the bottom-left corner, (0, viewHeight).
            int x = 0;
            int y = viewHeight;

            pageAnim.setStartPoint(x, y);
            pageAnim.setTouchPoint(x, y);

            pageAnim.setDirection(direction);

            boolean hasPrev = hasPrevPage();

            //没有上一张
            if (!hasPrev) return;
        }
        // This is reached only when a page exists in the chosen direction; invalidating lets
        // onDraw and computeScroll drive the animation.
        pageAnim.startAnim();
        postInvalidate();
    }

    public void updateCurrentPage(boolean isUpdate) {
        if (!sized) return;
        // When isUpdate is false in scroll mode, the bitmaps are reset before the current page is
        // redrawn.
        if(!isUpdate && pageAnim instanceof ScrollPageAnim){
            ((ScrollPageAnim) pageAnim).resetBitmap();
        }
        pageLoader.drawPage(getCurrentBitmap(), isUpdate);
    }

    public PageViewLoader initLoader(CollBookBean book, boolean isCollected) {
        // Only the first call builds a loader; later calls return it and ignore the new book and
        // isCollected.
        if (pageLoader != null) {
            return pageLoader;
        }

        if (book.isLocal()) {
            pageLoader = new LocalPageLoader(this, book, isCollected);
        } else {
            pageLoader = new NetPageLoader(this, book, isCollected);
        }
        // The loader is prepared now if either dimension is non-zero; otherwise onSizeChanged
        // prepares it later.
        if (viewWidth != 0 || viewHeight != 0) {
            pageLoader.prepareDisplay(viewWidth, viewHeight);
        }
        return pageLoader;
    }

    /**
     * onTouch decides at each ACTION_DOWN whether the gesture is handled; nextPage and prePage
     * fire on every page check, cancel fires on a cancelled turn, and center fires on a tap in the
     * center region.
     */
    public interface TouchListener {
        boolean onTouch();

        void nextPage();

        void prePage();

        void cancel();

        void center();
    }
}
