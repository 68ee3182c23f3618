/*
 * Buys goods and then reads the orders back. buy sends the purchase and passes the result to the
 * view. order fetches a page of orders, and before they reach the view grantAdFree checks the
 * first one. If that order's name contains 广告, its duration is turned into milliseconds by its
 * unit and added to the ad-free time. Errors are logged and shown, and mView is checked for null
 * before each use.
 */
package unnamed;

import com.landalia.reader.shg.model.bean.packages.OrderPackage;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.BuyGoodsContract;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Buys goods for gold, then reads the orders back: the newest order is the one just bought, and
 * its ad-free time is added here.
 */
public class BuyGoodsPresenter extends RxPresenter<BuyGoodsContract.View> implements BuyGoodsContract.Presenter {

    @Override
    public void buy(long id) {
        addDisposable(RemoteRepository.getInstance().buy(id)
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(bean -> {
                    if (mView != null) {
                        mView.finishBuy(bean);
                    }
                }, this::onError));
    }

    @Override
    public void order() {
        addDisposable(RemoteRepository.getInstance().order(1, 20, 0)
                .doOnSuccess(this::grantAdFree)
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(orders -> {
                    if (mView != null) {
                        mView.finishOrder(orders);
                    }
                }, this::onError));
    }

    public void grantAdFree(List<OrderPackage.DataBean> orders) {
        // Only the first order in the list is checked, so an ad-free purchase counts only when it
        // heads the list.
        if (orders != null && orders.size() > 0 && orders.get(0).getName().contains("广告")) {
            OrderPackage.DataBean order = orders.get(0);
            // Example: unit 天 with duration 3 gives TimeUnit.DAYS.toMillis(3) = 259,200,000 ms;
            // any unit other than 天 or 小时 counts as minutes.
            TimeUnit unit = "天".equals(order.getUnit()) ? TimeUnit.DAYS
                    : "小时".equals(order.getUnit()) ? TimeUnit.HOURS : TimeUnit.MINUTES;
            AdFreeManager.addAdFreeTime(unit.toMillis(order.getDuration()));
        }
    }

    public void onError(Throwable throwable) {
        LogUtils.logError(throwable);
        if (mView != null) {
            mView.showError();
        }
    }
}
