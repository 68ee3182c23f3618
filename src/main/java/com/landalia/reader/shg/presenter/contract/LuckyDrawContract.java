/*
 * Declares the lucky draw screen: the presenter fetches lottery config, remaining draws and a draw
 * result by lottery id, plus recommended books and reading records.
 */
package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.BookCollectRecordBean;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.BaseView;
import unnamed.HomeListItem;

public interface LuckyDrawContract {
    interface Presenter extends BasePresenter<View> {
        void getLotteryConfig();
        void getLotteryRemain(long lottery_id);
        /**
         * base_time is a flag and roll_type a long; both are passed through as given.
         */
        void getLotteryResult(long lottery_id, boolean base_time, long roll_type);
        void loadRecommendBookList();
        void loadReadRecord();
    }

    interface View extends BaseView {
        /**
         * These three callbacks carry no data, so the view must read results from state outside
         * them.
         */
        void onLotteryConfig();
        void onLotteryRemain();
        void onLotteryResult();
        void onRecommendBookList(List<HomeListItem> homeListItems);
        void onReadRecord(BookCollectRecordBean bookCollectRecordBean);
    }
}
