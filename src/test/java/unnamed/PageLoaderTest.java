package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.model.bean.BookChapterBean;
import com.landalia.reader.shg.model.bean.CollBookBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader's paging and resume rules: pages fit the page as PageView2 draws them, ad pages come
 * and go with the ad-free state, and a recorded page is where the book reopens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageLoaderTest extends AppTest {
    public CollBookBean book;

    @Before
    public void setUp() {
        book = new CollBookBean();
        book.setBookId("paging-test");
        List<BookChapterBean> chapters = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        // Each paragraph is 29 characters plus a newline. 60 of them make 1740 characters without
        // newlines, enough for several pages and more than one 500-character mark.
        for (int i = 0; i < 60; i++) {
            text.append("夜色里的书店还亮着一盏灯，守夜人翻开了那本没有名字的旧书。\n");
        }
        for (int i = 0; i < 2; i++) {
            BookChapterBean chapter = new BookChapterBean();
            chapter.setBookId(book.getBookId());
            chapter.setChapterId("c" + i);
            chapter.setTitle("第" + (i + 1) + "章");
            chapters.add(chapter);
            // Both chapters' text goes to the cache under their titles, so the loader reads it
            // without a server.
            BookDbHelper.getInstance().saveToFile(book.getBookId(), chapter.getTitle(), text.toString());
        }
        book.setBookChapters(chapters);
    }

    @Test
    public void everyLineFitsAndAdPagesFollowTheChapter() {
        // The last argument turns ads on; the next test passes false for ad-free pages.
        PageLoader loader = new PageLoader(book, 150, true);
        List<TxtPage> pages = loader.getChapterPages(0);
        assertEquals(-3, pages.get(0).getItemType());
        assertEquals(-1, pages.get(pages.size() - 1).getItemType());
        assertEquals(-2, last(loader.getChapterPages(1)).getItemType());
        assertEquals(pages.size() - 1, pages.get(1).getPageCount(loader.hasExtraPage));

        boolean middleAd = false;
        for (TxtPage page : pages) {
            // -4 is the type counted as a middle ad here.
            middleAd |= page.getItemType() == -4;
            // Every page's last baseline must stay above the bottom padding, measured by repeating
            // PageView2's line walk.
            assertTrue(lastBaseline(loader, page) <= loader.displayHeight - loader.padding.bottom);
        }
        assertTrue("a middle ad every 500 characters", middleAd);
    }

    @Test
    public void adFreePagesHoldNoAdAndComeBackWithAds() {
        PageLoader loader = new PageLoader(book, 150, false);
        for (TxtPage page : loader.getChapterPages(0)) {
            assertTrue(page.getItemType() == 0 || page.getItemType() == -3);
        }
        int adFreeCount = loader.getChapterPages(0).size();
        loader.setAdEnabled(true);
        assertEquals(-1, last(loader.getChapterPages(0)).getItemType());
        // Turning ads on repaginates the chapter, so its page count changes.
        assertNotEquals(adFreeCount, loader.getChapterPages(0).size());
    }

    @Test
    public void recordedPageIsWhereTheBookReopens() {
        PageLoader loader = new PageLoader(book, 150, true);
        TxtPage page = loader.getChapterPages(1).get(2);
        // Records page 2 of chapter 1. A new loader on the same book must resume there.
        loader.recordPage(page);

        PageLoader reopened = new PageLoader(book, 150, true);
        assertEquals(1, reopened.getChapterIndex());
        assertEquals(2, reopened.lastPagePosition);
    }

    public static TxtPage last(List<TxtPage> pages) {
        return pages.get(pages.size() - 1);
    }

    /**
     * The baseline of a page's last line, laid out as PageView2.drawLines does.
     */
    public static float lastBaseline(PageLoader loader, TxtPage page) {
        // A page with title lines starts at titleTop, and one without starts at contentTop.
        float y = page.titleLines > 0 ? loader.titleTop : loader.contentTop;
        for (int i = 0; i < page.titleLines; i++) {
            // The last title line is followed by titleParagraphInterval and the others by
            // titleInterval.
            y += i == page.titleLines - 1 ? loader.titleParagraphInterval : loader.titleInterval;
        }
        // If the page has no body lines, the result stays at the position after the title.
        float last = y;
        boolean jumped = false;
        for (int i = page.titleLines; i < page.lines.size(); i++) {
            String str = page.lines.get(i);
            // Taken before y advances, so after the loop it holds the last drawn line's baseline.
            last = y;
            int realEndY = (int) (y + loader.textFontMetrics.bottom + loader.linePadding);
            // Once per page, when a line's bottom reaches showHeight, the next line starts below a
            // gap of gapHeight. A showHeight of 0 means no jump.
            if (page.showHeight != 0 && !jumped && realEndY >= page.showHeight) {
                jumped = true;
                // Subtracting the font's top, which is negative, moves from the gap's bottom edge
                // down to the next baseline.
                y = realEndY + loader.gapHeight + loader.linePadding - loader.textFontMetrics.top;
            } else {
                // A line that ends a paragraph keeps its newline and takes the paragraph interval.
                y += str.endsWith("\n") ? loader.textParagraphInterval : loader.textInterval;
            }
        }
        return last;
    }

    @Test
    public void aChaptersLastPageKeepsTheMiddleAdReservedOnIt() {
        // 18 paragraphs: the 500th character falls on the chapter's last, partly filled page
        StringBuilder text = new StringBuilder();
        // 18 paragraphs of 29 characters make 522 characters, or 540 with newlines, so the count
        // passes 500 only within the last paragraphs.
        for (int i = 0; i < 18; i++) {
            text.append("夜色里的书店还亮着一盏灯，守夜人翻开了那本没有名字的旧书。\n");
        }
        // Replaces chapter 2's cached text with the shorter version.
        BookDbHelper.getInstance().saveToFile(book.getBookId(), "第2章", text.toString());
        List<TxtPage> pages = new PageLoader(book, 150, true).getChapterPages(1);
        assertEquals(-5, pages.get(pages.size() - 2).getItemType());
    }
}
