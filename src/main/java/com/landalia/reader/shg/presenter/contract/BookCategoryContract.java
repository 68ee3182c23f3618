/*
 * Declares a paged, filtered book listing: the presenter takes one request per page and the view
 * receives each page's books or a load-more error.
 */
package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.model.bean.SortBookRequestBean;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;

public interface BookCategoryContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * Every filter plus page and size travel in one call, so each further page repeats the
         * whole filter set; minor is a nested Words value, not a string.
         */
        void loadBook(String gender, String major, String complete, SortBookRequestBean.Words minor, String keyword, String type, int page, int size);
    }

    interface View extends BaseView {
        void finishLoad(List<BookDetailBean> books);
        /**
         * Kept apart from finishLoad so a failed extra page can be shown without clearing books
         * already listed.
         */
        void showLoadMoreError();
    }
}
