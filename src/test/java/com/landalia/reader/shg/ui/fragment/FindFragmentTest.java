package com.landalia.reader.shg.ui.fragment;

import static com.landalia.reader.shg.ui.fragment.CategoryFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.ui.activity.FindActivity;
import com.landalia.reader.shg.ui.activity.MainActivity;
import com.landalia.reader.shg.ui.activity.TaskCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J9: the ranking screen opens on 热搜榜 (by search count); picking 人气榜 on the left reloads the
 * pages ordered by favourites; 分类 comes back to the one main screen on its category tab.
 */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest extends AppTest {

    @Test
    public void rankingOrdersBooksByItsKey() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FindActivity.startActivity(home);
        FindActivity find = Robolectric.buildActivity(FindActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        CategoryFragmentTest.idle();
        FindFragment fragment = (FindFragment) find.getSupportFragmentManager().findFragmentById(com.landalia.reader.shg.R.id.fragment_container);
        FindPagerFragment male = (FindPagerFragment) fragment.fragments.get(0);

        waitFor(() -> male.adapter.getSize() == 3);
        assertEquals(Arrays.asList("1003", "1002", "1001"), ids(male));
        CategoryFragmentTest.assertSelectedTabInAccent(fragment.mTabLayout);

        fragment.tvListPopular.performClick();
        waitFor(() -> "1002".equals(male.adapter.getItem(0).getId()));
        assertEquals(Arrays.asList("1002", "1001", "1003"), ids(male));
    }

    @Test
    public void categoryComesBackToTheOneMainScreenOnItsTab() throws Exception {
        agreePrivacy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        FindActivity.startActivity(main.get());
        FindActivity find = Robolectric.buildActivity(FindActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        CategoryFragmentTest.idle();
        FindFragment fragment = (FindFragment) find.getSupportFragmentManager().findFragmentById(com.landalia.reader.shg.R.id.fragment_container);
        fragment.tvCat.performClick();
        assertTrue(find.isFinishing());

        // Both are single tasks: the running main screen gets the intent and shows the category tab.
        PackageManager pm = find.getPackageManager();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, pm.getActivityInfo(new ComponentName(find, MainActivity.class), 0).launchMode);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, pm.getActivityInfo(new ComponentName(find, TaskCenterActivity.class), 0).launchMode);
        main.newIntent(shadowOf(find).getNextStartedActivity());
        CategoryFragmentTest.idle();
        assertEquals(MainActivity.TAB_CATEGORY, main.get().getCurrentItemIndex());
    }

    private static List<String> ids(FindPagerFragment page) {
        List<String> ids = new ArrayList<>();
        for (BookDetailBean b : page.adapter.getItems()) {
            ids.add(b.getId());
        }
        return ids;
    }
}
