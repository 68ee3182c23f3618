/*
 * Checks MainActivity's four tabs, with 书架 at index 1, and its two-press back exit. It also checks
 * the start tab: the tab a caller asks for through startMainActivityTab, or the shelf once a
 * collected book is in the local database. Last it checks that processLink opens book links in
 * BookDetailActivity, http(s) links in GeneralWebActivity and ignores other text. Every test
 * agrees to the privacy policy first, so no consent dialog covers the screen.
 */
package com.landalia.reader.shg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.ui.fragment.BookShelfFragment;
import com.landalia.reader.shg.ui.fragment.CategoryFragment;
import com.landalia.reader.shg.ui.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import unnamed.BookDbHelper;

/**
 * The main screen hosts the four tabs, opens on the shelf when a book is collected or on the
 * tab another screen asks for, routes links, and needs two backs to close.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Before
    public void agreed() {
        // Without this, the consent dialog would cover the screen on every start.
        agreePrivacy();
    }

    @Test
    public void fourTabsAndTwoBacksToClose() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advancing the main looper lets the tabs and their fragments finish setting up.
        idle(500);
        assertEquals(4, main.mTlIndicator.getTabCount());
        assertEquals("书架", ((TextView) main.mTlIndicator.getTabAt(1).getCustomView()
                .findViewById(R.id.tv_tab_name)).getText().toString());
        assertTrue(main.getCurrentItem() instanceof HomeFragment);

        // Selecting tab 2 switches the pager to the category fragment.
        main.mTlIndicator.getTabAt(2).select();
        idle(100);
        assertTrue(main.getCurrentItem() instanceof CategoryFragment);

        main.onBackPressed();
        // The first back press only warns with a toast and leaves the activity open.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // The second press closes it.
        assertTrue(main.isFinishing());
    }

    @Test
    public void opensOnTheTabAskedForOrTheShelf() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The helper puts the wanted tab into the intent it starts.
        MainActivity.startMainActivityTab(from, MainActivity.TAB_CATEGORY);
        Intent intent = shadowOf(from).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(100);
        assertEquals(MainActivity.TAB_CATEGORY, main.getCurrentItemIndex());

        CollBookBean book = new CollBookBean();
        book.setBookId("1001");
        book.setName("collected");
        book.setIsCollected(true);
        // The save runs asynchronously, so the new activity may not see the book at once.
        BookDbHelper.getInstance().saveCollBooksAsync(Collections.singletonList(book));
        MainActivity shelf = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls up to 50 times 100 ms, five seconds of looper time, until the screen switches to
        // the shelf tab.
        for (int i = 0; i < 50 && shelf.getCurrentItemIndex() != MainActivity.TAB_BOOK_SHELF; i++) {
            idle(100);
        }
        assertTrue(shelf.getCurrentItem() instanceof BookShelfFragment);
    }

    @Test
    public void linksOpenABookOrAPageAndNothingElse() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        // Clearing the recorded starts leaves only the ones processLink makes.
        shadowOf(main).clearNextStartedActivities();

        // The id after bookid= becomes the detail screen's book id, here 1003.
        main.processLink("landalia://book/bookid=1003");
        Intent book = shadowOf(main).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("1003", book.getStringExtra(BookDetailActivity.EXTRA_BOOK_ID));

        // An https link opens in the in-app web page.
        main.processLink("https://example.org/notice");
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(GeneralWebActivity.class.getName(), page.getComponent().getClassName());

        main.processLink("");
        main.processLink("vip");
        // Neither an empty link nor plain text starts anything.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static void idle(long ms) {
        // idleFor moves the paused main looper's clock forward by ms and runs every task due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
