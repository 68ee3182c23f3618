package unnamed;

import java.io.File;

public class BookUtils {
    public static final String SUFFIX_TXT = ".txt";

    /**
     * The text file of one chapter: BOOK_CACHE_PATH/bookId/fileName.txt, created with its folder
     * when missing. Removing the book deletes the whole bookId folder.
     */
    public static File getBookFile(String bookId, String fileName) {
        // For example, bookId "7" and fileName "12" give BOOK_CACHE_PATH + "7/12.txt".
        return FileUtils.getFile(new File(AppCache.BOOK_CACHE_PATH + bookId + File.separator
                + fileName + SUFFIX_TXT));
    }
}
