/*
 * Binds a single sign-in banner with a rule link and one button whose caption both displays and
 * drives the sign-in state. On bind, the caption is chosen from the ChecksBean. On click, the
 * handler reads the caption back and compares it with the two public label constants. A match
 * posts a CheckInEvent for today or opens the reward video for today.
 */
package com.landalia.reader.shg.ui.recyclerview.task.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.ChecksBean;
import com.landalia.reader.shg.ui.activity.RewardActivity;
import com.landalia.reader.shg.ui.activity.UiHelper;
import com.landalia.reader.shg.ui.dialog.SignInRuleDialog;
import com.landalia.reader.shg.ui.recyclerview.BaseDelegateAdapter;
import com.coorchice.library.SuperTextView;

import unnamed.CheckInEvent;
import unnamed.DateUtils;
import unnamed.DimenUtil;
import unnamed.EventBus;
import unnamed.UserSession;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;

/**
 * 表示签到的界面
 *
 */
public class TaskHeaderSignInAdapter extends BaseDelegateAdapter<ChecksBean, BaseViewHolder> {
    /**
     * These two captions double as state: the click handler matches the button text against them,
     * so changing either string changes both the display and the dispatch.
     */
    public static final String signInLabel = "签到";
    public static final String watchVideoLabel = "观看视频，领取双倍金币";

    public TaskHeaderSignInAdapter(Context context, ChecksBean check, int viewType) {
        super(context, check, viewType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_task_header_sign_in;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        MarginLayoutHelper sl = new SingleLayoutHelper();
        sl.setMarginBottom(DimenUtil.dpToPx(4));
        return sl;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setOnClickListener(R.id.tv_view_rule, view -> {
            SignInRuleDialog dialog = new SignInRuleDialog(context);
            dialog.show();
        });
        SuperTextView signInButton = holder.getView(R.id.tv_sign_in);
        ChecksBean bean = getItem(position);
        // A type containing "2" anywhere, such as "2" or "12", counts as finished for today and
        // takes priority over isChecked. Otherwise a checked bean offers the double-coin video and
        // an unchecked one offers plain sign-in.
        if (!TextUtils.isEmpty(bean.getType()) && bean.getType().contains("2")) {// 今日签到已完成
            signInButton.setText("今日已完成签到");
        } else {
            signInButton.setText(bean.isChecked() ? watchVideoLabel : signInLabel);
        }
        signInButton.setOnClickListener(v -> {
            if (!UserSession.isLoggedIn()) {
                UiHelper.startLoginActivity(context);
                return;
            }
            // The completed caption matches neither label, so tapping a finished banner does
            // nothing beyond the login check.
            String text = signInButton.getText().toString();
            if (signInLabel.equals(text)) {
                // 签到
                EventBus.getDefault().post(new CheckInEvent(DateUtils.formatDate(System.currentTimeMillis()), 0, ""));
            } else if (watchVideoLabel.equals(text)) {
                // 看视频
                RewardActivity.startRewardActivity(context, "视频签到", DateUtils.formatDate(System.currentTimeMillis()));
            }
        });
    }
}
