package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.BookChapterBean;
import com.landalia.reader.shg.model.bean.ChapterInfoBean;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;

/**
 * A second reading contract that loads chapter info keyed by key.
 */
public interface ReadContract2 {
    interface Presenter extends BasePresenter<View> {
        void loadChapters(String bookId);
        /**
         * Loads the chapter at currentChapter plus futureCount following chapters, presumably to
         * prefetch.
         */
        void loadChapterInfo(String key, List<BookChapterBean> chapters, int currentChapter, int futureCount);
        void loadChapterInfoList(String key, List<BookChapterBean> chapters);
    }

    interface View extends BaseView {
        void onChapters(List<BookChapterBean> chapters);
        /**
         * The chapter index comes back with the info, because results may arrive out of order.
         */
        void onChapterInfo(ChapterInfoBean chapterInfo, int chapter);
    }
}
