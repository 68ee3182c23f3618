package unnamed;

import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.pay.ali.OrderBean;
import com.landalia.reader.shg.pay.ali.PayParam;
import com.landalia.reader.shg.presenter.contract.VipContract;

/**
 * Creates the pay server's order for a VIP period, then asks it whether the order was paid.
 */
public class VipPresenter extends RxPresenter<VipContract.View> implements VipContract.Presenter {

    /**
     * The user id, the VIP period's name and its price in fen.
     */
    @Override
    public void getOrderInfo(String memo, String pid, int index) {
        OrderBean.OrderinfoBean info = new OrderBean.OrderinfoBean();
        info.setPid(pid);
        // The name and the description both repeat the pid.
        info.setPname(pid);
        info.setPdesc(pid);
        // The amount is in fen, passed on as given: 600 is 6.00 yuan.
        info.setAmount(index);
        OrderBean orderBean = new OrderBean();
        orderBean.setCpuserid(memo);
        orderBean.setOrderinfo(info);
        addDisposable(RemoteRepository.getInstance().getOrderInfo(orderBean)
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(resBean -> {
                    if (mView != null) {
                        mView.onOrderInfo(resBean);
                    }
                }, this::onError));
    }

    /**
     * The user id and the order id.
     */
    @Override
    public void getPayResult(String out_trade_no, String pid) {
        PayParam payParam = new PayParam();
        payParam.setCpuid(out_trade_no);
        payParam.setOrderid(pid);
        addDisposable(RemoteRepository.getInstance().getPayResult(payParam)
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(payResult2 -> {
                    if (mView != null) {
                        mView.onPayResult(payResult2);
                    }
                }, this::onError));
    }

    /**
     * Shared error path of both requests: log the error, then call showError if a view is
     * attached.
     */
    public void onError(Throwable throwable) {
        LogUtils.logError(throwable);
        if (mView != null) {
            mView.showError();
        }
    }
}
