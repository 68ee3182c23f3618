package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.FlowAccountBean;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;

/**
 * Contract for account flow records, loaded a page at a time.
 */
public interface FlowAccountContract {
    interface Presenter extends BasePresenter<View> {
        void flowAccount(int page);
    }

    interface View extends BaseView {
        void onFlowAccount(List<FlowAccountBean.DataBean> detailedData);
    }
}
