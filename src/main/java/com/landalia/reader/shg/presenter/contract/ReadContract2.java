package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.BookChapterBean;
import com.landalia.reader.shg.model.bean.ChapterInfoBean;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;

/**
 * A second reading contract that loads chapter info by book id.
 */
public interface ReadContract2 {
    interface Presenter extends BasePresenter<View> {
        void loadChapters(String bookId);
        /**
         * Loads the chapter at chapterIndex and caches the two chapters on each side of it; status
         * comes back with the result in onChapterInfo.
         */
        void loadChapterInfo(String bookId, List<BookChapterBean> chapters, int chapterIndex, int status);
        void loadChapterInfoList(String bookId, List<BookChapterBean> chapters);
    }

    interface View extends BaseView {
        void onChapters(List<BookChapterBean> chapters);
        /**
         * status is the one given to loadChapterInfo, telling which load the result answers.
         */
        void onChapterInfo(ChapterInfoBean chapterInfo, int status);
    }
}
