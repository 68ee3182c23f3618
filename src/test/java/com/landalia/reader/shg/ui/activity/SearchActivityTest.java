package com.landalia.reader.shg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.landalia.reader.shg.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

/**
 * Hot words show, a word of a title lists that book, which opens its detail; the search is
 * kept in the history for the next visit until the history is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends AppTest {

    @Test
    public void searchOpenAndHistory() {
        SearchActivity a = open();
        // Hot words load in the background. The history row stays hidden because nothing has been
        // searched yet.
        ReadActivity2Test.waitFor(() -> a.mHotAdapter.getSize() > 0);
        assertEquals(View.GONE, a.mRlHistory.getVisibility());

        // One book, less than a page: the list ends without the footer printing an exception.
        PrintStream err = System.err;
        // The footer's exception is printed, not thrown, so only stderr shows it. The capture must
        // begin before the search starts.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed));
        try {
            a.mEtInput.setText("剑鸣");
            a.mTvSearch.performClick();
            ReadActivity2Test.waitFor(() -> a.mSearchBookAdapter.getSize() > 0);
            // Gives the one-page list time to reach its end and run the footer before stderr is
            // restored.
            ReadActivity2Test.idle(1000);
        } finally {
            System.setErr(err);
        }
        assertFalse(printed.toString(), printed.toString().contains("Exception"));
        assertEquals(1, a.mSearchBookAdapter.getSize());
        assertEquals("青云剑鸣", a.mSearchBookAdapter.getItem(0).getCollBookBean().getName());
        a.mRvSearch.getChildAt(0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra(BookDetailActivity.EXTRA_BOOK_ID));

        // The next visit shows the search in the history, until it is cleared.
        SearchActivity again = open();
        assertEquals(Collections.singletonList("剑鸣"), again.mHistoryAdapter.getItems());
        again.mIvClear.performClick();
        assertEquals(0, again.mHistoryAdapter.getSize());
        assertEquals(View.GONE, again.mRlHistory.getVisibility());
    }

    /**
     * Goes through startSearchActivity so the test starts from the same intent the app builds.
     */
    public static SearchActivity open() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.startSearchActivity(home);
        return Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }
}
