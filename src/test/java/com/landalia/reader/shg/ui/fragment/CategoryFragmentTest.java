/*
 * Drives the category tab's 男频 page, which malePage finds among the category fragment's child
 * fragments. One test checks the default order, a filter, paging with a smaller page size, and
 * opening a book's detail. Others open a sub-category list, check the wrapping tab layout's
 * measured height against its layout, and check a book with no author. waitFor and idle are
 * package-visible statics that the ranking test reuses; each idle round runs 100 ms of looper time
 * and then sleeps 20 ms.
 */
package com.landalia.reader.shg.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.ui.activity.BookDetailActivity;
import com.landalia.reader.shg.ui.activity.BookSortListActivity;
import com.landalia.reader.shg.ui.activity.MainActivity;
import com.landalia.reader.shg.widget.CategoryTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The category tab lists the channel's books, a filter narrows them as the data says, load
 * more appends the next page, a book opens its detail; a sub-category opens its own list screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest extends AppTest {

    @Before
    public void agreed() {
        agreePrivacy();
    }

    @Test
    public void filtersPagesAndOpensBooks() {
        CategoryNewPagerFragment p = malePage();
        CategoryFragment category = (CategoryFragment) p.getParentFragment();
        Activity main = p.getActivity();
        // 人气榜 (favorCal): 1002, 1001, 1003, with the first two swapped for the top row.
        waitFor(() -> p.categoryAdapter.getData().size() == 3);
        assertEquals(Arrays.asList("1001", "1002", "1003"), ids(p));
        // The selected tab label must use the accent colour.
        assertSelectedTabInAccent(category.mTabLayout);

        // Picking the second filter narrows the page to a single book.
        p.mTabLayoutComplete.getChildAt(1).performClick();
        waitFor(() -> p.categoryAdapter.getData().size() == 1);
        assertEquals(Arrays.asList("1002"), ids(p));

        // With a page size of 2, reselecting the first filter loads two of the three books, and
        // load more brings the third.
        p.pageSize = 2;
        p.mTabLayoutComplete.getChildAt(0).performClick();
        waitFor(() -> p.categoryAdapter.getData().size() == 2);
        p.mRefreshLayout.autoLoadMore();
        waitFor(() -> p.categoryAdapter.getData().size() == 3);
        assertEquals(Arrays.asList("1001", "1002", "1003"), ids(p));

        // Clears earlier intents so the next started activity is the one from this click.
        shadowOf(main).clearNextStartedActivities();
        // Position 2 holds the third book, 1003.
        p.mRvContent.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1003", detail.getStringExtra(BookDetailActivity.EXTRA_BOOK_ID));
    }

    @Test
    public void subCategoryOpensItsList() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BookSortListActivity.startActivity(home, "男频", "玄幻");
        BookSortListActivity list = Robolectric.buildActivity(BookSortListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Uses the first page of the list screen's fragment adapter.
        BookSortListFragment f = (BookSortListFragment) list.fragmentAdapter.getItem(0);
        waitFor(() -> f.adapter.getItems().size() == 1);
        assertEquals("1002", f.adapter.getItem(0).getBookId());
    }

    /** Opens the main screen on the category tab and returns its 男频 page. */
    private static CategoryNewPagerFragment malePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setTabIndex(MainActivity.TAB_CATEGORY);
        idle();
        // Takes the fragment from the main screen's list at the category index.
        CategoryFragment category = (CategoryFragment) main.mFragmentList.get(MainActivity.TAB_CATEGORY);
        for (Fragment f : category.getChildFragmentManager().getFragments()) {
            if (f instanceof CategoryNewPagerFragment && "男频".equals(((CategoryNewPagerFragment) f).gender)) {
                return (CategoryNewPagerFragment) f;
            }
        }
        // Fails the test when no child page has the 男频 gender.
        throw new AssertionError("no 男频 page");
    }

    private static List<String> ids(CategoryNewPagerFragment p) {
        List<String> ids = new ArrayList<>();
        for (BookDetailBean b : p.categoryAdapter.getData()) {
            ids.add(b.getId());
        }
        return ids;
    }

    /** The selected 男生/女生 label is drawn in the home tabs' accent, not in its background's white. */
    static void assertSelectedTabInAccent(TabLayout tabs) {
        assertEquals(ContextCompat.getColor(tabs.getContext(), R.color.home_accent),
                tabs.getTabTextColors().getColorForState(new int[]{android.R.attr.state_selected}, 0));
    }

    static void waitFor(BooleanSupplier condition) {
        // Up to 200 rounds, about 20 seconds of looper time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
        }
        // Fails with false when the condition never became true.
        assertEquals(true, condition.getAsBoolean());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Rows after the first wrap to the second tab's left edge, in measure as in layout. */
    @Test
    public void theLastCategoryRowFitsTheMeasuredHeight() {
        CategoryTabLayout tabs = malePage().mTabLayoutCategory;
        // More than eight tabs ensure the category tabs span several rows.
        waitFor(() -> tabs.getChildCount() > 8);

        int width = 0;
        for (int i = 0; i < 4; i++) {
            width += tabs.getChildAt(i).getMeasuredWidth();
        }
        // The width is exactly the sum of the first four tabs' widths, so later tabs must wrap;
        // for example, four 100 px tabs give 400 px.
        tabs.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Lays out at the measured size so the last child's bottom can be compared with the
        // measured height.
        tabs.layout(0, 0, tabs.getMeasuredWidth(), tabs.getMeasuredHeight());
        View last = tabs.getChildAt(tabs.getChildCount() - 1);
        // The message shows both values when the last row overflows.
        assertTrue(last.getBottom() + " > " + tabs.getMeasuredHeight(), last.getBottom() <= tabs.getMeasuredHeight());
    }

    @Test
    public void aBookWithNoAuthorShowsInTheList() {
        CategoryNewPagerFragment p = malePage();
        waitFor(() -> p.categoryAdapter.getData().size() == 3);

        // The next page holds a book whose author is not known.
        BookDetailBean book = new BookDetailBean();
        book.setId("1009");
        book.setName("无名书");
        // Appends a one-book page after the three loaded books, so the new book sits at position
        // 3.
        p.finishLoad(new ArrayList<>(Arrays.asList(book)));
        // Scrolling binds a holder for position 3 so it can be found.
        p.mRvContent.scrollToPosition(3);
        idle();
        TextView author = p.mRvContent.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_book_author);
        // A missing author must show as empty text.
        assertEquals("", author.getText().toString());
    }
}
