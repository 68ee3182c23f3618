/*
 * Lets a logged-in user buy a membership through Alipay and shows whether membership is currently
 * active. Tapping the open button takes the selected option from the adapter and asks the
 * presenter for an order, onOrderInfo keeps the order id and starts payV2, and payV2 runs the
 * Alipay task on a worker thread and posts the result to mHandler. On a success status the handler
 * saves a pending record in preferences and asks the presenter to confirm the order. onPayResult
 * clears that record, extends ad-free time and stores the expiry that setVipStatus reads. userId,
 * payBean and orderId are shared across these steps, so each must be set before the step that
 * reads it.
 */
package com.landalia.reader.shg.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.ActorBean;
import com.landalia.reader.shg.model.bean.PayBean;
import com.landalia.reader.shg.pay.ali.OrderResult;
import com.landalia.reader.shg.pay.ali.PayResult;
import com.landalia.reader.shg.pay.ali.PayResult2;
import com.landalia.reader.shg.pay.ali.PayResultRetry;
import com.landalia.reader.shg.presenter.contract.VipContract;
import com.landalia.reader.shg.ui.adapter.PayAdapter;
import com.landalia.reader.shg.ui.base.BaseMVPActivity;
import com.coorchice.library.SuperTextView;

import java.util.Map;

import unnamed.AdFreeManager;
import unnamed.DateUtils;
import unnamed.LogUtils;
import unnamed.PreferenceManager;
import unnamed.ToastUtil;
import unnamed.UserSession;
import unnamed.VipPresenter;
import com.bumptech.glide.Glide;

public class VipActivity extends BaseMVPActivity<VipContract.Presenter> implements VipContract.View {

    /**
     * Message.what tag that payV2 sets and mHandler checks, so the handler only treats Alipay
     * results as payments.
     */
    public static final int SDK_PAY_FLAG = 1;

    // 支付选项列表
    @BindView(R.id.rv_pay_list)
    public RecyclerView mRvPayList;

    //开通vip button
    @BindView(R.id.tv_open_vip)
    public SuperTextView mTvOpenVip;

    //用户头像
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;

    //用户名
    @BindView(R.id.tv_user_name)
    public TextView mTvUserName;

    //是否是会员
    @BindView(R.id.tv_vip_status)
    public TextView mTvVipStatus;

    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;

    public PayAdapter mPayAdapter;

    public PayBean payBean;

    public String orderId;

    public boolean mIsLogin;

    public String userId;

    /**
     * Built on the main thread with the default constructor, so it runs on the main looper and
     * lets payV2's worker thread hand its result back for view updates.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // The record is saved with its waiting flag set before the server check, so
                    // checkPayResult can re-query the order on a later start if onPayResult never
                    // arrives.
                    PayResultRetry payResultRetry = getPayResultRetry(true);
                    PreferenceManager.getInstance().putObject("shared_wait_open_vip", payResultRetry);
                    LogUtils.log(getString(R.string.pay_success) + payResult);
                    mProgressBar.setVisibility(View.VISIBLE);
                    // orderId here is the one stored by onOrderInfo for the order that was just
                    // paid.
                    mPresenter.getPayResult(userId, orderId);
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    LogUtils.log(getString(R.string.pay_failed) + payResult);
                    ToastUtil.show(getString(R.string.pay_failed));
                }
            }
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_vip;
    }

    private void checkPayResult() {
        // Re-queries only when a saved record is still waiting, belongs to the current user and
        // its retry time is over 8 hours (28,800,000 ms) old; records written by getPayResultRetry
        // carry a retry time of 0, so the elapsed time is the whole epoch clock.
        PayResultRetry payResultRetry = PreferenceManager.getInstance().getObject("shared_wait_open_vip", PayResultRetry.class);
        if (payResultRetry != null) {
            if (payResultRetry.isWaitOpenVip() && payResultRetry.getUserId().equals(userId) && (System.currentTimeMillis() - payResultRetry.getRetryTime() > 8 * 60 * 60 * 1000)) {
                mPresenter.getPayResult(payResultRetry.getUserId(), payResultRetry.getOrderId());
            }
        }
    }

    @Override
    public VipContract.Presenter bindPresenter() {
        return new VipPresenter();
    }

    private PayResultRetry getPayResultRetry(boolean retry) {
        // payBean must already be set by requestOrderInfo, because its name is stored with the
        // record.
        PayResultRetry payResultRetry = new PayResultRetry(userId, orderId, payBean.getName(), retry, 0L);
        return payResultRetry;
    }

    private void requestOrderInfo() {
        // Kept in a field because onPayResult later maps this option's name to a membership
        // length.
        payBean = mPayAdapter.getSelectedPayBean();
        mPresenter.getOrderInfo(userId, payBean.getName(), payBean.getCurrentPrice());
    }

    @Override
    public void processLogic() {
        super.processLogic();
        setLoginStatus();
        // userId only gets a value from setLoginStatus when logged in, so the status and
        // pending-order checks are skipped otherwise.
        if (mIsLogin) {
            setVipStatus();
            checkPayResult();
        }
    }

    @Override
    public void initClick() {
        super.initClick();
        mTvOpenVip.setOnClickListener(v -> {
            if (mIsLogin) {
                requestOrderInfo();
            } else {
                // onActivityResult resumes the purchase when request code 1 comes back with
                // RESULT_OK.
                LoginActivity.startActivityForResult(this);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitle.setText("会员特权");

        mRvPayList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL);
        Drawable drawable = ContextCompat.getDrawable(App.getAppContext(), R.drawable.shape_divider_width_10dp);
        dividerItemDecoration.setDrawable(drawable);
        mRvPayList.addItemDecoration(dividerItemDecoration);
        mPayAdapter = new PayAdapter();
        mRvPayList.setAdapter(mPayAdapter);

        // The adapter supplies its own options, and a tap only moves the selection; payment starts
        // only from the open button.
        mPayAdapter.refreshItems(mPayAdapter.getPayOptions());
        mPayAdapter.setOnItemClickListener((view, position) -> {
            mPayAdapter.setSelectedIndex(position);
        });
    }

    @Override
    public void complete() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes userId first and then requests the order right away, so the user does not have
        // to tap the button again after logging in.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setLoginStatus();
            requestOrderInfo();
        }
    }

    @Override
    public void onOrderInfo(OrderResult.ResBean resBean) {
        // Stored before payV2 starts because mHandler passes it to getPayResult once Alipay
        // returns.
        orderId = resBean.getOrderid();
        payV2(resBean.getOrderInfo());
    }

    @Override
    public void onPayResult(PayResult2 payResult2) {
        mProgressBar.setVisibility(View.GONE);
        // The waiting flag is cleared before the zero check, so a confirmed order with no pay time
        // is still not re-queried.
        PreferenceManager.getInstance().putObject("shared_wait_open_vip", getPayResultRetry(false));
        if (payResult2.getPayTimeLong() == 0) {
            return;
        }
        long extraTime = 0;
        String payType = payBean.getName();
        if (payType != null) {
            // Names must match exactly, and each month counts as 30 days: 30*24*60*60 gives
            // 2,592,000 as an int, and *1000L makes it 2,592,000,000 ms as a long, past the int
            // limit; "1年VIP" is 12 such months, 31,104,000,000 ms. Any other name leaves extraTime
            // at 0 and grants nothing.
            switch (payType) {
                case "1个月VIP":
                    extraTime = 30 * 24 * 60 * 60 * 1000L;
                    break;
                case "3个月VIP":
                    extraTime = 30 * 24 * 60 * 60 * 1000L * 3;
                    break;
                case "6个月VIP":
                    extraTime = 30 * 24 * 60 * 60 * 1000L * 6;
                    break;
                case "1年VIP":
                    extraTime = 30 * 24 * 60 * 60 * 1000L * 12;
                    break;
            }
        }

        if (extraTime > 0) {
            AdFreeManager.addAdFreeTime(extraTime);
            // Expiry is the server's pay time plus the length, not the current time plus the
            // length; setVipStatus compares it with the clock.
            PreferenceManager.getInstance().putLong("shared_vip_expiration_time", payResult2.getPayTimeLong() + extraTime);
            setVipStatus();
        }
    }

    @Override
    public void showError() {
        mProgressBar.setVisibility(View.GONE);
        ToastUtil.show("开通VIP会员异常");
    }

    private void setLoginStatus() {
        //已经登录
        if (mIsLogin = UserSession.isLoggedIn()) {
            ActorBean actorBean = UserSession.loadUserInfo();
            // The id prefers the openid and falls back to the phone, while the shown name prefers
            // the phone and falls back to the nickname.
            if (!TextUtils.isEmpty(actorBean.getOpenid())) {
                userId = actorBean.getOpenid();
            } else {
                userId = actorBean.getPhone();
            }
            boolean phoneEmpty = TextUtils.isEmpty(actorBean.getPhone());
            String displayName = DateUtils.safeText(actorBean.getNickName());
            mTvUserName.setText(!phoneEmpty ? actorBean.getPhone() : displayName);
            Glide.with(this).load(actorBean.getIcon()).circleCrop().placeholder(R.drawable.ic_section_girl).into(mIvIcon);
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result
     * map returns through mHandler with SDK_PAY_FLAG.
     */
    public void payV2(String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(VipActivity.this);
                LogUtils.log("payV2 start");
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogUtils.log("payV2：" + result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void setVipIcon(TextView view, boolean isVip) {
        if (isVip) {
            Drawable drawable = ContextCompat.getDrawable(App.getAppContext(), R.drawable.vip_icon3);
            // setCompoundDrawables does not size the drawable, so without bounds the icon would be
            // drawn with zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(null, null, drawable, null);
        } else {
            view.setCompoundDrawables(null, null, null, null);
        }
    }

    private void setVipStatus() {
        // A missing expiry reads as 0, which is always in the past, so the user shows as not a
        // member.
        long endTime = PreferenceManager.getInstance().getLong("shared_vip_expiration_time", 0L);
        if (endTime > System.currentTimeMillis()) {
            mTvVipStatus.setText("已开通会员");
            setVipIcon(mTvUserName, true);
        } else {
            mTvVipStatus.setText("未开通会员");
            setVipIcon(mTvUserName, false);
        }
    }
}
