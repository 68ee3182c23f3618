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
         * Signs in for date; type comes back in onCheckIn with the gold earned.
         */
        void checkIn(String date, int type, String source);
    }

    interface View extends BaseView {
        void onProfileMine(ProfileMineBean.DataBean data);

        void onCheckIn(boolean success, int type, int gold);
    }
}
