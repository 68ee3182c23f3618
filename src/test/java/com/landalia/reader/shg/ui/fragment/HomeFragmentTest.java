/*
 * Opens MainActivity, whose current item is the home tab, and polls until a HomeWebFragment child
 * has rows. It then checks the tabs and chosen rows and clicks through rows found by itemType.
 * find returns the first row of a type, and click scrolls that row into view before clicking it or
 * one of its child views. Results are read from the intents the main screen starts and from
 * BookDbHelper.
 */
package com.landalia.reader.shg.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.activity.BookDetailActivity;
import com.landalia.reader.shg.ui.activity.FindActivity;
import com.landalia.reader.shg.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import unnamed.BookDbHelper;
import unnamed.HomeListItem;

/**
 * The bookstore tab shows the server's channels and the first channel's rows; a book opens
 * its detail, the ranking's "完整榜单" opens FindActivity, and "+书架" puts the book in the local DB.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends AppTest {

    @Before
    public void agreed() {
        agreePrivacy();
    }

    @Test
    public void homeShowsTabsAndRowsThatOpenAndCollectBooks() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getCurrentItem();
        HomeWebFragment page = null;
        // Up to 100 idle rounds; each round rescans the child fragments until a page has an
        // adapter with data.
        for (int i = 0; i < 100 && (page == null || page.adapter == null || page.adapter.getData().isEmpty()); i++) {
            idle();
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                // Keeps the last HomeWebFragment in the child list and otherwise leaves the
                // previous value.
                page = f instanceof HomeWebFragment ? (HomeWebFragment) f : page;
            }
        }
        assertEquals(3, home.tabLayout.getTabCount());
        assertEquals("精选", home.tabLayout.getTabAt(0).getText().toString());
        List<HomeListItem> rows = page.adapter.getData();
        assertEquals("主编力荐", rows.get(1).item.getTitle());
        // The last row must have itemType 6.
        assertEquals(6, rows.get(rows.size() - 1).itemType);

        shadowOf(main).clearNextStartedActivities();
        // A value of 0 clicks the whole row; the first itemType 3 row must open that book's
        // detail.
        String bookId = click(page, find(rows, 3), 0).book.getId();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(bookId, detail.getStringExtra(BookDetailActivity.EXTRA_BOOK_ID));

        // The tv_change view sits on the row just before the first itemType 10 row, and clicking
        // it must start FindActivity.
        click(page, find(rows, 10) - 1, R.id.tv_change);
        assertEquals(FindActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Clicks the add view on the first itemType 5 row.
        String added = click(page, find(rows, 5), R.id.iv_add_cart).book.getId();
        // Adding is asynchronous, so this polls the local database up to 100 times.
        for (int i = 0; i < 100 && BookDbHelper.getInstance().getCollBook(added) == null; i++) {
            idle();
        }
        assertNotNull(BookDbHelper.getInstance().getCollBook(added));
        assertTrue(BookDbHelper.getInstance().getCollBook(added).isCollected());
    }

    /**
     * Throws rather than returning -1, so a missing row type fails with its number.
     */
    private static int find(List<HomeListItem> rows, int itemType) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).itemType == itemType) {
                return i;
            }
        }
        throw new AssertionError("no row of type " + itemType);
    }

    /** Scrolls the row into view and clicks it, or its child view of the given id. */
    private static HomeListItem click(HomeWebFragment page, int position, int viewId) {
        // findViewHolderForAdapterPosition returns null for rows off screen, so the row is
        // scrolled in and the looper idled first.
        page.mRecyclerView.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = page.mRecyclerView.findViewHolderForAdapterPosition(position);
        (viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId)).performClick();
        idle();
        // Returns the adapter's item at that position, after the click has been handled.
        return page.adapter.getItem(position);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
