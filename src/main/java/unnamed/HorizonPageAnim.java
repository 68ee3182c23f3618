package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal page turn over two bitmaps: currentBitmap holds the page being read and
 * nextBitmap the page turned to. When a turn ends, the page turned to becomes the current one,
 * unless the turn was cancelled (useCurrentBitmap).
 */
public abstract class HorizonPageAnim extends PageAnimation {
    public static final int ANIM_DURATION = 400;

    /**
     * True while the current page stays: at rest, and during a cancelled turn.
     */
    public boolean useCurrentBitmap = true;
    /**
     * Set by the first move of a gesture and cleared on touch down; on touch up it tells a drag
     * from a tap.
     */
    public boolean moved = false;
    /**
     * True when the gesture's direction has no page to turn to; such a gesture never runs the
     * animation and ends at rest.
     */
    public boolean noPage = false;

    public HorizonPageAnim(int viewWidth, int viewHeight, View view, PageAnimation.Listener listener) {
        super(viewWidth, viewHeight, view, listener);
    }

    /**
     * Draws a frame of the turn.
     */
    public abstract void drawPage(Canvas canvas);

    /**
     * Draws the page at rest.
     */
    public abstract void drawStaticPage(Canvas canvas);

    /**
     * Clearing useCurrentBitmap makes finishAnim swap the bitmaps, unless touch up marks the turn
     * cancelled.
     */
    public void onAnimationStart(PageAnimation.PageDirection direction) {
        this.direction = direction;
        useCurrentBitmap = false;
    }

    @Override
    public void setDirection(PageAnimation.PageDirection direction) {
        onAnimationStart(direction);
    }

    public void onTouchDown(float x, float y) {
    }

    public void onTouchUp(float x, float y) {
    }

    /**
     * Starts the scroller towards the end of the turn; subclasses set the distance.
     */
    public void startAnimation() {
        isRunning = true;
    }

    @Override
    public void startAnim() {
        startAnimation();
        // A page with no animation turns at once.
        if (!isRunning) {
            finishAnim();
        }
        view.invalidate();
    }

    /**
     * Ends the turn: the page turned to becomes the current page.
     */
    public void finishAnim() {
        isRunning = false;
        // The references are exchanged, not replaced, so the old current page's bitmap is reused
        // for the next page.
        if (!useCurrentBitmap) {
            Bitmap bitmap = currentBitmap;
            currentBitmap = nextBitmap;
            nextBitmap = bitmap;
            useCurrentBitmap = true;
        }
        direction = PageAnimation.PageDirection.NONE;
    }

    /**
     * Back to rest on the current page, e.g. after it was redrawn.
     */
    public void resetPage() {
        // If a turn is still scrolling, abortAnim completes it first, swap included; only then is
        // the rest state set.
        abortAnim();
        useCurrentBitmap = true;
        direction = PageAnimation.PageDirection.NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during a running turn jumps it to its end, so the new gesture starts
                // from the finished page.
                abortAnim();
                moved = false;
                noPage = false;
                setStartPoint(x, y);
                setTouchPoint(x, y);
                onTouchDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                setTouchPoint(x, y);
                if (!moved) {
                    // The first move decides the direction: a drag to the left turns forward.
                    moved = true;
                    // A move that ends exactly on the start x counts as a drag back.
                    PageAnimation.PageDirection dir = x < startX ? PageAnimation.PageDirection.NEXT : PageAnimation.PageDirection.PRE;
                    boolean hasPage = dir == PageAnimation.PageDirection.NEXT ? listener.hasNext() : listener.hasPrev();
                    // This also clears useCurrentBitmap when no page follows; the noPage branch on
                    // touch up restores it.
                    setDirection(dir);
                    noPage = !hasPage;
                }
                if (!noPage) {
                    // Only a drag with a page to turn to is drawn as a running turn.
                    isRunning = true;
                    view.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setTouchPoint(x, y);
                if (!moved) {
                    // A tap turns forward on the right half and back on the left half.
                    PageAnimation.PageDirection dir = x < viewWidth / 2f ? PageAnimation.PageDirection.PRE : PageAnimation.PageDirection.NEXT;
                    boolean hasPage = dir == PageAnimation.PageDirection.NEXT ? listener.hasNext() : listener.hasPrev();
                    setDirection(dir);
                    noPage = !hasPage;
                }
                if (noPage) {
                    isRunning = false;
                    useCurrentBitmap = true;
                    direction = PageAnimation.PageDirection.NONE;
                    view.invalidate();
                    break;
                }
                // A drag that last moved back against its direction is cancelled.
                boolean cancel = moved && (direction == PageAnimation.PageDirection.NEXT ? touchX > lastX : touchX < lastX);
                if (cancel) {
                    listener.pageCancel();
                }
                // A cancelled turn keeps the current page when finishAnim runs at the end of the
                // scroll.
                useCurrentBitmap = cancel;
                onTouchUp(x, y);
                startAnim();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (isRunning) {
            drawPage(canvas);
        } else {
            drawStaticPage(canvas);
        }
    }

    @Override
    public void scrollAnim() {
        if (scroller.computeScrollOffset()) {
            setTouchPoint(scroller.getCurrX(), scroller.getCurrY());
            // Only the frame that lands on the final point ends the turn.
            if (scroller.getFinalX() == scroller.getCurrX() && scroller.getFinalY() == scroller.getCurrY()) {
                finishAnim();
            }
            view.postInvalidate();
        }
    }

    @Override
    public void abortAnim() {
        // When the scroller has already finished this does nothing, so finishAnim does not run a
        // second time.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            setTouchPoint(scroller.getFinalX(), scroller.getFinalY());
            finishAnim();
            view.postInvalidate();
        }
    }
}
