package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.landalia.reader.shg.model.bean.BookRecordBean;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.widget.page.PageView;

import java.io.BufferedReader;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The engine of the legacy PageView: it keeps the chapters and the page being read, cuts a
 * chapter into pages with TextPaginator, and draws a page into the bitmap the page animation
 * shows.
 */
public abstract class PageViewLoader {
    /**
     * Only STATUS_FINISH lets pages turn; the other states draw a loading or error tip instead of
     * a page.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FINISH = 2;
    public static final int STATUS_ERROR = 3;

    public interface Callback {
        void onChaptersLoaded(List<TxtChapter> chapters);

        /**
         * The given chapters have no cached text yet.
         */
        void onChaptersNeedCache(List<TxtChapter> chapters);
    }

    public PageView pageView;
    public CollBookBean collBook;
    public boolean isCollected;
    public Callback callback;
    /**
     * Empty until loadChapters fills it; loadCurrentChapter returns at once while it is empty.
     */
    public List<TxtChapter> chapters = Collections.emptyList();
    public boolean chaptersLoaded;
    public int chapterIndex;
    /**
     * The page to reopen at within chapterIndex. It is clamped to the chapter's page count, so a
     * record from longer text lands on the last page.
     */
    public int lastPagePosition;
    /**
     * Which chapters are fetched ahead: 1 those around the current one, 2 those in the reading
     * direction.
     */
    public int mode = 1;
    /**
     * Set by prepareDisplay; until then no page turns, because the page geometry is not known.
     */
    public boolean isPrepared;
    public boolean isScrollMode;
    public int status = STATUS_LOADING;
    public List<TxtPage> pages;
    /**
     * currentPage.pageIndex is also its index in pages, and turning relies on this.
     */
    public TxtPage currentPage;
    /**
     * The position before the last turn, restored when the turn is cancelled.
     */
    public List<TxtPage> cancelPages;
    /**
     * Null when there is nothing to restore; pageCancel clears it after one use, so a second
     * cancel does nothing.
     */
    public TxtPage cancelPage;
    public int cancelChapterIndex;
    public CompositeDisposable disposables = new CompositeDisposable();

    public ReadSettingManager settingManager;
    public TextPaint tipPaint;
    public TextPaint titlePaint;
    public TextPaint textPaint;
    public int bgColor;
    public int textColor;
    public int textSize;
    public int titleSize;
    public int displayWidth;
    public int displayHeight;
    public int marginWidth;
    public int marginHeight;
    public int visibleWidth;
    public int visibleHeight;
    public int lineHeight;
    public int titleLineHeight;
    public int paragraphSpace;
    public int titleSpace;

    public PageViewLoader(PageView pageView, CollBookBean collBook, boolean isCollected) {
        this.pageView = pageView;
        this.collBook = collBook;
        this.isCollected = isCollected;
        settingManager = ReadSettingManager.getInstance();
        textSize = settingManager.getTextSize();
        titleSize = textSize + DimenUtil.dpToPx(4);
        marginWidth = DimenUtil.dpToPx(15);
        marginHeight = DimenUtil.dpToPx(28);

        tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        tipPaint.setTextSize(DimenUtil.dpToPx(12));
        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setTextSize(titleSize);
        titlePaint.setFakeBoldText(true);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        // Night mode overrides the chosen style.
        PageStyle style = settingManager.isNightMode() ? PageStyle.NIGHT : settingManager.getPageStyle();
        textColor = ContextCompat.getColor(pageView.getContext(), style.fontColor);
        bgColor = ContextCompat.getColor(pageView.getContext(), style.bgColor);
        tipPaint.setColor(textColor);
        titlePaint.setColor(textColor);
        textPaint.setColor(textColor);
        pageView.setBgColor(bgColor);

        // Sizes use integer maths: 40px text gives 60px lines and a 20px paragraph gap, and the
        // title gap is one title size.
        lineHeight = textSize * 3 / 2;
        titleLineHeight = titleSize * 3 / 2;
        paragraphSpace = textSize / 2;
        titleSpace = titleSize;

        // Without a record the book opens at chapter 0, page 0.
        BookRecordBean record = BookDbHelper.getInstance().getBookRecord(collBook.getBookId());
        if (record != null) {
            chapterIndex = record.getChapter();
            lastPagePosition = record.getPagePos();
        }
    }

    /**
     * Fills chapters, then calls back onChaptersLoaded.
     */
    public abstract void loadChapters();

    /**
     * A reader of the chapter's text, or null when it has none yet.
     */
    public abstract BufferedReader openChapterReader(TxtChapter chapter) throws Exception;

    public abstract boolean isChapterCached(TxtChapter chapter);

    /**
     * Called with the view's size: the page geometry follows it, and the book opens.
     */
    public void prepareDisplay(int width, int height) {
        displayWidth = width;
        displayHeight = height;
        // Margins come off both sides: at 3x density a 1080px wide view loses 2 * 45px and keeps
        // 990px.
        visibleWidth = width - marginWidth * 2;
        visibleHeight = height - marginHeight * 2;
        pageView.setPageMode(pageView.pageMode);
        isPrepared = true;
        // The first size loads the chapter list; later sizes repaginate the current chapter for
        // the new geometry.
        if (!chaptersLoaded) {
            loadChapters();
        } else {
            loadCurrentChapter();
        }
    }

    public boolean isChaptersReady() {
        return pages != null && !pages.isEmpty();
    }

    /**
     * Opens the chapter at chapterIndex at the saved page, or asks the callback for its text.
     */
    public void loadCurrentChapter() {
        if (chapters.isEmpty()) {
            return;
        }
        // A stale saved index is clamped: 12 with 10 chapters opens chapter 9.
        chapterIndex = Math.max(0, Math.min(chapterIndex, chapters.size() - 1));
        List<TxtPage> chapterPages = loadPages(chapterIndex);
        if (chapterPages == null || chapterPages.isEmpty()) {
            status = STATUS_LOADING;
            pages = null;
            currentPage = null;
            // The callback is asked for the text only when the chapter is not cached.
            if (callback != null && !isChapterCached(chapters.get(chapterIndex))) {
                callback.onChaptersNeedCache(Collections.singletonList(chapters.get(chapterIndex)));
            }
        } else {
            status = STATUS_FINISH;
            pages = chapterPages;
            currentPage = pages.get(Math.max(0, Math.min(lastPagePosition, pages.size() - 1)));
        }
        pageView.updateCurrentPage(false);
    }

    /**
     * The pages of a chapter, or null when its text is not there.
     */
    public List<TxtPage> loadPages(int index) {
        // index must lie within chapters; callers check the bounds first.
        TxtChapter chapter = chapters.get(index);
        BufferedReader reader;
        try {
            reader = openChapterReader(chapter);
        } catch (Exception e) {
            // A read error sets STATUS_ERROR and is returned as null, like missing text.
            LogUtils.logError(e);
            status = STATUS_ERROR;
            return null;
        }
        if (reader == null) {
            return null;
        }
        // These spacings must match those drawLines uses, or drawn lines run past the page or
        // leave gaps.
        TextPaginator.Measure firstIndent = new TextPaginator.Measure(titleSpace, titleLineHeight, 0);
        TextPaginator.Measure restIndent = new TextPaginator.Measure(lineHeight + paragraphSpace, lineHeight, 0);
        // The paginator counts the height used; a line may start while any is left, so the last
        // line's height is kept free.
        TextPaginator.PageConfig config = new TextPaginator.PageConfig(firstIndent, restIndent,
                visibleHeight - lineHeight, false, 0, 0);
        TextPaginator.Measurer measurer = new TextPaginator.Measurer() {
            @Override
            public int measureFirst(String text) {
                return textPaint.breakText(text, true, visibleWidth, null);
            }

            @Override
            public int measureRest(String text) {
                return titlePaint.breakText(text, true, visibleWidth, null);
            }
        };
        List<TxtPage> chapterPages = new TextPaginator(measurer, config).paginate(chapter, reader, index);
        // pageCount and chapterIndex are stamped after paging, since the count is known only once
        // the chapter is cut.
        for (TxtPage page : chapterPages) {
            page.pageCount = chapterPages.size();
            page.chapterIndex = index;
        }
        return chapterPages;
    }

    public TxtPage getCurrentPage() {
        return currentPage;
    }

    public boolean next() {
        return nextPage();
    }

    public boolean prev() {
        return prevPage();
    }

    /**
     * Called just before the position changes and never for a refused turn, so a cancel restores
     * the page shown before the turn.
     */
    public final void keepCancelState() {
        cancelPages = pages;
        cancelPage = currentPage;
        cancelChapterIndex = chapterIndex;
    }

    /**
     * Moves to the next page, into the next chapter after the last one, and draws it into the
     * bitmap being turned to.
     */
    public boolean nextPage() {
        // Turning is refused until the view is sized and a chapter is open.
        if (!isPrepared || status != STATUS_FINISH || currentPage == null) {
            return false;
        }
        if (currentPage.pageIndex + 1 < pages.size()) {
            keepCancelState();
            currentPage = pages.get(currentPage.pageIndex + 1);
        } else {
            // On the last page of the last chapter the turn is refused.
            if (chapterIndex + 1 >= chapters.size()) {
                return false;
            }
            List<TxtPage> nextPages = loadPages(chapterIndex + 1);
            // The next chapter has no text: ask for it and refuse the turn, keeping the position.
            if (nextPages == null || nextPages.isEmpty()) {
                if (callback != null) {
                    callback.onChaptersNeedCache(Collections.singletonList(chapters.get(chapterIndex + 1)));
                }
                return false;
            }
            // The state is kept only once the next chapter has loaded, so a refused turn leaves
            // nothing to cancel.
            keepCancelState();
            chapterIndex++;
            pages = nextPages;
            currentPage = pages.get(0);
        }
        drawPage(pageView.getNextBitmap(), false);
        return true;
    }

    public boolean prevPage() {
        if (!isPrepared || status != STATUS_FINISH || currentPage == null) {
            return false;
        }
        if (currentPage.pageIndex > 0) {
            keepCancelState();
            currentPage = pages.get(currentPage.pageIndex - 1);
            drawPage(pageView.getNextBitmap(), false);
            return true;
        }
        return prevChapterPage();
    }

    /**
     * Moves to the last page of the chapter before.
     */
    public boolean prevChapterPage() {
        // Opens the chapter before at its last page, so reading back runs on without a jump.
        if (chapterIndex - 1 < 0) {
            return false;
        }
        List<TxtPage> prevPages = loadPages(chapterIndex - 1);
        if (prevPages == null || prevPages.isEmpty()) {
            if (callback != null) {
                callback.onChaptersNeedCache(Collections.singletonList(chapters.get(chapterIndex - 1)));
            }
            return false;
        }
        keepCancelState();
        chapterIndex--;
        pages = prevPages;
        currentPage = pages.get(pages.size() - 1);
        drawPage(pageView.getNextBitmap(), false);
        return true;
    }

    public void pageCancel() {
        // Nothing was kept, or it has already been restored.
        if (cancelPage == null) {
            return;
        }
        // The chapter and its page list are restored together, so currentPage.pageIndex stays an
        // index into pages.
        pages = cancelPages;
        currentPage = cancelPage;
        chapterIndex = cancelChapterIndex;
        cancelPage = null;
    }

    /**
     * Pages are whole bitmaps that the scroll animation moves, so a scroll step needs nothing
     * from the loader.
     */
    public void onPageScroll(int x, int y, int flag) {
    }

    /**
     * Draws the current page into bitmap: chapter title, lines, page number; or the loading or
     * error state.
     */
    public void drawPage(Bitmap bitmap, boolean isUpdate) {
        if (bitmap == null) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(bgColor);
        Paint.FontMetrics tipMetrics = tipPaint.getFontMetrics();
        // STATUS_ERROR shows the failure tip; any other state without a page shows the loading
        // tip, centred.
        if (status != STATUS_FINISH || currentPage == null) {
            String tip = status == STATUS_ERROR ? "加载失败" : "正在拼命加载中...";
            canvas.drawText(tip, (displayWidth - textPaint.measureText(tip)) / 2, displayHeight / 2f, textPaint);
        } else {
            // The chapter title goes in the top margin and the page number in the bottom one: the
            // third of 12 pages reads "3/12".
            canvas.drawText(TextUtil.ensureNotNull(chapters.get(chapterIndex).getTitle()), marginWidth,
                    marginHeight / 2f - tipMetrics.top / 2, tipPaint);
            String number = (currentPage.pageIndex + 1) + "/" + currentPage.pageCount;
            canvas.drawText(number, marginWidth, displayHeight - marginHeight / 2f, tipPaint);
            drawLines(canvas);
        }
        pageView.invalidate();
    }

    /**
     * Lays the lines out as TextPaginator measured them: the title gap and title lines first,
     * then text lines with a gap after each paragraph.
     */
    public final void drawLines(Canvas canvas) {
        // y is the top of the next line. drawText wants the baseline, so each line is drawn lower
        // by the paint's ascent (top is negative).
        float y = marginHeight;
        List<String> lines = currentPage.lines;
        if (currentPage.titleLines > 0) {
            y += titleSpace;
        }
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            boolean isTitle = i < currentPage.titleLines;
            TextPaint paint = isTitle ? titlePaint : textPaint;
            canvas.drawText(line, marginWidth, y - paint.getFontMetrics().top, paint);
            if (isTitle) {
                y += titleLineHeight;
                if (i == currentPage.titleLines - 1) {
                    // This adds titleSpace less one lineHeight, which can be negative: with 40px
                    // text and a 52px title it is 52 - 60 = -8px.
                    y += titleSpace - lineHeight;
                }
            } else {
                y += lineHeight;
                // A line ending in a newline closes a paragraph and gets the paragraph gap, as the
                // paginator's lineHeight + paragraphSpace allows for.
                if (line.endsWith("\n")) {
                    y += paragraphSpace;
                }
            }
        }
    }

    /**
     * The pages of this loader carry no embedded view.
     */
    public View getChildView() {
        return null;
    }

    public RectF getChildRect() {
        return null;
    }

    public int getMarginHeight() {
        return marginHeight;
    }

    public void setScrollMode(boolean isScrollMode) {
        this.isScrollMode = isScrollMode;
    }

    /**
     * Saves the page being read as the book's reading record.
     */
    public void saveReadingState() {
        // Before a page is open there is no position, so the saved record stays as it was.
        if (currentPage == null) {
            return;
        }
        BookRecordBean record = new BookRecordBean();
        record.setBookId(collBook.getBookId());
        record.setChapter(chapterIndex);
        // The page index is saved; reopening clamps it if the chapter now cuts into fewer pages.
        record.setPagePos(currentPage.pageIndex);
        BookDbHelper.getInstance().saveBookRecord(record);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
