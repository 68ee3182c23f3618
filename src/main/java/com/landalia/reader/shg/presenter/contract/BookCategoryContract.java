package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.model.bean.SortBookRequestBean;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;

public interface BookCategoryContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * The parameter named which is handed back by no callback here, so the view cannot match a
         * result to a request from it.
         */
        void loadBook(String tabType, String gender, String major, SortBookRequestBean.Words minor, String start, String type, int limit, int which);
    }

    interface View extends BaseView {
        void finishLoad(List<BookDetailBean> books);
        /**
         * Reports failure of a later page load; a first load that fails is not given its own
         * callback here.
         */
        void showLoadMoreError();
    }
}
