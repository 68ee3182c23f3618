package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SchedulerTransformer {
    /**
     * Chains subscribeOn and then observeOn onto the upstream in this order, passing the results of Schedulers.io() and
     * AndroidSchedulers.mainThread().
     */
    public static <T> SingleSource<T> applySchedulers(Single<T> upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
