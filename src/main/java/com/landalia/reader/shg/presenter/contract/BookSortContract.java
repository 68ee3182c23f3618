/*
 * Declares the book sort screen: one request refreshes the sort categories and another fetches
 * books by sort type and gender, with one callback for each.
 */
package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.BookSortBean;
import com.landalia.reader.shg.model.bean.packages.SearchDetailResult;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;

public interface BookSortContract {
    interface Presenter extends BasePresenter<View> {

        void refreshSortBean();

        /**
         * Both keys are plain strings, so their accepted values are set by the presenter
         * implementation.
         */
        void fetchByKey(String sortType, String gender);
    }

    interface View extends BaseView {

        void finishRefresh(List<BookSortBean> list);

        /**
         * Books arrive as SearchDetailResult.Book items, not BookSortBean.
         */
        void receiveBook(List<SearchDetailResult.Book> list);
    }
}
