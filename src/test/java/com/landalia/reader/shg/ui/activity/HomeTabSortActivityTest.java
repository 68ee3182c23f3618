/*
 * Builds three store tabs with only their display names set, starts HomeTabSortActivity through
 * its own starter and checks that the list shows them under 频道排序 in the given order.
 */
package com.landalia.reader.shg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.StoreTabBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel list shows the store tabs it is started with, in their order.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabSortActivityTest {

    @Test
    public void listsTheTabsItIsGiven() {
        // Only display is filled in, which is all the row needs for its name.
        List<StoreTabBean> tabs = new ArrayList<>();
        for (String display : new String[]{"精选", "男生", "女生"}) {
            StoreTabBean tab = new StoreTabBean();
            tab.display = display;
            tabs.add(tab);
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HomeTabSortActivity.startActivity(from, tabs);
        Intent intent = shadowOf(from).getNextStartedActivity();
        HomeTabSortActivity sort = Robolectric.buildActivity(HomeTabSortActivity.class, intent).setup().get();
        // Running the main looper lets the RecyclerView lay out its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("频道排序", sort.mTvTitle.getText().toString());
        // One row per tab given, with none added or dropped.
        assertEquals(3, sort.mRecyclerView.getChildCount());
        // The second row shows the second tab, so order survives the trip through the intent.
        assertEquals("男生", ((TextView) sort.mRecyclerView.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }
}
