package unnamed;

import java.io.File;

/**
 * Chapter texts are cached one file a chapter, named by the title, in the book's folder (as
 * BookDbHelper.saveToFile writes them).
 */
public class ChapterCacheChecker {
    public static File getChapterFile(String bookId, String title) {
        // Builds the path only and creates no file or folder, so isCached has no side effect.
        return new File(AppCache.BOOK_CACHE_PATH + bookId + File.separator + title + BookUtils.SUFFIX_TXT);
    }

    public static boolean isCached(String bookId, String title) {
        return getChapterFile(bookId, title).exists();
    }
}
