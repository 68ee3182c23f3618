package com.landalia.reader.shg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.CollBookBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.AdFreeManager;
import unnamed.ClickUtils;
import unnamed.TxtPage;

/**
 * A book opened from the shelf reads from the book server; pages turn into the next chapter,
 * the catalogue jumps, font and style re-lay the pages, and the book reopens where it was left.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadActivity2Test extends AppTest {

    @Test
    public void readTurnJumpRestyleAndResume() {
        ActivityController<ReadActivity2> controller = open("1001");
        ReadActivity2 a = controller.get();
        TxtPage first = current(a);
        assertEquals(0, first.chapterIndex);
        // Ads show by default for a user without ad-free time.
        assertEquals(View.VISIBLE, a.mLayoutBottomAd.getVisibility());

        // Volume-key paging on, then page on until chapter two.
        a.mScVolume.performClick();
        // At most 10 presses. The loop stops as soon as the chapter changes, so a missed turn
        // fails on the assertion below.
        for (int i = 0; i < 10 && current(a).chapterIndex == 0; i++) {
            a.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
            // 600 ms on the looper lets the turn settle before the page is read.
            idle(600);
        }
        assertEquals(1, current(a).chapterIndex);
        // An item type of -1 marks the ad page that is inserted at a chapter's end.
        assertTrue("chapter one ends with its ad page", a.mReadPageAdapter.getData().stream()
                .anyMatch(p -> p.chapterIndex == 0 && p.getItemType() == -1));

        // The catalogue jumps to chapter four.
        a.mTvCategory.performClick();
        // Row 3 is the fourth chapter, because chapterIndex counts from 0.
        a.mLvCategory.performItemClick(null, 3, 3);
        waitFor(() -> current(a) != null && current(a).chapterIndex == 3);

        // A larger font cuts the chapter again into shorter lines.
        TxtPage before = current(a);
        // The line at titleLines is the first body line after the title lines.
        String line = before.lines.get(before.titleLines);
        a.mTvFontPlus.performClick();
        idle(100);
        TxtPage after = current(a);
        assertTrue(after.lines.get(after.titleLines).length() < line.length());

        // A style from the style panel colours the page.
        a.mTvStyleSetting.performClick();
        idle(100);
        // Child 2 is the third swatch, coloured nb_read_bg_3. The page loader and the layout
        // behind it must both change.
        a.mRvBg.getChildAt(2).performClick();
        int bg = ContextCompat.getColor(a, R.color.nb_read_bg_3);
        assertEquals(bg, a.mPageLoader.backgroundColor);
        assertEquals(bg, ((ColorDrawable) a.mLayoutContent.getBackground()).getColor());

        // One page on, then leave: the book reopens on that page.
        a.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        idle(600);
        TxtPage left = current(a);
        // Leaving in this order saves the reading position. A fresh activity for the same id must
        // restore it.
        controller.pause().stop().destroy();

        ReadActivity2 reopened = open("1001").get();
        assertEquals(left.chapterIndex, current(reopened).chapterIndex);
        assertEquals(left.pageIndex, current(reopened).pageIndex);
    }

    @Test
    public void nightModeAndChapterStepsStayOnTheChapterShown() {
        ReadActivity2 a = open("1001").get();
        a.mScVolume.performClick();
        a.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        idle(600);

        // The catalogue jumps to chapter five, the chapter before is put in front, then night mode.
        a.mTvCategory.performClick();
        a.mLvCategory.performItemClick(null, 4, 4);
        waitFor(() -> current(a) != null && current(a).chapterIndex == 4);
        // Give the chapter before time to be put in front. Its pages must not move the page shown.
        idle(1000);
        a.mTvNightMode.performClick();
        idle(100);
        assertEquals(4, current(a).chapterIndex);
        // Page 0 of chapter index 4 stays in view after night mode, even with chapter 3's pages
        // now before it.
        assertEquals(0, current(a).pageIndex);

        // 上一章, then 下一章 one on from the chapter shown.
        a.mTvPreChapter.performClick();
        // 上一章 waits for the previous chapter's pages. 1000 ms gives them time.
        idle(1000);
        assertEquals(3, current(a).chapterIndex);
        a.mTvNextChapter.performClick();
        idle(100);
        assertEquals(4, current(a).chapterIndex);
    }

    @Test
    public void adFreeUserSeesNoReaderAds() {
        // 20 × 60 × 1000 = 1,200,000 ms, which is 20 minutes of ad-free time.
        AdFreeManager.addAdFreeTime(20 * 60 * 1000L);
        ReadActivity2 a = open("1002").get();
        for (TxtPage page : a.mReadPageAdapter.getData()) {
            // Only types 0 and -3 may appear, so there is no -1 ad page.
            assertTrue(page.getItemType() == 0 || page.getItemType() == -3);
        }
        assertEquals(View.GONE, a.mLayoutBottomAd.getVisibility());
        // With insertion off, no ad pages can be added later either.
        assertFalse(a.mPageLoader.insertEnabled);
    }

    /**
     * Opens the book as the shelf does and waits for its first pages.
     */
    public static ActivityController<ReadActivity2> open(String bookId) {
        CollBookBean book = new CollBookBean();
        book.setBookId(bookId);
        // For example, "1001" gives the name 书1001.
        book.setName("书" + bookId);
        Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
        UiHelper.startReadActivity(shelf, book);
        ActivityController<ReadActivity2> controller = Robolectric.buildActivity(ReadActivity2.class,
                shadowOf(shelf).getNextStartedActivity()).setup();
        // Returns only once a page is fully visible, so current() is non-null for callers.
        waitFor(() -> current(controller.get()) != null);
        return controller;
    }

    public static TxtPage current(ReadActivity2 a) {
        // The result is -1 during a turn or before layout, and that is reported as null.
        int position = ((LinearLayoutManager) a.mPvPageRv.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        return position < 0 ? null : a.mReadPageAdapter.getItem(position);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper while the server answers on other threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        // A 10-second limit in wall time, because the server threads run in real time and not on
        // the looper's clock.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling runs the main-thread callbacks, and the sleep gives the background threads
            // real time to answer.
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The reversed catalogue's top row opens the last chapter, and the book keeps its order. */
    @Test
    public void reversedCatalogueOpensTheChapterTappedInTheBooksOrder() {
        ReadActivity2 a = open("1001").get();
        a.mTvCategory.performClick();
        // Reversed, row 0 is the last chapter, index 4 of the five.
        a.invertedOrder.performClick();
        a.mLvCategory.performItemClick(null, 0, 0);
        waitFor(() -> current(a) != null && current(a).chapterIndex == 4);
        assertEquals("第五章 第二本账", current(a).title);
        // a second tap within the click interval is dropped as a double tap
        idle(ClickUtils.MIN_CLICK_INTERVAL);
        // 上一章 goes back in the book's order, not the reversed list's, so it lands on index 3.
        a.mTvPreChapter.performClick();
        waitFor(() -> current(a) != null && current(a).chapterIndex == 3);
        assertEquals("第四章 墙后", current(a).title);
    }

    @Test
    public void defaultFontLaysThePagesOutAgain() {
        ReadActivity2 a = open("1001").get();
        a.mTvCategory.performClick();
        a.mLvCategory.performItemClick(null, 3, 3);
        waitFor(() -> current(a) != null && current(a).chapterIndex == 3);
        a.mTvFontPlus.performClick();
        idle(100);
        TxtPage large = current(a);
        // Returning to the default font must lay out longer lines again.
        a.mCbFontDefault.performClick();
        idle(100);
        TxtPage reset = current(a);
        assertTrue(reset.lines.get(reset.titleLines).length() > large.lines.get(large.titleLines).length());
    }
}
