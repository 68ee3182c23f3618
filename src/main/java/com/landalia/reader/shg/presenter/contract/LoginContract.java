/*
 * Declares login and registration: the presenter registers, logs in by mobile and password or by a
 * third-party type and uid, requests an auth code and refreshes user info by token. Each outcome
 * has its own success or error callback on the view.
 */
package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.packages.LoginDataBean;

import unnamed.BasePresenter;
import unnamed.BaseView;

public interface LoginContract {
    interface Presenter extends BasePresenter<View> {
        void userRegister(String mobile, String code, String agent, String password);
        void userLogin(String mobile, String password);
        void thirdLogin(String type, String uid);
        void refreshAuthCode(String mobile);
        void refreshUserInfo(String token);
    }

    interface View extends BaseView {
        void errorRegister(String error);
        void errorLogin(String error);
        void succeedAuthCode(String message);
        void errorAuthCode(String message);
        /**
         * type lets one callback serve both mobile and third-party logins.
         */
        void succeedLogin(LoginDataBean data, String type);
        void succeedRegister();
        void errorUserInfo();
        /**
         * The balance is handed over as a String.
         */
        void successUserInfo(String money);
    }
}
