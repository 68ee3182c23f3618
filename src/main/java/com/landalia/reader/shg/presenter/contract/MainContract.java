/*
 * Declares the main screen contract: book details by id, loading and adding collected books and an
 * app update check, with callbacks for the book list, an added book, the recent-book flag and
 * update data.
 */
package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.AppUpdateBean;
import com.landalia.reader.shg.model.bean.CollBookBean;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;

public interface MainContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * Answered through finishRefresh, which takes a list of CollBookBean.
         */
        void refreshBookDetail(String bookId);

        void loadCollectBooks();

        void addCollectBook(String bookId);

        void update();
    }

    interface View extends BaseView {
        void finishRefresh(List<CollBookBean> collBookBeans);

        void finishAddCollectBook();

        /**
         * Reports only whether the shelf holds a recently read book, not the books.
         */
        void finishLoadCollectBook(boolean hasRecentBook);

        /**
         * Receives the update data bean for the view to act on.
         */
        void onUpdate(AppUpdateBean.DataBean data);
    }
}
