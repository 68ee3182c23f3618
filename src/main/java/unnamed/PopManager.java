/*
 * Singleton that loads stored popups for a client app code, filters them by user type and time
 * window on an IO thread, and shows each match in the host activity on the main thread according
 * to its type. Each popup that is shown gets marked with the time and saved, and later filtering
 * reads that mark. attach must come first to set hostActivity. Both attach and reset dispose
 * pending loads and timers.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.landalia.reader.shg.model.bean.PopBean;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.ui.activity.MainActivity;
import com.landalia.reader.shg.ui.dialog.WindowPagerDialog;
import com.landalia.reader.shg.ui.dialog.WindowSingleDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class PopManager extends DisposableContainer {
    public Activity hostActivity;

    /**
     * Created once, on the first getInstance call, through JVM class initialisation.
     */
    public static class SingletonHolder {
        public static final PopManager instance = new PopManager();

        public static PopManager get() {
            return instance;
        }
    }

    public static PopManager getInstance() {
        return SingletonHolder.get();
    }

    public PopManager() {
    }

    public void attach(String clientAppCode, Activity activity) {
        this.hostActivity = activity;
        // Disposing first stops any loads, fetches and float timers started for an earlier
        // activity.
        clearDisposables();
        loadPops(clientAppCode);
    }

    /**
     * Defaults to false, so nothing is shown until the preference is set to true.
     */
    public final boolean isPrivacyAccepted() {
        return PreferenceManager.getInstance().getBoolean("privacy_policy", false);
    }

    public final void loadPops(String clientAppCode) {
        addDisposable(Observable.<PopBean>create(emitter -> {
            List<PopBean> pops = PopRepository.getInstance().getPops(clientAppCode);
            // For a null or empty list, neither onNext nor onComplete is emitted, so the stream
            // stays open until disposed.
            if (pops != null && pops.size() != 0) {
                for (PopBean pop : pops) {
                    if (matchesUser(pop) && shouldShow(pop)) {
                        emitter.onNext(pop);
                    }
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::showPop));
    }

    /**
     * Logged-in users match only "normal" popups and guests match only "new" ones. Any other user
     * type never matches.
     */
    public final boolean matchesUser(PopBean pop) {
        if (UserSession.isLoggedIn()) {
            if ("normal".equals(pop.getUserType())) {
                return true;
            }
            return false;
        } else if ("new".equals(pop.getUserType())) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean shouldShow(PopBean pop) {
        // Rejects an "everyday" popup already shown today and a "start" popup that was ever shown.
        // Every other popup needs start <= now < stop. For "bfloat", stop moves one minute
        // earlier, matching the one-minute wait in showFloatAfterDelay, so a window ending at
        // 12:00 accepts only times before 11:59.
        if (!"everyday".equals(pop.getPopType()) || !pop.getShown() || !DateUtils.isSameDay(pop.getShownTime().longValue(), System.currentTimeMillis())) {
            if (!"start".equals(pop.getPopType()) || !pop.getShown()) {
                long start = DateUtils.parseTime(pop.getStart(), "yyyy-MM-dd HH:mm:ss");
                long stop = DateUtils.parseTime(pop.getStop(), "yyyy-MM-dd HH:mm:ss");
                if ("bfloat".equals(pop.getRecType())) {
                    stop -= 60000L;
                }
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis < stop && currentTimeMillis >= start) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public void showPop(PopBean pop) {
        // The activity may have closed while popups were loading off the main thread.
        if (this.hostActivity == null || this.hostActivity.isFinishing()) {
            return;
        }
        String type = pop.getRecType();
        boolean shown = false;
        // If privacy is not accepted, the type is unknown, or an "rfloat" popup arrives outside
        // MainActivity, nothing is shown and the popup is not marked, so it can match again later.
        if (isPrivacyAccepted()) {
            if ("pic".equals(type)) {
                new WindowSingleDialog(this.hostActivity, pop).show();
                shown = true;
            } else if ("book".equals(type)) {
                showBookPopup(this.hostActivity, pop);
                shown = true;
            } else if ("bfloat".equals(type)) {
                showFloatAfterDelay(this.hostActivity, pop);
                shown = true;
            } else if ("rfloat".equals(type) && (this.hostActivity instanceof MainActivity)) {
                EventBus.getDefault().post(new PopBeanHolder(pop));
                shown = true;
            }
        }
        if (shown) {
            // The popup is marked when the show is requested, before any book fetch or float delay
            // finishes, so a failed fetch still counts as shown.
            pop.setShown(true);
            pop.setShownTime(System.currentTimeMillis());
            savePop(pop);
        }
    }

    public final void savePop(PopBean pop) {
        PopRepository.getInstance().savePop(pop);
    }

    public final void showBookPopup(final Activity activity, final PopBean pop) {
        addDisposable(RemoteRepository.getInstance().getBookDetails(pop.getBooks()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bookDetails -> {
            new WindowPagerDialog(activity, bookDetails).show();
        }, throwable -> LogUtils.error(throwable)));
    }

    public final void showFloatAfterDelay(final Activity activity, final PopBean pop) {
        // intervalRange with count 1 and a one-minute initial delay emits a single value after a
        // minute and then completes. On completion, the float is shown and its dismissal timer
        // starts.
        addDisposable(Observable.intervalRange(0L, 1L, 1L, 1L, TimeUnit.MINUTES).observeOn(AndroidSchedulers.mainThread()).doOnNext(stay -> {
        }).doOnComplete(() -> {
            LogUtils.debug("停留计时完成");
            View view = FloatViewFactory.create(activity, pop);
            FloatWindowHelper.show(activity, view);
            dismissAfterDelay(activity, view);
        }).subscribe());
    }

    public final void dismissAfterDelay(final Activity activity, final View view) {
        // Same one-shot pattern with a 30-second delay, after which the float view is hidden.
        addDisposable(Observable.intervalRange(0L, 1L, 30L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(stay -> {
        }).doOnComplete(() -> {
            LogUtils.debug("展示计时完成");
            FloatWindowHelper.hide(activity, view);
        }).subscribe());
    }

    public void reset() {
        clearDisposables();
        this.hostActivity = null;
    }
}
