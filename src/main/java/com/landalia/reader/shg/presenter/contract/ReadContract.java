/*
 * Declares the reading screen: the presenter loads a book's chapter list, pages through a
 * category, downloads a TTS plugin and loads chapter contents.
 */
package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.BookChapterBean;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;
import unnamed.TxtChapter;

public interface ReadContract {
    interface Presenter extends BasePresenter<View> {
        void loadCategory(String bookId);
        /**
         * start and limit page the category by offset and count from baseUrl.
         */
        void loadPageCategory(String baseUrl, int start, int limit);
        void downloadBdTtsPlugin();

        void loadChapter(String baseUrl, List<TxtChapter> chapterItems);
    }

    interface View extends BaseView {
        void showCategory(List<BookChapterBean> bookChapterBeans);
        void finishChapter();
        void errorChapter();

        /**
         * Reports whether the plugin exists after the download request.
         */
        void finishBdTtsPlugin(boolean exist);
    }
}
