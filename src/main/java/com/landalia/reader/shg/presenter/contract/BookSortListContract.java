/*
 * Declares a sorted book list with separate refresh and load-more requests, each matched by its
 * own view callback, plus a load error callback.
 */
package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.SortBookBean;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;

public interface BookSortListContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * Same parameters as loadSortBook; start and limit give the offset and page size.
         */
        void refreshSortBook(String gender, String type, int start, int limit);

        void loadSortBook(String gender, String type, int start, int limit);
    }

    interface View extends BaseView {

        /**
         * Only the load-more path has an error callback here.
         */
        void showLoadError();

        void finishRefresh(List<SortBookBean> books);

        void finishLoad(List<SortBookBean> books);
    }
}
