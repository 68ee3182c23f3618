package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.bean.StoreTabTopBean;
import com.landalia.reader.shg.model.bean.packages.HomeDataPackage;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;

/**
 * Contract for the home web screen.
 */
public interface HomeWebContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * position is the tab's index: the first tab's list also updates the stored pops, and
         * firstLoad tells them whether this is the page's first load.
         */
        void loadBookList(String cat, int position, StoreTabTopBean storeTabTopBean, boolean firstLoad);

        /**
         * Result arrives through finishRefresh as a list of books.
         */
        void refreshBookDetail(String bookId);

        void loadCollectBooks();

        void removeCollectBook(String bookId);

        void addCollectBook(String bookId);
    }

    /**
     * Removing and adding a collected book each have their own completion callback.
     */
    interface View extends BaseView {
        void finishRefresh(List<CollBookBean> collBookBeans);

        void finishLoadBookList(HomeDataPackage info);

        /**
         * Errors from every request share this one callback.
         */
        void showErrorTip(String error);

        // finish removing collect book...

        void finishRemove();

        void finishAddCollectBook();
    }
}
