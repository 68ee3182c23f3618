/*
 * Declares the gold exchange screen: one presenter request refreshes goods and the view receives
 * them as a single GoodsSortPackage.
 */
package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.packages.GoodsSortPackage;

import unnamed.BasePresenter;
import unnamed.BaseView;

public interface GoldExchangeContract {
    interface Presenter extends BasePresenter<View>{

        void refreshGoods();

    }

    interface View extends BaseView{

        void finishGoods(GoodsSortPackage bean);

    }
}
