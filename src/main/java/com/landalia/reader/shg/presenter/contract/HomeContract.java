/*
 * Declares the home screen's store tab contract: tabs can be loaded, refreshed or saved, with the
 * view receiving the tab list, a save notice or an error text.
 */
package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.StoreTabBean;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;

public interface HomeContract {
    interface Presenter extends BasePresenter<View> {
        void loadStoreTabs();

        /**
         * Takes the full tab list to store, and finishUpdate carries no data back.
         */
        void updateStoreTabs(List<StoreTabBean> bean);

        void refreshStoreTabs();
    }

    interface View extends BaseView {
        void finishRefresh(List<StoreTabBean> bean);

        void finishUpdate();

        void showErrorTip(String error);
    }
}
