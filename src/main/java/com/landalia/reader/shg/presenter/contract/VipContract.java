/*
 * Declares VIP payment: the presenter fetches order info and then pay results by trade number, and
 * the view receives each.
 */
package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.pay.ali.OrderResult;
import com.landalia.reader.shg.pay.ali.PayResult2;

import unnamed.BasePresenter;
import unnamed.BaseView;

public interface VipContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * index is passed alongside memo and pid when building the order.
         */
        void getOrderInfo(String memo, String pid, int index);
        void getPayResult(String out_trade_no, String pid);
    }

    interface View extends BaseView {
        void onOrderInfo(OrderResult.ResBean resBean);
        void onPayResult(PayResult2 payResult2);
    }
}
