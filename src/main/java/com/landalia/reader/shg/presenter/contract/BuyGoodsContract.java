/*
 * Declares the goods purchase contract: the presenter fetches orders and buys an item by id, and
 * the view receives the order list and the purchase result.
 */
package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.BaseBean;
import com.landalia.reader.shg.model.bean.packages.OrderPackage;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;

public interface BuyGoodsContract {
    interface Presenter extends BasePresenter<View> {
        void order();

        void buy(long id);
    }

    interface View extends BaseView {
        void finishOrder(List<OrderPackage.DataBean> data);
        /**
         * The purchase answer comes back as a raw BaseBean.
         */
        void finishBuy(BaseBean data);
    }
}
