/*
 * Phone-number login screen built as the view of an MVP pair: bindPresenter supplies a
 * LoginPresenter, and the presenter reports results back through the LoginContract.View callbacks.
 * initClick wires the buttons. Requesting a code validates the phone, starts the SmsCountDownTimer
 * on the code button and asks the presenter for a code. Logging in validates the phone, then the
 * code, then the agreement checkbox, before calling userLogin. The timer is created in initWidget,
 * which must run before any click reaches it. On success the token is saved, the cached user info
 * is dropped, and the screen finishes, either returning RESULT_OK or opening TaskCenterActivity,
 * depending on the ONLY_LOGIN extra.
 */
package com.landalia.reader.shg.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.packages.LoginDataBean;
import com.landalia.reader.shg.presenter.contract.LoginContract;
import com.landalia.reader.shg.ui.base.BaseMVPActivity;

import unnamed.AppCache;
import unnamed.LogUtils;
import unnamed.WeixinLoginCallback;
import unnamed.StringPair;
import unnamed.DateUtils;
import unnamed.ToastUtil;
import unnamed.WeixinLoginBuilder;
import unnamed.LoginPresenter;
import unnamed.SmsCountDownTimer;
import unnamed.PreferenceManager;
import unnamed.EventBus;

public class LoginActivity extends BaseMVPActivity<LoginContract.Presenter> implements LoginContract.View {

    @BindView(R.id.iv_back)
    public ImageView mIvBack;

    @BindView(R.id.tv_title_left)
    public TextView mTvTitle;

    @BindView(R.id.login_et_phone)
    public EditText mEditPhone;

    @BindView(R.id.login_et_code)
    public EditText mEditCode;

    @BindView(R.id.login_bt_code)
    public TextView mTextCode;

    @BindView(R.id.login_button_click)
    public Button mBtLogin;

    @BindView(R.id.login_cb_agreement)
    public AppCompatCheckBox mCheckBox;

    @BindView(R.id.tv_weixin_login)
    public TextView mTvWeixinLogin;

    @BindView(R.id.tv_qq_login)
    public TextView mTvQQLogin;

    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;

    /**
     * Set to true only by startActivityForResult and read in initData; a screen started through
     * startActivity keeps the default of false.
     */
    public static final String ONLY_LOGIN = "only_login";
    public static final int REQUEST_CODE = 1;

    /**
     * In milliseconds, so a count-down lasts 60 seconds with 60 ticks of 1000 ms each.
     */
    public static final int COUNT_DOWN_TIME = 60000;
    public static final int COUNT_DOWN_TIME_INTERVAL = 1000;


    public SmsCountDownTimer downTimer;
    /**
     * Chooses between returning RESULT_OK to the caller and opening TaskCenterActivity in
     * succeedLogin.
     */
    public boolean mOnlyLogin = false;

    @Override
    public LoginContract.Presenter bindPresenter() {
        return new LoginPresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_login;
    }

    @Override
    public void initClick() {
        super.initClick();
        mIvBack.setOnClickListener(v -> onBackPressed());

        mTextCode.setOnClickListener(v -> {
            String phone = mEditPhone.getText().toString();
            if(!DateUtils.isValidPhone(phone)) {
                ToastUtil.show("手机号不正确");
                return;
            }

            // The count-down starts before the request is sent, so it keeps running even when
            // errorAuthCode reports a failure.
            downTimer.startCountDown(true);

            mPresenter.refreshAuthCode(phone);
        });


        mBtLogin.setOnClickListener(v -> {
            String phone = mEditPhone.getText().toString();
            if (!DateUtils.isValidPhone(phone)) {
                ToastUtil.show("手机号不正确");
                return;
            }

            String code = mEditCode.getText().toString();
            if(!DateUtils.isValidCode(code)){
                ToastUtil.show("验证码不正确");
                return;
            }

            // Checked last, so a bad phone number or code is reported before the agreement prompt.
            if(!mCheckBox.isChecked()) {
                ToastUtil.show("请查看并勾选用户协议");
                return;
            }

            mPresenter.userLogin(phone,code);
        });

        // Weixin login goes through WeixinLoginCallback and never calls the presenter's userLogin
        // from this screen.
        mTvWeixinLogin.setOnClickListener(v -> WeixinLoginBuilder.create(new WeixinLoginCallback(this)).start());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mOnlyLogin = getIntent().getBooleanExtra(ONLY_LOGIN, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitle.setText("手机号码登陆");

        downTimer = new SmsCountDownTimer(mTextCode, COUNT_DOWN_TIME, COUNT_DOWN_TIME_INTERVAL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running count-down would keep the finished screen's code button.
        downTimer.cancel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void processLogic() {
        super.processLogic();
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Callers should match REQUEST_CODE (1) in onActivityResult; a RESULT_OK result means the
     * login succeeded.
     */
    public static void startActivityForResult(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(ONLY_LOGIN, true);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void errorAuthCode(String msg) {
        ToastUtil.show("获取失败");
    }

    @Override
    public void succeedAuthCode(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void successUserInfo(String money) {

    }

    @Override
    public void errorUserInfo() {
        ToastUtil.show("获取用户信息失败");
    }


    @Override
    public void succeedRegister() {
        ToastUtil.show("注册成功");
    }

    @Override
    public void errorRegister(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void succeedLogin(LoginDataBean data, String msg) {

        // Posted before the token is saved, so subscribers run before the new token is stored.
        EventBus.getDefault().post(new StringPair("新手上路", null));

        saveTokenInfo(data);

        mProgressBar.setVisibility(View.GONE);

        ToastUtil.show("登录成功");

        // Clears the in-memory user info so it is not reused after a login with a new token.
        AppCache.cachedUserInfo = null;

        if(mOnlyLogin) {
            setResult(RESULT_OK);
        } else {
            startActivity(new Intent(this, TaskCenterActivity.class));
        }

        // Runs in both branches: a login for a result returns to the caller, and a normal login
        // leaves only TaskCenterActivity on top.
        finish();
    }

    @Override
    public void errorLogin(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }

    // Keeps the token in memory and persists it together with its head
    private void saveTokenInfo(LoginDataBean loginDataBean) {
        LogUtils.log("loginDataBean " + loginDataBean);
        String token_head = loginDataBean.getTokenHead();
        String token_info = loginDataBean.getToken();

        // Only the token is kept in memory, under the key "token"; the head is only persisted,
        // under "token_head", next to "token_info".
        AppCache.token.put("token", token_info);

        PreferenceManager.getInstance().putString("token_head", token_head);
        PreferenceManager.getInstance().putString("token_info", token_info);
    }
}
