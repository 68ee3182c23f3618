package unnamed;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.ActorBean;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.MineContract;

import android.text.TextUtils;

/**
 * The Mine tab: the signed-in state and user from UserSession, the shelf and reading time kept on
 * the device, and the gold and total reading time from /profile/mine.
 */
public class MinePresenter extends RxPresenter<MineContract.View> implements MineContract.Presenter {

    @Override
    public void start() {
        // Local values are shown first; getProfileMine then replaces gold, reading time and user
        // info from the server.
        isLogin();
        getUserName();
        getUserIcon();
        getBookshelf();
        getUsedTime();
        getTodayRead();
        getProfileMine();
    }

    @Override
    public void isLogin() {
        mView.isLogin(UserSession.isLoggedIn());
    }

    /**
     * Signed out, nothing is asked: a guest has no gold or reading time of their own.
     */
    @Override
    public void getProfileMine() {
        if (!UserSession.isLoggedIn()) {
            mView.onGold("0");
            mView.onTotalRead("0分钟");
            return;
        }
        // Failures are only logged; the view keeps the cached values start put there.
        addDisposable(RemoteRepository.getInstance().getProfileMine()
                .doOnSuccess(data -> {
                    // Stored before the view is updated, so getUserName and getUserIcon below read
                    // the new user.
                    UserSession.saveUserInfo(data.getActor());
                    PreferenceManager.getInstance().putInt("gold", data.getCoins());
                    PreferenceManager.getInstance().putInt("total_read_seconds", data.getTotalReadSeconds());
                })
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(data -> {
                    if (mView == null) {
                        return;
                    }
                    mView.onGold(String.valueOf(data.getCoins()));
                    // Whole minutes, rounded down: 125 seconds show as 2分钟.
                    mView.onTotalRead(data.getTotalReadSeconds() / 60 + "分钟");
                    isLogin();
                    getUserName();
                    getUserIcon();
                }, LogUtils::logError));
    }

    @Override
    public void getUserIcon() {
        // Signed out, the icon URL is null and only the drawable is passed.
        ActorBean user = UserSession.isLoggedIn() ? UserSession.loadUserInfo() : null;
        mView.onUserIcon(R.drawable.user_avatar, user == null ? null : user.getIcon());
    }

    /**
     * The nickname, else the phone; signed out, the invitation to sign in.
     */
    @Override
    public void getUserName() {
        if (!UserSession.isLoggedIn()) {
            mView.onUserName("点击登录");
            return;
        }
        ActorBean user = UserSession.loadUserInfo();
        // An empty nickname falls back to the phone number.
        mView.onUserName(TextUtils.isEmpty(user.getNickName()) ? DateUtils.safeText(user.getPhone()) : user.getNickName());
    }

    @Override
    public void getBookshelf() {
        mView.onBookshelf(String.valueOf(BookDbHelper.getInstance().getCollBooks().size()));
    }

    /**
     * The total reading time of the last profile, until the server gives it again.
     */
    @Override
    public void getUsedTime() {
        // Uses the same rounding down to whole minutes as the profile response.
        mView.onUsedTime(PreferenceManager.getInstance().getInt("total_read_seconds", 0) / 60 + "分钟");
    }

    @Override
    public void getTodayRead() {
        mView.onTodayRead(ReadTimeUtil.INSTANCE.getReadMinutes() + "分钟");
    }
}
