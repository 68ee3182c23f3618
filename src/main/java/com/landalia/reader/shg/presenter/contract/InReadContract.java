/*
 * Declares the in-reading list: the presenter refreshes collected books and the view gets the list
 * or an error text.
 */
package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.CollBookBean;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;

public interface InReadContract {
    interface Presenter extends BasePresenter<View>{

        void refreshCollBooks();

    }

    interface View extends BaseView{
        void finishRefresh(List<CollBookBean> bean);

        void showErrorTip(String error);
    }
}
