package unnamed;

import static org.junit.Assert.assertEquals;

import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.model.bean.packages.HomePackage;
import com.landalia.reader.shg.model.bean.packages.ItemChangeBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home feed's rows from answers the book server's data file does not hold: sections without
 * books beside a changes block, and categories named twice.
 */
public class HomeDataAssemblerTest {

    @Test
    public void one4SectionWithoutBooksStillBuildsThePage() {
        // The book list is empty but not null; the next test covers null.
        List<HomeListItem> rows = HomeDataAssembler.buildHomeData(page("One4", new ArrayList<BookDetailBean>()), null).getItems();
        assertEquals(2, rows.size());
        assertEquals(6, rows.get(1).itemType);
    }

    @Test
    public void coverSectionWithNoBookListStillBuildsThePage() {
        // books is null here, unlike the empty list above.
        List<HomeListItem> rows = HomeDataAssembler.buildHomeData(page("RecomandConverItem", null), null).getItems();
        assertEquals(2, rows.size());
        assertEquals(6, rows.get(1).itemType);
    }

    @Test(timeout = 10000)
    public void repeatedCategoryNamesAreNotPickedTwice() {
        List<String> male = new ArrayList<>(Arrays.asList("都市", "都市", "都市"));
        assertEquals(Arrays.asList("都市"), HomeDataAssembler.pickRandom(male, 2));
        // The input list is left as it was.
        assertEquals(3, male.size());
    }

    private static HomePackage page(String style, List<BookDetailBean> books) {
        HomePackage pak = new HomePackage();
        // Data is an inner class, so it needs pak as its enclosing instance.
        pak.data = pak.new Data();
        pak.data.name = "select";
        // Every page built here has a changes block beside its single section.
        pak.data.changes = new ItemChangeBean();
        HomePackage.Item item = new HomePackage.Item();
        item.styleName = style;
        item.lines = "1";
        item.books = books;
        pak.data.items = Arrays.asList(item);
        return pak;
    }
}
