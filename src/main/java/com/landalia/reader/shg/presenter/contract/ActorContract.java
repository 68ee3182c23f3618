/*
 * Declares the actor screen's presenter and view pair, tied together through BasePresenter's type
 * parameter; the presenter methods return void, so loaded or saved data must reach the screen by
 * another path such as these View callbacks.
 */
package com.landalia.reader.shg.presenter.contract;

import com.landalia.reader.shg.model.bean.ActorBean;

import unnamed.BasePresenter;
import unnamed.BaseView;

public interface ActorContract {
    interface Presenter extends BasePresenter<View> {
        void loadActor();
        void updateActor(ActorBean actorBean);
    }

    interface View extends BaseView {
        void finishLoadActor(ActorBean bean);
        /**
         * Carries only a success flag, not the saved bean.
         */
        void finishUpdateActor(boolean success);
    }
}
