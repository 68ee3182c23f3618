/*
 * Starts FindActivity from a bare activity and takes the first page of its FindFragment. It checks
 * that page's default order and the tab accent, then taps 人气榜 and waits for the order by
 * favourites. It borrows waitFor, idle and the accent check from CategoryFragmentTest.
 */
package com.landalia.reader.shg.ui.fragment;

import static com.landalia.reader.shg.ui.fragment.CategoryFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.ui.activity.FindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ranking screen opens on 热搜榜 (by search count); picking 人气榜 on the left reloads the
 * pages ordered by favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest extends AppTest {

    @Test
    public void rankingOrdersBooksByItsKey() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FindActivity.startActivity(home);
        FindActivity find = Robolectric.buildActivity(FindActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Lets the fragment attach before it is looked up in the container.
        CategoryFragmentTest.idle();
        FindFragment fragment = (FindFragment) find.getSupportFragmentManager().findFragmentById(com.landalia.reader.shg.R.id.fragment_container);
        // Index 0 is the page checked here.
        FindPagerFragment male = (FindPagerFragment) fragment.fragments.get(0);

        waitFor(() -> male.adapter.getSize() == 3);
        // The default order under 热搜榜.
        assertEquals(Arrays.asList("1003", "1002", "1001"), ids(male));
        CategoryFragmentTest.assertSelectedTabInAccent(fragment.mTabLayout);

        fragment.tvListPopular.performClick();
        // The count stays at three, so the wait watches the first id change instead.
        waitFor(() -> "1002".equals(male.adapter.getItem(0).getId()));
        assertEquals(Arrays.asList("1002", "1001", "1003"), ids(male));
    }

    /**
     * Lists ids in adapter order so whole orders can be compared.
     */
    private static List<String> ids(FindPagerFragment page) {
        List<String> ids = new ArrayList<>();
        for (BookDetailBean b : page.adapter.getItems()) {
            ids.add(b.getId());
        }
        return ids;
    }
}
