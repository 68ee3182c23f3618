/*
 * Declares search: the presenter asks for hot words, keyword suggestions and books for a query,
 * and the view receives each or a book error.
 */
package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.bean.SearchHotBean;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;

public interface SearchContract {
    interface Presenter extends BasePresenter<View> {
        void searchHotWord();
        void searchKeyWord(String query);
        /**
         * which comes back unchanged in finishBooks, so the view can tell which search the books
         * answer.
         */
        void searchBook(String query, int which);
    }

    interface View extends BaseView {
        void finishHotWords(List<SearchHotBean> items);
        void finishKeyWords(List<String> items);
        void finishBooks(List<CollBookBean> items, int which);
        void errorBooks();
    }
}
