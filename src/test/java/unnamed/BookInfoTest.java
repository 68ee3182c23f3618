package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A book record takes each builder value into its own field, and the builder's defaults.
 */
public class BookInfoTest {

    @Test
    public void eachBuilderValueLandsInItsOwnField() {
        BookInfo.Builder builder = new BookInfo.Builder().setAuthor("苏晴").setCoverUrl("/cover/1004.png");
        builder.source = "server";
        BookInfo book = builder.build();
        assertEquals("苏晴", book.getAuthor());
        assertEquals("server", book.getSource());
        assertEquals("/cover/1004.png", book.getCoverUrl());
        assertTrue(book.isVisible());
        assertTrue(book.isSearchable());
        assertFalse(book.isFeatured());
    }
}
