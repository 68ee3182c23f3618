package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.FlowAccountBean;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;

/**
 * Contract for account flow records, filtered by an int type.
 */
public interface FlowAccountContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * The values of type are not defined in this contract.
         */
        void flowAccount(int type);
    }

    interface View extends BaseView {
        void onFlowAccount(List<FlowAccountBean.DataBean> detailedData);
    }
}
