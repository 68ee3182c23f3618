/*
 * Manages the chapter list for a book served over the network and asks the callback to fetch
 * chapters that are near the reader's position and not yet on disk. loadChapters turns the book's
 * chapter beans into TxtChapter entries off the main thread, then publishes them on the main
 * thread. Page moves call one of the cache methods, chosen by mode, and each feeds a window of
 * indexes to cacheRange. cacheRange keeps only the chapters whose file is missing. Chapter files
 * are found through ChapterCacheChecker by book id and title.
 */
package unnamed;

import com.landalia.reader.shg.model.bean.BookChapterBean;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.widget.page.PageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Loader of a book from the server: each chapter is read from its cached file, and chapters not
 * cached yet are asked of the callback.
 */

public class NetPageLoader extends PageViewLoader {



    public NetPageLoader(PageView pageView, CollBookBean collBook, boolean isLocal) {
        super(pageView, collBook, isLocal);
    }

    @Override
    public boolean prevPage() {
        boolean res = super.prevPage();
        // Backward page moves prefetch only when mode is 1.
        if (mode == 1) {
            cachePrev();
        }
        return res;
    }

    @Override
    public boolean nextPage() {
        boolean res = super.nextPage();
        if (mode == 2) {
            cacheNext();
        } else if (mode == 1) {
            cachePrev();
        }
        return res;
    }

    @Override
    public boolean prevChapterPage() {
        boolean res = super.prevChapterPage();
        if (mode == 2) {
            cacheBeforePrev();
        } else if (mode == 1) {
            cachePrev();
        }
        return res;
    }

    @Override
    public void loadChapters() {
        // register chapters
        if (collBook.getBookChapters() == null) return;
        addDisposable(Single.create((SingleOnSubscribe<List<TxtChapter>>) emitter ->
                emitter.onSuccess(toChapterInfos(collBook.getBookChapters())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (Consumer<List<TxtChapter>>) chapters -> {
                            // The list is assigned and chaptersLoaded is set before the callback
                            // runs, so the callback and saveReadingState see the new state.
                            this.chapters = chapters;
                            chaptersLoaded = true;
                            if (callback != null) {
                                callback.onChaptersLoaded(chapters);
                            }
                            if (!isChaptersReady()) {
                                loadCurrentChapter();
                            }
                        }, LogUtils::logError));
    }

    @Override
    public void saveReadingState() {
        super.saveReadingState();

        // Saving is skipped until the chapter list has arrived; the book is marked as not updated
        // and stamped with the current time.
        if (collBook != null && chaptersLoaded) {
            collBook.setIsUpdate(false);
            collBook.setLastRead(
                    DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            BookDbHelper.getInstance().saveCollBook(collBook);
        }
    }

    /**
     * Window chapterIndex-1 to chapterIndex+1, clamped: with index 0 and 5 chapters, start stays 0
     * and end becomes 1.
     */
    public final void cachePrev() {
        if (callback != null) {
            int pos = chapterIndex;
            int start = pos;
            int end = pos;
            if (pos < chapters.size()) {
                end++;
                if (end >= chapters.size()) {
                    end = chapters.size() - 1;
                }
            }
            if (pos != 0) {
                start--;
                if (start < 0) {
                    start = 0;
                }
            }
            cacheRange(start, end);
        }
    }

    public final void cacheNext() {
        if (callback != null) {
            // With index 3 of 5 chapters, start is 4 and end is 5, which is clamped to 4, so only
            // chapter 4 is asked for.
            int start = chapterIndex + 1;
            int end = start + 1;
            if (start >= chapters.size()) return;
            if (end > chapters.size()) {
                end = chapters.size() - 1;
            }
            cacheRange(start, end);
        }
    }

    public final void cacheBeforePrev() {
        if (callback != null) {
            // Covers the two chapters before the current one and the current one, with the start
            // clamped to 0.
            int start = chapterIndex - 2;
            int end = chapterIndex;
            if (start < 0) {
                start = 0;
            }
            cacheRange(start, end);
        }
    }

    public final List<TxtChapter> toChapterInfos(List<BookChapterBean> cs) {
        List<TxtChapter> chapters = new ArrayList<>(cs.size());
        for (BookChapterBean c : cs) {
            TxtChapter chapter = new TxtChapter();
            chapter.bookId = c.getBookId();
            chapter.title = c.getTitle();
            chapter.chapterId = c.getChapterId();
            chapters.add(chapter);
        }
        return chapters;
    }

    @Override
    public BufferedReader openChapterReader(TxtChapter chapter) throws Exception {
        // The chapter file as BookDbHelper.saveToFile writes it.
        File chapterFile = ChapterCacheChecker.getChapterFile(collBook.getBookId(), chapter.title);
        // Returns null when the file is absent, so callers must handle a null reader.
        if (!chapterFile.exists()) return null;

        FileReader fileReader = new FileReader(chapterFile);
        return new BufferedReader(fileReader);
    }

    @Override
    public boolean isChapterCached(TxtChapter chapter) {
        return ChapterCacheChecker.isCached(collBook.getBookId(), chapter.title);
    }

    /**
     * Matching uncached chapters are gathered so the callback is called once per window, never
     * with an empty list.
     */
    public final void cacheRange(int start, int end) {
        if (start < 0) {
            start = 0;
        }
        if (end >= chapters.size()) {
            end = chapters.size() - 1;
        }
        List<TxtChapter> cacheRange = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            TxtChapter chapter = chapters.get(i);
            if (!isChapterCached(chapter)) {
                cacheRange.add(chapter);
            }
        }
        if (!cacheRange.isEmpty()) {
            callback.onChaptersNeedCache(cacheRange);
        }
    }
}
