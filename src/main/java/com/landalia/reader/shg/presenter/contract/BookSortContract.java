package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.BookSortBean;
import com.landalia.reader.shg.model.bean.packages.SearchDetailResult;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;

/**
 * Sort categories come back through finishRefresh; key-value lookups come back through
 * receiveBook.
 */
public interface BookSortContract {
    interface Presenter extends BasePresenter<View> {

        void refreshSortBean();

        /**
         * Takes a free-form key and value pair; the keys it accepts are not listed in this
         * contract.
         */
        void fetchByKey(String key, String value);
    }

    interface View extends BaseView {

        void finishRefresh(List<BookSortBean> list);

        void receiveBook(List<SearchDetailResult.Book> list);
    }
}
