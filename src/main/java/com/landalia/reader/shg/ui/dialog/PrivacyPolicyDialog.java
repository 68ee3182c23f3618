/*
 * Shows a non-cancelable privacy prompt whose body text holds two tappable links and whose two
 * buttons either record consent or finish the host activity. onCreate sets the layout, binds the
 * view fields with ButterKnife, builds the span text and wires the buttons; onDetachedFromWindow
 * releases the bindings. Each link first requests the storage permission group and starts
 * LoadDocumentActivity with a document file name only when a grant arrives. The constructor's
 * context is cast to Activity both when exiting and when requesting permissions, so it must be an
 * Activity.
 */
package com.landalia.reader.shg.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.activity.LoadDocumentActivity;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import unnamed.PreferenceManager;
import unnamed.ToastUtil;

public class PrivacyPolicyDialog extends Dialog {

    public Unbinder unbinder;
    /**
     * Kept apart from the Dialog's own context because exitApp and both permission requests cast
     * this value to Activity.
     */
    public Context context;

    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_disagree)
    public TextView mTvDisagree;
    @BindView(R.id.tv_agree)
    public TextView mTvAgree;

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context);

        this.context = context;

    }

    /**
     * Dismisses first, then finishes the host activity; no preference is written on this path.
     */
    public void exitApp() {
        dismiss();
        ((Activity) context).finish();
    }

    public void openPrivacyPolicy(){
        // hasPermission runs for any grant, because isAll is not checked, and it then opens the
        // document by its file name.
        XXPermissions.with((Activity)context).permission(Permission.Group.STORAGE).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                LoadDocumentActivity.startLoadDocumentActivity(context, "隐私政策.doc");
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                ToastUtil.show("无法获取存储权限，请手动授予权限");
                // After a denial, a toast is shown and the user is sent to the system settings
                // screen to grant the permission by hand.
                XXPermissions.gotoPermissionSettings(context);
            }
        });

    }

    public void openUserAgreement(){
        XXPermissions.with((Activity)context).permission(Permission.Group.STORAGE).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                LoadDocumentActivity.startLoadDocumentActivity(context, "用户协议.doc");
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                ToastUtil.show("无法获取存储权限，请手动授予权限");
                XXPermissions.gotoPermissionSettings(context);
            }
        });

    }

    /**
     * Sets full width, content height and zero horizontal margin on the attribute object returned
     * by getWindow().getAttributes().
     */
    public final void adjustWindowLayout() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.horizontalMargin = 0;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy);
        // Non-cancelable, so back press and outside taps do not close it; only the agree and
        // disagree buttons do, while the links open documents without dismissing.
        setCancelable(false);

        adjustWindowLayout();

        // Must follow setContentView, because the views are looked up in the content just set, and
        // must precede the lines below that use the bound fields.
        unbinder = ButterKnife.bind(this);

        // LinkMovementMethod lets the ClickableSpans in the content receive taps; without it the
        // links would be drawn but do nothing.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvContent.setText(buildContentText());

        mTvDisagree.setOnClickListener(v -> exitApp());

        mTvAgree.setOnClickListener(v -> agreePrivacyPolicy());

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Releases the bound view fields. unbinder is assigned only in onCreate, so this relies on
        // onCreate having run first.
        unbinder.unbind();
    }

    public void agreePrivacyPolicy() {
        dismiss();
        // Consent is stored as true under the key privacy_policy after the dialog is dismissed.
        PreferenceManager.getInstance().putBoolean("privacy_policy", true);
    }

    /**
     * Joins five string resources and turns the second and fourth into orange clickable links.
     * Each span range is taken right after its part is appended, as length minus part length up to
     * length. For example, if content1 has 10 chars and content2 has 4, the builder is 14 long and
     * the first link covers 10 to 14. SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends from growing a
     * link.
     */
    public final SpannableStringBuilder buildContentText() {
        String content1 = getContext().getString(R.string.privacy_policy_content1);
        String content2 = getContext().getString(R.string.privacy_policy_content2);
        String content3 = getContext().getString(R.string.privacy_policy_content3);
        String content4 = getContext().getString(R.string.privacy_policy_content4);
        String content5 = getContext().getString(R.string.privacy_policy_content5);
        SpannableStringBuilder textBuilder = new SpannableStringBuilder(content1);
        textBuilder.append(content2);
        textBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 点击跳转
                openPrivacyPolicy();
            }
        }, textBuilder.length() - content2.length(), textBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Uses the same range as the click span above, so the colored text is exactly the
        // clickable text.
        textBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FA6E29")), textBuilder.length() - content2.length(), textBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textBuilder.append(content3);
        textBuilder.append(content4);
        textBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 点击跳转
                openUserAgreement();
            }
        }, textBuilder.length() - content4.length(), textBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FA6E29")), textBuilder.length() - content4.length(), textBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textBuilder.append(content5);

        return textBuilder;

    }

}
