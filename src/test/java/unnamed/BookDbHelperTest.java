package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.landalia.reader.shg.AppTest;
import com.landalia.reader.shg.model.bean.BookChapterBean;
import com.landalia.reader.shg.model.bean.BookRecordBean;
import com.landalia.reader.shg.model.bean.CollBookBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The shelf's database round trip as the screens drive BookDbHelper: a book collected with its
 * chapters is read back after a restart, its reading record gives the chapter to resume, and
 * removing it takes its chapters and cached text along.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDbHelperTest extends AppTest {

    @Test
    public void collectReadRecordAndDeleteBook() throws Exception {
        // Starts from a fresh helper and session, not one left behind by an earlier test.
        restart();
        CollBookBean book = new CollBookBean();
        book.setBookId("db-test");
        book.setName("守夜人");
        book.setIsCollected(true);
        List<BookChapterBean> chapters = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Chapter i is titled 第(i+1)章, so index 1 is 第2章.
            chapters.add(new BookChapterBean(i, null, "c" + i, null, "第" + (i + 1) + "章", 1,
                    "db-test-" + i, null, "db-test", 0, 0));
        }
        book.setBookChapters(chapters);
        BookDbHelper.getInstance().saveCollBooksAsync(Collections.singletonList(book));
        BookDbHelper.getInstance().saveToFile("db-test", "第1章", "夜色里的书店还亮着一盏灯。");
        // Chapter index 1 and page position 4 are both read back after the restart.
        BookDbHelper.getInstance().saveBookRecord(new BookRecordBean("db-test", 1, 4));

        // The save runs on greenDAO's async session; a fresh session then reads only the database.
        long end = System.currentTimeMillis() + 5000;
        // Waits at most 5 s. If the book is still missing, the read after the restart fails.
        while (BookDbHelper.getInstance().getCollBook("db-test") == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        restart();
        CollBookBean stored = BookDbHelper.getInstance().getCollBook("db-test");
        assertEquals("守夜人", stored.getName());
        assertTrue(stored.isCollected());
        assertEquals(1, BookDbHelper.getInstance().getCollBooks().size());
        BookRecordBean record = BookDbHelper.getInstance().getBookRecord("db-test");
        // The record's chapter indexes the stored chapter list: 1 gives 第2章.
        assertEquals("第2章", stored.getBookChapters().get(record.getChapter()).getTitle());
        assertEquals(4, record.getPagePos());

        // blockingGet waits for the delete, so the checks below see its result.
        BookDbHelper.getInstance().deleteCollBook(stored).blockingGet();
        assertNull(BookDbHelper.getInstance().getCollBook("db-test"));
        assertTrue(BookDbHelper.getInstance().getBookChapters("db-test").blockingGet().isEmpty());
        // The cached text saved under this book id goes with the book.
        assertFalse(new File(AppCache.BOOK_CACHE_PATH + "db-test").exists());
    }

    /**
     * As after an app restart: the database is opened again with a new session.
     */
    public static void restart() {
        // With both singletons cleared, the next getInstance builds a new helper and a new
        // database session.
        DbManager.instance = null;
        BookDbHelper.instance = null;
    }
}
