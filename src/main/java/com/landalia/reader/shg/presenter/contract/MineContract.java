/*
 * Declares the profile screen: presenter requests each fetch one piece such as login state, user
 * icon, name or shelf and reading statistics.
 */
package com.landalia.reader.shg.presenter.contract;

import androidx.annotation.DrawableRes;

import unnamed.BasePresenter;
import unnamed.BaseView;

public interface MineContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * Shares its name with View.isLogin, which carries the boolean answer.
         */
        void isLogin();

        void getProfileMine();

        void start();

        void getUserIcon();

        void getUserName();

        void getBookshelf();

        void getUsedTime();

        void getTodayRead();
    }

    /**
     * Every statistic arrives as a display string.
     */
    interface View extends BaseView {
        void onBookshelf(String text);

        void onTotalRead(String text);

        void onGold(String text);

        void onUsedTime(String text);

        void onTodayRead(String text);

        void isLogin(boolean isLogin);

        void onUserName(String userName);

        /**
         * Gives both a drawable resource id and an image URL, so the view can pick either.
         */
        void onUserIcon(@DrawableRes int resId, String imgUrl);
    }
}
