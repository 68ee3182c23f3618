/*
 * Connects LoginActivity's ten @BindView fields to the views with matching ids in its layout. The
 * constructor that takes only the activity searches the window's decor view; the other constructor
 * searches a given root view. Each field is filled through Utils.findRequiredViewAsType, which
 * takes the view id, a field description and the expected view class. unbind reverses the binding
 * by clearing every field and dropping the activity reference, and it may run only once per
 * binding.
 */
package com.landalia.reader.shg.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        // Stored first so that unbind can clear the same activity later.
        this.target = target;

        // Each lookup pairs an id with the field's expected type; the quoted text names the field
        // the view belongs to.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'mTvTitle'", TextView.class);
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'mEditPhone'", EditText.class);
        target.mEditCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'mEditCode'", EditText.class);
        target.mTextCode = Utils.findRequiredViewAsType(source, R.id.login_bt_code, "field 'mTextCode'", TextView.class);
        target.mBtLogin = Utils.findRequiredViewAsType(source, R.id.login_button_click, "field 'mBtLogin'", Button.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.login_cb_agreement, "field 'mCheckBox'", AppCompatCheckBox.class);
        target.mTvWeixinLogin = Utils.findRequiredViewAsType(source, R.id.tv_weixin_login, "field 'mTvWeixinLogin'", TextView.class);
        target.mTvQQLogin = Utils.findRequiredViewAsType(source, R.id.tv_qq_login, "field 'mTvQQLogin'", TextView.class);
        // The progress bar is bound here like the other views, and LoginActivity hides it in
        // succeedLogin.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws IllegalStateException, because target is already null after the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity's views be released after unbinding.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mEditPhone = null;
        target.mEditCode = null;
        target.mTextCode = null;
        target.mBtLogin = null;
        target.mCheckBox = null;
        target.mTvWeixinLogin = null;
        target.mTvQQLogin = null;
        target.mProgressBar = null;
    }
}
