/*
 * Starts BookShareActivity with a hand-built book and waits until the share button is enabled,
 * which shows its data has loaded. It checks the card's name, author and book link and the four
 * store books beside it. It then subscribes to StringPair events on the app's EventBus, shares
 * through the first platform in the dialog and expects the 分享好书 mission key and a dismissed
 * dialog.
 */
package com.landalia.reader.shg.ui.activity;

import static com.landalia.reader.shg.ui.activity.ReadActivity2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.CollBookBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBus;
import unnamed.StringPair;

/**
 * The reader's book shows on the share card with the store's covers beside it, and a share
 * through the dialog completes and counts for the share mission.
 */
@RunWith(RobolectricTestRunner.class)
public class BookShareActivityTest extends AppTest {

    @Test
    public void shareTheReadersBook() {
        // Only id, name and author are set; the screen works from these alone.
        CollBookBean book = new CollBookBean();
        book.setBookId("1003");
        book.setName("山海问道");
        book.setAuthor("陆行舟");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookShareActivity.class)
                .putExtra(BookShareActivity.EXTRA_COLL_BOOK, book);
        BookShareActivity a = Robolectric.buildActivity(BookShareActivity.class, intent).setup().get();
        // The button stays disabled until the presenter has its data.
        waitFor(() -> a.mTvShare.isEnabled());
        assertEquals("山海问道", a.mTvName.getText().toString());
        assertEquals("陆行舟", a.mHeaderView.authorView.getText().toString());
        // The link on the card is built from the book id.
        assertEquals("landalia://book/bookid=1003", a.mTvLink.getText().toString());
        assertEquals(4, a.mPresenter.books.size());

        List<String> missions = new ArrayList<>();
        // The subscription is made before the click, so an event posted right after the share is
        // not missed.
        EventBus.getDefault().toObservable(StringPair.class).subscribe(p -> missions.add(p.first));
        a.mTvShare.performClick();
        ViewGroup platforms = ShadowDialog.getLatestDialog().findViewById(R.id.layout_platforms);
        // The dialog offers three platforms.
        assertEquals(3, platforms.getChildCount());
        platforms.getChildAt(0).performClick();
        waitFor(() -> !missions.isEmpty());
        assertEquals("分享好书", missions.get(0));
        // A dialog that still exists but no longer shows proves the share closed it rather than
        // never opening it.
        assertTrue(a.mShareHelper.shareDialog != null && !a.mShareHelper.shareDialog.isShowing());
    }
}
