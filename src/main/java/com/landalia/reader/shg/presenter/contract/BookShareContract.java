/*
 * Declares a sharing screen with four presenter methods for getting books, all answered through
 * one finishRefresh callback.
 */
package com.landalia.reader.shg.presenter.contract;

import unnamed.BasePresenter;
import unnamed.BaseView;

public interface BookShareContract {
    interface Presenter extends BasePresenter<View> {
        void getBook();
        void getBooksFromDB();
        void getBooksFromCollect();
        void getBooksFromMain();
    }

    interface View extends BaseView {
        /**
         * Delivers four file names, a numeric code and a share link together in one call.
         */
        void finishRefresh(String fileName1, String fileName2, String fileName3, String fileName4,
            int code, String sharelink);
    }
}
