package com.landalia.reader.shg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.ui.dialog.CommentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BookDbHelper;

/**
 * A book opened by its id shows the server's detail and books like it; adding it puts it in
 * the local shelf, commenting asks a guest to log in and
 * a signed-in user's comment shows in the list, and reading opens the reader on it.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest extends AppTest {

    @Test
    public void detailShelfCommentAndRead() {
        // A plain activity stands in as the caller, so the test sees the exact intent
        // startActivity builds.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BookDetailActivity.startActivity(home, "1003");
        // The detail screen is built from that intent, with the extras as the app sends them.
        BookDetailActivity a = Robolectric.buildActivity(BookDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Both the book detail and the list of similar books come from the server asynchronously.
        ReadActivity2Test.waitFor(() -> a.mCollBook != null && a.mRecommendAdapter.getSize() > 0);
        assertEquals("山海问道", a.mTvName.getText().toString());
        assertEquals("陆行舟", a.mHeaderView.authorView.getText().toString());
        assertEquals("加入书架", a.mTvAddShelf.getText().toString());

        a.mTvAddShelf.performClick();
        ReadActivity2Test.waitFor(() -> "移出书架".equals(a.mTvAddShelf.getText().toString()));
        // The flag is read back from the database, not from the screen.
        assertTrue(BookDbHelper.getInstance().getCollBook("1003").isCollected());
        // the 5 chapters of "目录  共5章" are in the local DB, for the shelf and the reader offline
        ReadActivity2Test.waitFor(() -> BookDbHelper.getInstance().getBookChapters("1003").blockingGet().size() == 5);

        // A guest who wants to comment goes to the login screen.
        a.mTvWriteComment.performClick();
        // Storage is fresh, so no user is signed in yet.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A signed-in user's comment shows in the list once sent.
        VipActivityTest.signInOnServer("13900008001");
        // Now signed in, the same click opens the comment dialog instead of the login screen.
        a.mTvWriteComment.performClick();
        CommentDialog dialog = (CommentDialog) ShadowDialog.getLatestDialog();
        dialog.mEditText.setText("好看");
        dialog.mTvCommit.performClick();
        // The list starts empty; one entry means the server returned the new comment.
        ReadActivity2Test.waitFor(() -> a.mCommentAdapter.getData().size() == 1);
        assertEquals("好看", a.mCommentAdapter.getItem(0).getComment());

        a.mTvStartRead.performClick();
        Intent read = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadActivity2.class.getName(), read.getComponent().getClassName());
        // The reader receives the whole book as a parcel under extra_coll_book.
        assertEquals("1003", ((CollBookBean) read.getParcelableExtra("extra_coll_book")).getBookId());
    }
}
