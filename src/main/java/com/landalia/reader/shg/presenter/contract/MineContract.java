package com.landalia.reader.shg.presenter.contract;

import androidx.annotation.DrawableRes;

import unnamed.BasePresenter;
import unnamed.BaseView;

/**
 * Contract for the profile screen.
 */
public interface MineContract {

    interface Presenter extends BasePresenter<View> {
        void isLogin();

        void getProfileMine();

        /**
         * Presumably starts loading every statistic, each of which has its own callback.
         */
        void start();

        void getUserIcon();

        void getUserName();

        void getBookshelf();

        void getUsedTime();

        void getTodayRead();
    }

    /**
     * Every statistic arrives as a display string, despite the parameter being named date.
     */
    interface View extends BaseView {
        void onBookshelf(String date);

        void onTotalRead(String date);

        void onGold(String date);

        void onUsedTime(String date);

        void onTodayRead(String date);

        void isLogin(boolean isLogin);

        void onUserName(String userName);

        /**
         * Passes both a drawable resource id and an image url, so the view can show either a local
         * or a remote icon.
         */
        void onUserIcon(@DrawableRes int resId, String imgUrl);
    }
}
