/*
 * Declares a report screen whose two presenter requests share the single onDataObtained callback,
 * so the callback itself does not say which request it answers.
 */
package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.BookReportBean;

import unnamed.BasePresenter;
import unnamed.BaseView;

public interface BookReportContract {
    interface Presenter extends BasePresenter<View> {
        void getComplaintReportData();
        void getChapterErrorData();
    }

    interface View extends BaseView {
        void onDataObtained(BookReportBean bookReportBean);
    }
}
