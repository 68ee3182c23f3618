/*
 * Each login screen request goes through RemoteRepository and the scheduler transformer, and its
 * result reaches the view as a success or a message; a reply that comes while the view is null is
 * dropped. Code login and WeChat login share one handler, which on success keeps the phone as the
 * user before telling the view. The profile load stores the user and gold before its subscriber
 * runs.
 */
package unnamed;

import com.landalia.reader.shg.model.bean.ActorBean;
import com.landalia.reader.shg.model.bean.packages.LoginDataPackage;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.LoginContract;

import io.reactivex.Single;

/**
 * Login screen requests: the SMS code, code login, WeChat login, registration and the user's gold.
 */
public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void userRegister(String mobile, String code, String agent, String password) {
        // The repository takes agent, mobile, password and code, which is not the order of this
        // method's parameters.
        addDisposable(RemoteRepository.getInstance().userRegister(agent, mobile, password, code)
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(bean -> {
                    // A reply that arrives when no view is attached is dropped.
                    if (mView == null) {
                        return;
                    }
                    if (bean != null && bean.isSuccess()) {
                        mView.succeedRegister();
                    } else {
                        // A null bean falls back to a fixed failure text; otherwise the server's
                        // message is shown, and that message may itself be null.
                        mView.errorRegister(bean == null ? "注册失败" : bean.getMessage());
                    }
                }, throwable -> {
                    LogUtils.logError(throwable);
                    if (mView != null) {
                        mView.errorRegister("注册失败");
                    }
                }));
    }

    /**
     * Signs in with the SMS code; the phone is kept as the user until the profile is loaded, so
     * the session counts as signed in at once.
     */
    @Override
    public void userLogin(String mobile, String password) {
        login(RemoteRepository.getInstance().userLogin(mobile, password), "phone", mobile);
    }

    /**
     * The WeChat account was already kept by UserSession.saveThirdPartyInfo.
     */
    @Override
    public void thirdLogin(String type, String uid) {
        login(RemoteRepository.getInstance().thirdLogin(uid, type), type, null);
    }

    /**
     * type is passed to succeedLogin unchanged ("phone" for the code login); phone is non-null
     * only for the code login, so only that login saves an ActorBean.
     */
    private void login(Single<LoginDataPackage> request, String type, String phone) {
        addDisposable(request
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(ldp -> {
                    if (mView == null) {
                        return;
                    }
                    // Success needs both the flag and a data package, so a success flag with null
                    // data is treated as a failure.
                    if (ldp.isSuccess() && ldp.getData() != null) {
                        if (phone != null) {
                            // The actor saved here carries only the phone; refreshUserInfo later
                            // saves the full profile.
                            ActorBean actor = new ActorBean();
                            actor.phone = phone;
                            UserSession.saveUserInfo(actor);
                        }
                        mView.succeedLogin(ldp.getData(), type);
                    } else {
                        mView.errorLogin(ldp.getMessage() == null ? "登录失败" : ldp.getMessage());
                    }
                }, throwable -> {
                    LogUtils.logError(throwable);
                    if (mView != null) {
                        mView.errorLogin("登录失败");
                    }
                }));
    }

    @Override
    public void refreshAuthCode(String mobile) {
        addDisposable(RemoteRepository.getInstance().getLoginAuthCode(mobile)
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(acp -> {
                    if (mView == null) {
                        return;
                    }
                    if (acp.isSuccess()) {
                        mView.succeedAuthCode(acp.getData());
                    } else {
                        mView.errorAuthCode(acp.getMessage());
                    }
                }, throwable -> {
                    LogUtils.logError(throwable);
                    if (mView != null) {
                        // A network error shows the throwable's message, which can be null.
                        mView.errorAuthCode(throwable.getMessage());
                    }
                }));
    }

    /**
     * Loads the signed-in user (the token is sent with every request), keeps it and its gold, and
     * reports the gold.
     */
    @Override
    public void refreshUserInfo(String token) {
        addDisposable(RemoteRepository.getInstance().getProfileMine()
                .doOnSuccess(data -> {
                    UserSession.saveUserInfo(data.getActor());
                    // The gold is kept as an int under the prefs key gold; the view gets the same
                    // number as text.
                    PreferenceManager.getInstance().putInt("gold", data.getCoins());
                })
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(data -> {
                    if (mView != null) {
                        mView.successUserInfo(String.valueOf(data.getCoins()));
                    }
                }, throwable -> {
                    LogUtils.logError(throwable);
                    if (mView != null) {
                        mView.errorUserInfo();
                    }
                }));
    }
}
