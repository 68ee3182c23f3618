/*
 * Builds a dialog on the given activity, titles it for the phone or the read-time lottery, moves
 * the ad view into its slot, and wires the draw and close buttons. A draw checks today's chances
 * in LotteryManager and allows one request at a time. It picks a prize locally and asks the server
 * to confirm it; the answer updates the chances and goes to the callback.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.Lottery;
import com.landalia.reader.shg.model.remote.RemoteRepository;

import io.reactivex.disposables.Disposable;

/**
 * One lottery of the lucky draw: each tap draws a prize, which counts only once the server accepts
 * the draw; the server's refusal means no draws are left today. A feed ad shows below.
 */
public class LotteryDialog {
    /** Gets the prize of an accepted draw, or null when only the chances left changed. */
    public interface Callback {
        void onLottery(Lottery lottery);
    }

    public Activity mActivity;
    public boolean mIsPhone;
    public Callback mCallback;
    public Dialog mDialog;
    public TextView mTvPrize;
    public Disposable mDisposable;

    public LotteryDialog(Activity activity, View adView, boolean isPhone, Callback callback) {
        mActivity = activity;
        mIsPhone = isPhone;
        mCallback = callback;
        mDialog = new Dialog(activity);
        mDialog.setContentView(R.layout.dialog_lottery);
        ((TextView) mDialog.findViewById(R.id.tv_lottery_title)).setText(isPhone ? "看小说送手机" : "阅读时长抽奖");
        mTvPrize = mDialog.findViewById(R.id.tv_lottery_prize);
        if (adView != null) {
            // A view can have only one parent, so the ad is detached from its old one first;
            // otherwise addView throws IllegalStateException.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            ((FrameLayout) mDialog.findViewById(R.id.layout_lottery_ad)).addView(adView);
        }
        mDialog.findViewById(R.id.tv_lottery_draw).setOnClickListener(v -> draw());
        mDialog.findViewById(R.id.tv_lottery_close).setOnClickListener(v -> mDialog.dismiss());
        // Disposing on dismiss keeps a late draw reply from reaching the closed dialog and the
        // callback.
        mDialog.setOnDismissListener(d -> {
            if (mDisposable != null) {
                mDisposable.dispose();
            }
        });
    }

    public void showDialog() {
        mDialog.show();
    }

    private void draw() {
        int remain = mIsPhone ? LotteryManager.getPhoneLotteryRemain() : LotteryManager.getReadTimeLotteryRemain();
        // Chances are read from prefs on each tap rather than held here, so the count reflects
        // every accepted or refused draw.
        if (remain <= 0) {
            ToastUtil.show("今天的抽奖机会已用完！");
            return;
        }
        // While a request is still running, further taps are ignored, so one run of taps cannot
        // send two draws.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            return;
        }
        // The prize is chosen here before the server is asked, and its place in mLotteries is what
        // gets sent: the prize at index 2 is sent as 3.
        Lottery lottery = Lottery.randomLottery();
        long lotteryId = mIsPhone ? LotteryManager.PHONE_LOTTERY_ID : LotteryManager.READ_TIME_LOTTERY_ID;
        // Prize ids are the 1-based places in the prize list.
        mDisposable = RemoteRepository.getInstance().lotteryResult(lotteryId, true, Lottery.mLotteries.indexOf(lottery) + 1)
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(bean -> {
                    // The chances are updated before the dialog and callback, and a refusal sets
                    // them to 0, so the next tap stops at the remain check.
                    LotteryManager.onLotteryDrawn(mIsPhone, bean.isSuccess());
                    if (bean.isSuccess()) {
                        mTvPrize.setText("恭喜获得：" + lottery.getName());
                        mCallback.onLottery(lottery);
                    } else {
                        ToastUtil.show(bean.getMessage());
                        mCallback.onLottery(null);
                    }
                }, throwable -> {
                    // A failed request leaves the chances untouched, so the same draw can be tried
                    // again.
                    LogUtils.logError(throwable);
                    ToastUtil.show("抽奖失败，请稍后再试");
                });
    }
}
