/*
 * Opens BookReportActivity for book 1003 with report type 1, waits for the list of report items,
 * ticks the first two, types a remark and commits. Once the screen finishes, it reads the last
 * report the book server recorded and checks each field. The content field holds the two ticked
 * labels joined by a comma, in list order.
 */
package com.landalia.reader.shg.ui.activity;

import static com.landalia.reader.shg.ui.activity.ReadActivity2Test.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import bookserver.BookServer;

/**
 * A chapter-error report with two ticked items and a remark reaches the server, and the
 * screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class BookReportActivityTest extends AppTest {

    @Test
    public void chapterErrorReportReachesTheServer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookReportActivity.class)
                .putExtra(BookReportActivity.EXTRA_BOOK_ID, "1003")
                .putExtra(BookReportActivity.EXTRA_TYPE, 1);
        BookReportActivity a = Robolectric.buildActivity(BookReportActivity.class, intent).setup().get();
        // More than one row must be laid out, because rows 0 and 1 are both clicked.
        waitFor(() -> a.mRvReport.getChildCount() > 1);
        // Report type 1 gives the title 章节纠错.
        assertEquals("章节纠错", a.mTvTitle.getText().toString());

        a.mRvReport.getChildAt(0).findViewById(R.id.text_view).performClick();
        a.mRvReport.getChildAt(1).findViewById(R.id.text_view).performClick();
        a.mEtRemark.setText("第三章重复");
        a.mTvCommit.performClick();
        // The screen finishing is the only sign, visible here, that the submit completed.
        waitFor(a::isFinishing);

        List<JsonObject> reports = BookServer.reports();
        // The server is shared by all tests in the process, so only the newest report belongs to
        // this test.
        JsonObject report = reports.get(reports.size() - 1);
        // The book id arrives as a number, not as the "1003" string from the intent.
        assertEquals(1003, report.get("bookId").getAsLong());
        assertEquals("章节纠错", report.get("key").getAsString());
        assertEquals("章节内容错误,章节顺序错乱", report.get("content").getAsString());
        assertEquals("第三章重复", report.get("remarks").getAsString());
    }
}
