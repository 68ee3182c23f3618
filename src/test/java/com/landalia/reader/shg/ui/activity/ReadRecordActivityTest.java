/*
 * Seeds the book database with two collected books, only one of them marked as in read, then opens
 * ReadRecordActivity and checks that its BookInReadFragment lists just that one. Tapping the row
 * must start ReadActivity2 with the book as a parcelable extra, and the home link must start
 * MainActivity on the shelf tab and finish the screen. The local idle advances the main looper and
 * then sleeps 20 ms, so that results posted from other threads have time to arrive between looper
 * runs.
 */
package com.landalia.reader.shg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.ui.fragment.BookInReadFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.BookDbHelper;

/**
 * The reading history lists the books read from the database (not the ones only collected);
 * a tap opens the reader, the home link opens the shelf tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadRecordActivityTest extends AppTest {

    @Test
    public void listsTheBooksReadAndOpensTheReader() {
        // Both books are collected and differ only in inRead, so the count of 1 below shows the
        // list filters on the in-read flag.
        save("1002", true);
        save("1003", false);

        ReadRecordActivity activity = Robolectric.buildActivity(ReadRecordActivity.class).setup().get();
        BookInReadFragment fragment = (BookInReadFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.landalia.reader.shg.R.id.layout_fragment);
        // Polls up to 100 times, at 50 ms of looper time plus a 20 ms sleep each. The loop ends
        // without failing, so an empty list is reported by the assertEquals below.
        for (int i = 0; i < 100 && fragment.mAdapter.getItemCount() == 0; i++) {
            idle(50);
        }
        // One more idle after the first item arrives lets any later item land too, which is why
        // exactly 1 item is a meaningful count.
        idle(100);
        assertEquals(1, fragment.mAdapter.getItemCount());
        assertEquals("1002", fragment.mAdapter.getItem(0).getBookId());

        fragment.mRvContent.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadActivity2.class.getName(), reader.getComponent().getClassName());
        assertEquals("1002", ((CollBookBean) reader.getParcelableExtra("extra_coll_book")).getBookId());

        activity.homeLink.performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The -1 default makes a missing TAB_INDEX extra fail here instead of passing as tab 0.
        assertEquals(MainActivity.TAB_BOOK_SHELF, main.getIntExtra("TAB_INDEX", -1));
        assertTrue(activity.isFinishing());
    }

    private static void save(String bookId, boolean inRead) {
        CollBookBean book = new CollBookBean();
        book.setBookId(bookId);
        book.setName("book " + bookId);
        book.setIsCollected(true);
        book.setIsInRead(inRead);
        BookDbHelper.getInstance().saveCollBook(book);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
