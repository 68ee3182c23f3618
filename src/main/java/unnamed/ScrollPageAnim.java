package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Scroll mode of the legacy PageView: the pages follow the finger up and down inside the area
 * between the top and bottom margins, each page joining the one before it.
 */
public class ScrollPageAnim extends PageAnimation {
    public static final int ANIM_DURATION = 400;

    public int marginWidth;
    public int marginHeight;
    /**
     * Height of the scrolled area.
     */
    public int pageHeight;
    /**
     * Offset of the current page: negative while the next page comes up from below, positive
     * while the previous page comes down from above.
     */
    public int offset;
    /**
     * True while a neighbouring page exists in the current direction and is drawn beside the
     * current one.
     */
    public boolean hasOther;
    public Rect srcRect = new Rect();
    public Rect destRect = new Rect();

    public ScrollPageAnim(int viewWidth, int viewHeight, int marginWidth, int marginHeight, View view, PageAnimation.Listener listener) {
        super(viewWidth, viewHeight, view, listener);
        this.marginWidth = marginWidth;
        this.marginHeight = marginHeight;
        // E.g. a 1920px view with 60px margins scrolls a 1800px area.
        pageHeight = viewHeight - marginHeight * 2;
    }

    /**
     * Back to rest on the current page, which is redrawn next.
     */
    public void resetBitmap() {
        scroller.forceFinished(true);
        isRunning = false;
        offset = 0;
        hasOther = false;
        direction = PageAnimation.PageDirection.NONE;
    }

    @Override
    public void startAnim() {
        isRunning = true;
        int dy;
        if (direction == PageAnimation.PageDirection.NEXT) {
            // Past half a page the next page finishes coming up (offset ends at -pageHeight);
            // otherwise the current page returns to 0. E.g. pageHeight 1800, offset -1000: dy
            // -800.
            dy = offset < -pageHeight / 2 ? -pageHeight - offset : -offset;
        } else {
            // Mirror of the above: past half a page the previous page finishes coming down to
            // +pageHeight.
            dy = offset > pageHeight / 2 ? pageHeight - offset : -offset;
        }
        // A page less than half shown goes back, and the loader returns to the page before.
        if ((direction == PageAnimation.PageDirection.NEXT && offset >= -pageHeight / 2)
                || (direction == PageAnimation.PageDirection.PRE && offset <= pageHeight / 2)) {
            listener.pageCancel();
            hasOther = false;
        }
        // Duration grows with distance: a full page takes 400 ms, 900px of 1800 takes 200 ms. The
        // max keeps a zero pageHeight from dividing by zero.
        scroller.startScroll(0, offset, 0, dy, ANIM_DURATION * Math.abs(dy) / Math.max(1, pageHeight));
        view.invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during a running scroll snaps it to its end first, so the new drag
                // starts from rest.
                abortAnim();
                setStartPoint(x, y);
                setTouchPoint(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                setTouchPoint(x, y);
                // Measured from the touch-down point: dragging up gives a negative offset, meaning
                // the next page.
                offset = (int) (touchY - startY);
                PageAnimation.PageDirection dir = offset < 0 ? PageAnimation.PageDirection.NEXT : PageAnimation.PageDirection.PRE;
                // An offset of 0 keeps the old direction, so dragging back to the start point
                // neither cancels nor reloads.
                if (offset != 0 && dir != direction) {
                    // The loader moves to the page coming into view and draws it into nextBitmap.
                    if (hasOther) {
                        listener.pageCancel();
                    }
                    direction = dir;
                    hasOther = dir == PageAnimation.PageDirection.NEXT ? listener.hasNext() : listener.hasPrev();
                }
                if (!hasOther) {
                    // Without a page in that direction the current page stays put instead of
                    // following the finger.
                    offset = 0;
                }
                listener.onPageScroll((int) touchX, offset, direction.ordinal());
                view.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a neighbour the release animates to whichever page is more than half shown;
                // otherwise the view just resets.
                if (hasOther) {
                    startAnim();
                } else {
                    resetBitmap();
                    view.invalidate();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Clipped to the area between the margins, so moving pages never draw over them.
        canvas.clipRect(0, marginHeight, viewWidth, marginHeight + pageHeight);
        drawPart(canvas, currentBitmap, offset);
        if (hasOther) {
            // The other page sits a whole page height below (next) or above (previous) the current
            // one.
            drawPart(canvas, nextBitmap, direction == PageAnimation.PageDirection.NEXT ? offset + pageHeight : offset - pageHeight);
        }
        canvas.restore();
    }

    /**
     * Draws the scrolled area of a page bitmap moved by dy.
     */
    public final void drawPart(Canvas canvas, Bitmap bitmap, int dy) {
        // Only the band between the margins is copied from the bitmap; its margin parts are never
        // drawn here.
        srcRect.set(0, marginHeight, viewWidth, marginHeight + pageHeight);
        destRect.set(0, marginHeight + dy, viewWidth, marginHeight + pageHeight + dy);
        canvas.drawBitmap(bitmap, srcRect, destRect, null);
    }

    @Override
    public void scrollAnim() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            // The last scroll step lands on the final offset and completes the turn.
            if (scroller.getFinalY() == offset) {
                finishAnim();
            }
            view.postInvalidate();
        }
    }

    /**
     * When the other page came fully into view it becomes the current one.
     */
    public final void finishAnim() {
        isRunning = false;
        // An offset of 0 means the scroll went back to the current page, so nothing is swapped.
        if (hasOther && offset != 0) {
            Bitmap bitmap = currentBitmap;
            currentBitmap = nextBitmap;
            nextBitmap = bitmap;
        }
        resetBitmap();
    }

    @Override
    public void abortAnim() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            // Jumps to where the scroll would have ended, so the swap happens as if it had
            // finished.
            offset = scroller.getFinalY();
            finishAnim();
            view.postInvalidate();
        }
    }
}
