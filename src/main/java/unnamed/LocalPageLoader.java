/*
 * Builds the chapter list from the book's stored chapter beans. It then reads one chapter at a
 * time by seeking to the chapter's start byte in the file and decoding exactly end minus start
 * bytes as UTF-8.
 */
package unnamed;

import com.landalia.reader.shg.model.bean.BookChapterBean;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.widget.page.PageView;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * Loader of a local TXT book: the book's path is kept in its cover field, and each chapter is
 * the byte range start..end of that file.
 */
public class LocalPageLoader extends PageViewLoader {

    public LocalPageLoader(PageView pageView, CollBookBean collBook, boolean isCollected) {
        super(pageView, collBook, isCollected);
    }

    @Override
    public void loadChapters() {
        // A book with no chapter beans gets an empty list, which is still marked loaded and
        // reported to the callback.
        List<TxtChapter> list = new ArrayList<>();
        if (collBook.getBookChapters() != null) {
            for (BookChapterBean c : collBook.getBookChapters()) {
                TxtChapter chapter = new TxtChapter();
                chapter.bookId = c.getBookId();
                chapter.chapterId = c.getChapterId();
                chapter.title = c.getTitle();
                chapter.start = c.getStart();
                chapter.end = c.getEnd();
                list.add(chapter);
            }
        }
        chapters = list;
        chaptersLoaded = true;
        if (callback != null) {
            callback.onChaptersLoaded(chapters);
        }
        loadCurrentChapter();
    }

    @Override
    public BufferedReader openChapterReader(TxtChapter chapter) throws Exception {
        File file = new File(collBook.getCover());
        // A missing file yields null instead of a reader.
        if (!file.exists()) return null;
        // The whole range is read into memory: start 1000 and end 4000 give a 3000-byte buffer,
        // which readFully fills completely or else throws EOFException if the file ends first.
        byte[] content = new byte[(int) (chapter.end - chapter.start)];
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            raf.seek(chapter.start);
            raf.readFully(content);
        }
        return new BufferedReader(new InputStreamReader(new ByteArrayInputStream(content), "UTF-8"));
    }

    @Override
    public boolean isChapterCached(TxtChapter chapter) {
        // Every chapter counts as cached while the file exists, since all chapters are read from
        // that one file.
        return new File(collBook.getCover()).exists();
    }
}
