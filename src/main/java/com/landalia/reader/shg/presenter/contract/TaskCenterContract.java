package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.ProfileMineBean;

import unnamed.BasePresenter;
import unnamed.BaseView;

/**
 * Contract for the task center.
 */
public interface TaskCenterContract {
    interface Presenter extends BasePresenter<View> {
        void getProfileMine();

        /**
         * The gold amount is passed back in onCheckIn, along with a position that this method does
         * not take.
         */
        void checkIn(String bookshelf, int gold, String taskId);
    }

    interface View extends BaseView {
        void onProfileMine(ProfileMineBean.DataBean data);

        void onCheckIn(boolean success, int gold, int position);
    }
}
