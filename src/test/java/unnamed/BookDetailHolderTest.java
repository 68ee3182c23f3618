package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.landalia.reader.shg.model.bean.BookDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * BookDetailHolder: a category row shows a book whose author the server left out.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDetailHolderTest {

    @Test
    public void aBookWithNoAuthorBinds() {
        BookDetailHolder holder = new BookDetailHolder();
        holder.createItemView(new FrameLayout(RuntimeEnvironment.getApplication()));
        holder.initView();
        BookDetailBean book = new BookDetailBean();
        book.setName("长安月下");
        book.setWordcount(12000);
        holder.onBind(book, 0);
        assertEquals("  |  " + DateUtils.formatWordCount(12000), holder.authorView.getText().toString());
    }
}
