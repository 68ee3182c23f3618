package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

/**
 * Turns the pages of the legacy PageView: it draws the page bitmaps while a page is dragged or
 * animated, and asks its listener whether there is a page to turn to.
 */
public abstract class PageAnimation {

    public enum PageDirection {
        NONE, NEXT, PRE
    }

    public interface Listener {
        boolean hasPrev();

        boolean hasNext();

        void pageCancel();

        void onPageScroll(int x, int y, int flag);

        TxtPage getCurrentPage();
    }

    public View view;
    public Scroller scroller;
    public Listener listener;
    public PageDirection direction = PageDirection.NONE;
    public boolean isRunning = false;
    public int viewWidth;
    public int viewHeight;
    public float startX;
    public float startY;
    public float touchX;
    public float touchY;
    public float lastX;
    public float lastY;
    /**
     * The page being read and the page turned to, each the size of the view.
     */
    public Bitmap currentBitmap;
    public Bitmap nextBitmap;

    public PageAnimation(int viewWidth, int viewHeight, View view, Listener listener) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.view = view;
        this.listener = listener;
        // The view must be non-null here, since the Scroller takes its context.
        scroller = new Scroller(view.getContext());
        // RGB_565 has no alpha and takes 2 bytes a pixel, so a 1080x1920 bitmap is about 4 MB.
        currentBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
        nextBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
    }

    public void setStartPoint(float x, float y) {
        startX = x;
        startY = y;
        // last is reset too, so the first move is measured from the start point.
        lastX = x;
        lastY = y;
    }

    public void setTouchPoint(float x, float y) {
        // last keeps the previous touch, so touch minus last is the movement of one event.
        lastX = touchX;
        lastY = touchY;
        touchX = x;
        touchY = y;
    }

    public void setDirection(PageDirection direction) {
        this.direction = direction;
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * Starts the turn set up by the start point, touch point and direction.
     */
    public abstract void startAnim();

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract void draw(Canvas canvas);

    /**
     * Moves the animation one frame on; called from the view's computeScroll.
     */
    public abstract void scrollAnim();

    public abstract void abortAnim();

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public Bitmap getNextBitmap() {
        return nextBitmap;
    }

    public void clear() {
        // Only the view reference is dropped; the bitmaps and scroller stay with the object.
        view = null;
    }
}
