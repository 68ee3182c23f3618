/*
 * Declares the splash screen's presenter requests for store tabs and one tab's book list.
 */
package com.landalia.reader.shg.presenter.contract;

import unnamed.BasePresenter;
import unnamed.BaseView;

public interface SplashContract {
    interface Presenter extends BasePresenter<View> {
        void getStoreTabs();

        void loadBookList(String storeTab);
    }

    /**
     * Declares no callbacks, so results reach the screen only through BaseView's methods or other
     * paths.
     */
    interface View extends BaseView {
    }
}
