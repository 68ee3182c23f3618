package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.ad.reader.TTChapterEndAdapter;
import com.landalia.reader.shg.ad.reader.TTReadMiddleAdapter;
import com.landalia.reader.shg.ad.reader.YLHChapterEndAdapter;
import com.landalia.reader.shg.ad.reader.YLHReadMiddleAdapter;
import com.landalia.reader.shg.model.bean.BookChapterBean;
import com.landalia.reader.shg.model.bean.BookRecordBean;
import com.landalia.reader.shg.model.bean.CollBookBean;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The engine of ReadActivity2: page geometry and paints, the pages of each cached chapter (cut by
 * ChapterPaginator and kept until a setting changes), the reading position and the reader ads.
 */
public class PageLoader {
    /**
     * Height of the bottom banner slot below the pages, in dp.
     */
    public static final int BOTTOM_AD_HEIGHT = 50;

    public TTReadMiddleAdapter ttMiddleAdapter;
    public YLHReadMiddleAdapter ylhMiddleAdapter;
    public TTChapterEndAdapter ttChapterEndAdapter;
    public YLHChapterEndAdapter ylhChapterEndAdapter;
    /**
     * The middle-ad loader the TT ad pages draw from.
     */
    public TTReadMiddleAdapter mAdLoader;

    public CollBookBean collBook;
    public ReadSettingManager settingManager;
    public PageMode pageMode;
    public PageStyle pageStyle;
    public boolean isNightMode;
    public int chapterIndex;
    public int lastPagePosition;
    public boolean isScrolling;
    /**
     * Pages of each chapter already cut, by chapter index.
     */
    public Map<Integer, List<TxtPage>> chapterPages = new HashMap<>();

    public int backgroundColor;
    public int textColor;
    public Paint batteryPaint;
    public TextPaint tipPaint;
    public TextPaint titlePaint;
    public TextPaint textPaint;
    public Paint.FontMetrics tipFontMetrics;
    public Paint.FontMetrics textFontMetrics;
    public int textSize;
    public int titleSize;

    public int displayWidth;
    public int displayHeight;
    public int marginWidth;
    public int marginTop;
    public int marginBottom;
    public int visibleWidth;
    /**
     * Baselines of the first line of a page, and of the title on a chapter's first page.
     */
    public int contentTop;
    public int titleTop;
    /**
     * Space above (top) and below (bottom) the lines, footer included.
     */
    public Rect padding = new Rect();
    public int linePadding;
    public int textInterval;
    public int textParagraphInterval;
    public int titleInterval;
    public int titleParagraphInterval;
    /**
     * Middle ads: whether pages reserve room for them, their height, margin and the gap the lines
     * skip over.
     */
    public boolean insertEnabled;
    public int insertHeight;
    public int insertMargin;
    public int gapHeight;
    /**
     * Whether each chapter ends with an ad page, which the page counter leaves out.
     */
    public boolean hasExtraPage;

    public PageLoader(CollBookBean collBook, int middleAdHeight, boolean showAd) {
        this.collBook = collBook;
        settingManager = ReadSettingManager.getInstance();
        pageMode = settingManager.getPageMode();
        pageStyle = settingManager.getPageStyle();
        isNightMode = settingManager.isNightMode();
        textSize = settingManager.getTextSize();
        insertHeight = middleAdHeight;
        insertEnabled = showAd;
        // Ads on means both the middle ad room and the closing ad page.
        hasExtraPage = showAd;

        Context context = App.getAppContext();
        displayWidth = DimenUtil.getScreenWidth(context);
        // The pages leave room for the bottom banner, BOTTOM_AD_HEIGHT dp high.
        displayHeight = DimenUtil.getScreenHeight(context) - DimenUtil.dpToPx(BOTTOM_AD_HEIGHT);
        marginWidth = DimenUtil.dpToPx(15);
        marginTop = DimenUtil.dpToPx(8);
        marginBottom = DimenUtil.dpToPx(8);
        insertMargin = DimenUtil.dpToPx(10);
        visibleWidth = displayWidth - marginWidth * 2;

        batteryPaint = new Paint();
        batteryPaint.setAntiAlias(true);
        tipPaint = new TextPaint();
        tipPaint.setAntiAlias(true);
        tipPaint.setTextSize(DimenUtil.dpToPx(12));
        tipFontMetrics = tipPaint.getFontMetrics();
        titlePaint = new TextPaint();
        titlePaint.setAntiAlias(true);
        titlePaint.setFakeBoldText(true);
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        // Order matters: the paints must exist before setColors, and tipFontMetrics before
        // setTextMetrics.
        setColors();
        setTextMetrics();

        // Resumes where the book was left.
        BookRecordBean record = collBook != null ? BookDbHelper.getInstance().getBookRecord(collBook.getBookId()) : null;
        // Without a record the book opens at chapter 0, page 0.
        if (record != null) {
            chapterIndex = record.getChapter();
            lastPagePosition = record.getPagePos();
        }
    }

    /**
     * Called once the ad loaders are set: the TT middle loader serves the ad pages, and the ad
     * caches are filled ahead.
     */
    public void prepare() {
        // Must run after ttMiddleAdapter is assigned, or mAdLoader stays null.
        mAdLoader = ttMiddleAdapter;
        if (insertEnabled) {
            refreshPages();
        }
    }

    /**
     * Fills the ad caches ahead of the pages about to be shown.
     */
    public void refreshPages() {
        if (!insertEnabled) {
            return;
        }
        if (ttMiddleAdapter != null) ttMiddleAdapter.request();
        if (ylhMiddleAdapter != null) ylhMiddleAdapter.request();
        if (ttChapterEndAdapter != null) ttChapterEndAdapter.request();
        if (ylhChapterEndAdapter != null) ylhChapterEndAdapter.request();
    }

    /**
     * The pages of chapter index, cut from its cached text file; null when the index is outside the
     * book or the text is not cached yet. The caller gets a list of its own: the reader's adapter
     * keeps it as its data and puts the chapters around it in front and behind.
     */
    public List<TxtPage> getChapterPages(int index) {
        // Needs a non-null collBook.
        List<BookChapterBean> chapters = collBook.getBookChapters();
        if (chapters == null || index < 0 || index >= chapters.size()) {
            return null;
        }
        List<TxtPage> pages = chapterPages.get(index);
        if (pages != null) {
            // Returns a copy, so the caller can add pages around it without changing the cache.
            return new ArrayList<>(pages);
        }
        BookChapterBean chapter = chapters.get(index);
        // Uncached text returns null and caches nothing, so a later call tries again once the file
        // exists.
        if (!ChapterCacheChecker.isCached(collBook.getBookId(), chapter.getTitle())) {
            return null;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(ChapterCacheChecker.getChapterFile(collBook.getBookId(), chapter.getTitle())));
            pages = new ChapterPaginator(this).paginate(chapter, reader, index);
        } catch (Exception e) {
            // A read or cutting failure is logged and returns null, and nothing is cached.
            LogUtils.logException(e);
            return null;
        } finally {
            // Closes the reader on every path, the failing one included.
            IoUtils.closeQuietly(reader);
        }
        for (TxtPage page : pages) {
            // Every page of the chapter carries the full list size.
            page.pageCount = pages.size();
            setPageType(page);
        }
        chapterPages.put(index, pages);
        return new ArrayList<>(pages);
    }

    /**
     * Turns the paginator's insert marks into item types: a reserved y becomes a text page with a
     * middle ad (TT in even chapters, YLH in odd ones) whose lines break around it.
     */
    public final void setPageType(TxtPage page) {
        if (page.insertPosition < 0) {
            // Negative marks are item types set by the paginator and pass through unchanged.
            page.pageType = page.insertPosition;
        } else if (page.insertPosition > 0) {
            // Chapter 2 gives -4 (TT), and chapter 3 gives -5 (YLH).
            page.pageType = page.chapterIndex % 2 == 0 ? -4 : -5;
            // With insertPosition 1500, padding.bottom 100, insertMargin 30, a font bottom of 12
            // and linePadding 12, the line is at 1370. showHeight is then 1394 and adTopMargin
            // 1424.
            float lineY = page.insertPosition - padding.bottom - insertMargin;
            page.showHeight = (int) (lineY + textFontMetrics.bottom + linePadding);
            page.adTopMargin = page.showHeight + insertMargin;
        } else {
            // 0 means no mark: a plain text page.
            page.pageType = 0;
        }
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    /**
     * Saves the given page as the reading position of the book.
     */
    public void recordPage(TxtPage page) {
        if (page == null || collBook == null) {
            return;
        }
        BookRecordBean record = new BookRecordBean();
        record.setBookId(collBook.getBookId());
        record.setChapter(page.chapterIndex);
        // The position is the chapter index plus the page index within that chapter.
        record.setPagePos(page.pageIndex);
        BookDbHelper.getInstance().saveBookRecord(record);
        // The book now counts as read: the shelf puts it first and the history lists it.
        collBook.setIsInRead(true);
        collBook.setLastRead(DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        // Runs on every recorded page and writes both the record and the book.
        BookDbHelper.getInstance().saveCollBook(collBook);
    }

    public void release() {
        // After release the ad loaders are destroyed; pages are cut again if asked for.
        chapterPages.clear();
        if (ttMiddleAdapter != null) ttMiddleAdapter.destroy();
        if (ylhMiddleAdapter != null) ylhMiddleAdapter.destroy();
        if (ttChapterEndAdapter != null) ttChapterEndAdapter.destroy();
        if (ylhChapterEndAdapter != null) ylhChapterEndAdapter.destroy();
    }

    /**
     * Sets the text size in px; the pages are cut again.
     */
    public void setFontSize(int fontSize) {
        textSize = fontSize;
        settingManager.setTextSize(fontSize);
        // Metrics are reset before the cache is cleared, so the next pages are cut with the new
        // size.
        setTextMetrics();
        chapterPages.clear();
    }

    public void setNightMode(boolean nightMode) {
        isNightMode = nightMode;
        settingManager.setNightMode(nightMode);
        // Only the colours change; pages already cut are kept.
        setColors();
    }

    /**
     * Saves the style; in night mode the night colours stay until night mode is left.
     */
    public void setPageStyle(PageStyle pageStyle) {
        this.pageStyle = pageStyle;
        settingManager.setPageStyle(pageStyle);
        setColors();
    }

    public void setPageMode(PageMode pageMode) {
        this.pageMode = pageMode;
        // Only the mode is saved; pages already cut are kept.
        settingManager.setPageMode(pageMode);
    }

    /**
     * Switches the middle and chapter-end ad pages on or off; the pages are cut again.
     */
    public void setAdEnabled(boolean enabled) {
        insertEnabled = enabled;
        hasExtraPage = enabled;
        // The cache is cleared so that pages are cut again with or without ad room.
        chapterPages.clear();
    }

    public boolean isScrollMode() {
        return pageMode == PageMode.SCROLL;
    }

    public CollBookBean getCollBook() {
        return collBook;
    }

    public final void setColors() {
        Context context = App.getAppContext();
        // setPageStyle still saves pageStyle in night mode, and it shows once night mode is off.
        PageStyle style = isNightMode ? PageStyle.NIGHT : pageStyle;
        textColor = ContextCompat.getColor(context, style.fontColor);
        backgroundColor = ContextCompat.getColor(context, style.bgColor);
        batteryPaint.setColor(textColor);
        tipPaint.setColor(textColor);
        titlePaint.setColor(textColor);
        textPaint.setColor(textColor);
    }

    /**
     * Line spacing follows the text size: a line takes 1.5 sizes, a paragraph's last line 2.
     */
    public final void setTextMetrics() {
        titleSize = textSize + DimenUtil.dpToPx(4);
        textPaint.setTextSize(textSize);
        titlePaint.setTextSize(titleSize);
        textFontMetrics = textPaint.getFontMetrics();
        Paint.FontMetrics titleFontMetrics = titlePaint.getFontMetrics();
        linePadding = DimenUtil.dpToPx(4);
        // Integer division: size 45 gives 67, and size 48 gives 72 with a paragraph's last line at
        // 96.
        textInterval = textSize * 3 / 2;
        textParagraphInterval = textSize * 2;
        titleInterval = titleSize * 3 / 2;
        titleParagraphInterval = titleSize * 2;

        int tipHeight = (int) (tipFontMetrics.bottom - tipFontMetrics.top);
        // Top holds the margin, the tip row and 8 dp. Bottom holds the same plus the text's
        // descent, so the last line's descent stays clear of the footer.
        padding.set(marginWidth, marginTop + tipHeight + DimenUtil.dpToPx(8), marginWidth,
                marginBottom + tipHeight + DimenUtil.dpToPx(8) + (int) textFontMetrics.bottom);
        // The font top is negative, so the baseline sits one ascent below padding.top.
        contentTop = (int) (padding.top - textFontMetrics.top);
        titleTop = (int) (padding.top - titleFontMetrics.top);
        // The lines after a middle ad go on where ChapterPaginator put them: past the ad and its
        // margins.
        gapHeight = (int) (insertHeight + 2 * insertMargin + padding.bottom - padding.top
                - textFontMetrics.bottom - 2 * linePadding + textFontMetrics.top);
    }
}
