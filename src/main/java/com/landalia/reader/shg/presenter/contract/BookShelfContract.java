/*
 * Declares the bookshelf contract: the presenter loads a banner, the collected books and a tab's
 * books, and adds or removes a collected book by id. The view receives the banner list, a
 * BookShelfPackage on refresh, a plain book list for a tab, an error text and a removal notice.
 */
package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.bean.ReadBannerBean;
import com.landalia.reader.shg.model.bean.StoreTabBean;
import com.landalia.reader.shg.model.bean.packages.BookShelfPackage;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;

public interface BookShelfContract {
    interface Presenter extends BasePresenter<View> {
        void loadBanner();

        void loadCollectBooks();

        void loadBooks(StoreTabBean bean);

        /**
         * Collected books are addressed by id alone here, unlike the CollBookBean used elsewhere.
         */
        void removeCollectBook(String bookId);

        void addCollectBook(String bookId);
    }

    interface View extends BaseView {
        void finishBanner(List<ReadBannerBean> bean);

        /**
         * Refresh delivers a whole BookShelfPackage, while finishLoadBooks gets a plain list.
         */
        void finishRefresh(BookShelfPackage bean);

        void showErrorTip(String error);

        // finish removing collect book...

        void finishRemove();

        void finishLoadBooks(List<CollBookBean> bean);
    }
}
