/*
 * Checks the bookshelf tab against the test book server. shelfWith signs in, collects books on the
 * server, then opens MainActivity on the shelf tab. Every test polls with waitFor, which advances
 * the main looper and also sleeps so background work has time to post its results. The shelf grid
 * ends with an 添加新书 tile, which the counts below leave out. position finds the test book by id,
 * and itemView idles before fetching a row's view so the row has been laid out. The after-hook
 * clears the token so the next test starts signed out.
 */
package com.landalia.reader.shg.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.ActorBean;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import bookserver.BookServer;
import unnamed.AppCache;
import unnamed.BookDbHelper;
import unnamed.PreferenceManager;
import unnamed.UserSession;

/**
 * A book collected on the server shows on the shelf of a signed-in reader; deleting it in
 * edit mode takes it off the shelf, out of the database and off the server's shelf; 全选 then
 * deletes the rest and leaves no dialog open.
 */
@RunWith(RobolectricTestRunner.class)
public class BookShelfFragmentTest extends AppTest {
    private static final String PHONE = "13900000066";
    /**
     * The book collected, ticked and deleted in the first test; position looks it up by this id.
     */
    private static final String BOOK = "1004";

    @Before
    public void agreed() {
        agreePrivacy();
    }

    @After
    public void signOut() {
        AppCache.token.clear();
    }

    @Test
    public void collectedBookShowsAndDeleteRemovesItHereAndOnTheServer() {
        BookShelfFragment shelf = shelfWith(BOOK);
        // Waits for both the grid and the local database, since they fill separately.
        waitFor(() -> position(shelf) >= 0 && BookDbHelper.getInstance().getCollBook(BOOK) != null);
        // The last tile leads to the store.
        List<CollBookBean> items = shelf.mGridAdapter.getItems();
        // Matched by name, because the tile is not a collected book.
        assertEquals("添加新书", items.get(items.size() - 1).getName());

        // Long press enters edit mode; the book is ticked and deleted.
        itemView(shelf, position(shelf)).performLongClick();
        assertTrue(shelf.isSelectMode());
        itemView(shelf, position(shelf)).findViewById(R.id.read_book_cb_selected).performClick();
        shelf.mTvDelete.performClick();
        // The latest dialog is the delete confirmation just opened by the delete button.
        Button confirm = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        // The dialog is white: its buttons must not be.
        assertNotEquals(Color.WHITE, confirm.getCurrentTextColor());
        confirm.performClick();

        // Deletion is only finished once the tile is gone and edit mode has been left.
        waitFor(() -> position(shelf) < 0 && !shelf.isSelectMode());
        assertNull(BookDbHelper.getInstance().getCollBook(BOOK));
        // Reads the server's collected list with a blocking call, so the check sees the server's
        // own state.
        for (CollBookBean book : RemoteRepository.getInstance().getCollectBooks().blockingGet()) {
            assertFalse(BOOK.equals(book.getBookId()));
        }

        // 全选 then deletes the books; the 添加新书 tile stays, and no progress dialog stays.
        itemView(shelf, 0).performLongClick();
        shelf.mTvSelect.performClick();
        // Lets 全选 rebind the rows before delete reads the selection.
        idle(100);
        shelf.mTvDelete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A single item left means only the 添加新书 tile remains.
        waitFor(() -> shelf.mGridAdapter.getItems().size() == 1);
        idle(100);
        // Covers every dialog shown during the test, including any progress dialog from the
        // delete.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    /** A signed-in reader who collected the books on the server opens the shelf tab. */
    private static BookShelfFragment shelfWith(String... books) {
        // Signs in first so the collect calls below are made as this user.
        signIn();
        for (String id : books) {
            RemoteRepository.getInstance().addCollectBook(id).blockingGet();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setTabIndex(MainActivity.TAB_BOOK_SHELF);
        // After the tab switch, the current item is the shelf fragment.
        return (BookShelfFragment) main.getCurrentItem();
    }

    /**
     * Same steps as the VIP test's sign-in, without resetting PreferenceManager.
     */
    private static void signIn() {
        RemoteRepository.getInstance().getLoginAuthCode(PHONE).blockingGet();
        String token = RemoteRepository.getInstance().userLogin(PHONE, BookServer.smsCode(PHONE))
                .blockingGet().getData().getToken();
        AppCache.token.put("token", token);
        PreferenceManager.getInstance().putString("token_info", token);
        ActorBean user = new ActorBean();
        user.phone = PHONE;
        UserSession.saveUserInfo(user);
    }

    /**
     * Returns the first index whose book id equals BOOK, or -1 once the book has left the grid.
     */
    private static int position(BookShelfFragment shelf) {
        List<CollBookBean> items = shelf.mGridAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (BOOK.equals(items.get(i).getBookId())) {
                return i;
            }
        }
        return -1;
    }

    private static View itemView(BookShelfFragment shelf, int position) {
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so the looper
        // is idled first.
        idle(100);
        return shelf.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void waitFor(BooleanSupplier done) {
        // Up to 100 rounds, each giving 50 ms of looper time and 50 ms of real sleep, about five
        // seconds in all.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(50);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void selectAllCountsTheBooksButNotTheAddTile() {
        BookShelfFragment shelf = shelfWith(BOOK);
        waitFor(() -> position(shelf) >= 0);

        itemView(shelf, position(shelf)).performLongClick();
        shelf.mTvSelect.performClick();
        idle(100);
        // Every tile but the trailing 添加新书 is a book.
        int books = shelf.mGridAdapter.getItems().size() - 1;
        // For example, four tiles give 已选择3本.
        assertEquals("已选择" + books + "本", shelf.mTvSelectedCount.getText().toString());
    }

    @Test
    public void aBookTickedBefore全选IsDeletedWithTheRestInTheGrid() {
        tickOneThen全选AndDelete(false);
    }

    @Test
    public void aBookTickedBefore全选IsDeletedWithTheRestInTheList() {
        tickOneThen全选AndDelete(true);
    }

    /**
     * Three collected books beside the recommendations: one is ticked, then 全选 rebinds the
     * rows, each row's holder now showing another book, and delete takes all three.
     */
    private static void tickOneThen全选AndDelete(boolean list) {
        BookShelfFragment shelf = shelfWith("1004", "1005", "1006");
        // collected counts only tiles marked collected, so recommendation tiles do not count
        // towards the three.
        waitFor(() -> collected(shelf) == 3);
        if (list) {
            // Switches to the list layout, whose rows use a different checkbox id.
            shelf.mIvSetLayout.performClick();
        }
        int first = 0;
        // Skips the leading recommendation tiles to reach the first collected book; the wait above
        // ensures one exists.
        while (shelf.mGridAdapter.getItem(first).getIsRecommend()) {
            first++;
        }
        itemView(shelf, first).performLongClick();
        itemView(shelf, first).findViewById(list ? R.id.coll_book_cb_selected : R.id.read_book_cb_selected)
                .performClick();
        shelf.mTvSelect.performClick();
        idle(100);
        shelf.mTvDelete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // All three must be gone and edit mode must have ended.
        waitFor(() -> collected(shelf) == 0 && !shelf.isSelectMode());
    }

    private static int collected(BookShelfFragment shelf) {
        int count = 0;
        for (CollBookBean book : shelf.mGridAdapter.getItems()) {
            count += book.isCollected() ? 1 : 0;
        }
        return count;
    }
}
