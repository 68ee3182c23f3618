/*
 * Renders each mission as a row in a vertical linear block. A row shows a title, a description, a
 * reward label and an action button; the button's icon, caption and click behaviour are chosen
 * from keywords in the mission name. Most button actions first check UserSession and send a
 * logged-out user to the login screen. Logged-in users are sent to a reward video, share, lucky
 * draw, notification settings or questionnaire screen, and some branches also post a StringPair on
 * the default EventBus for another subscriber to handle.
 */
package com.landalia.reader.shg.ui.recyclerview.task.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.MissionsBean;
import com.landalia.reader.shg.ui.activity.BookShareActivity;
import com.landalia.reader.shg.ui.activity.LoginActivity;
import com.landalia.reader.shg.ui.activity.LuckyDrawActivity;
import com.landalia.reader.shg.ui.activity.RewardActivity;
import com.landalia.reader.shg.ui.activity.UiHelper;
import com.landalia.reader.shg.ui.activity.UiHelpers;
import com.landalia.reader.shg.ui.recyclerview.BaseDelegateAdapter;

import java.util.List;

import unnamed.EventBus;
import unnamed.NotificationUtils;
import unnamed.StringPair;
import unnamed.UserSession;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 任务适配器
 *
 */
public class TaskAdapter extends BaseDelegateAdapter<MissionsBean, BaseViewHolder> {

    /**
     * Passes the mission list to the base delegate adapter, which provides the items list and the
     * context used during binding.
     */
    public TaskAdapter(Context context, List<MissionsBean> missions, int viewType) {
        super(context, missions, viewType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_task_item;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        MissionsBean item = items.get(position);
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_dec, item.getTitle());
        // A reward of exactly "0" is shown as a random reward. Any other value, null included,
        // goes into the coin template, so "50" becomes 金币*50.
        if ("0".equals(item.getReards())) {
            holder.setText(R.id.tv_gold, "随机奖励");
        } else {
            holder.setText(R.id.tv_gold, String.format("金币*%s", item.getReards()));
        }
        // The keyword checks run in order and the first match wins, so a name containing both 视频
        // and 分享 is treated as a video task. getName() must not be null here, since contains would
        // throw.
        if (item.getName().contains("视频")) {
            holder.setImageResource(R.id.iv_icon, R.drawable.task_video);
            holder.setText(R.id.tv_todo, "去完成");
            holder.setOnClickListener(R.id.tv_todo, view -> {
                if (!UserSession.isLoggedIn()) {
                    UiHelper.startLoginActivity(context);
                    return;
                }
                // Opens the reward video screen tagged 视频任务 with no date, unlike the sign-in
                // video, which passes today's formatted date.
                RewardActivity.startRewardActivity(context, "视频任务", null);
            });
        } else if (item.getName().contains("分享")) {
            holder.setImageResource(R.id.iv_icon, R.drawable.task_share);
            holder.setText(R.id.tv_todo, "去分享");
            holder.setOnClickListener(R.id.tv_todo, view -> {
                // Login gating for sharing goes through UiHelper.CheckLoginToStartActivity instead
                // of an inline UserSession check.
                UiHelper.CheckLoginToStartActivity(context, BookShareActivity.class);
            });
        } else if (item.getName().contains("抽奖")) {
            holder.setImageResource(R.id.iv_icon, R.drawable.task_draw);
            holder.setText(R.id.tv_todo, "去抽奖");
            holder.setOnClickListener(R.id.tv_todo, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UserSession.isLoggedIn()) {
                        UiHelper.startLoginActivity(context);
                        return;
                    }
                    UiHelpers.startActivity(context, LuckyDrawActivity.class);
                }
            });
        } else if (item.getName().contains("新手")) {
            holder.setImageResource(R.id.iv_icon, R.drawable.task_greenhand);
            holder.setText(R.id.tv_todo, "去登陆");
            // Starts LoginActivity directly, without consulting UserSession.
            holder.setOnClickListener(R.id.tv_todo, view -> context.startActivity(new Intent(context, LoginActivity.class)));
        } else if (item.getName().contains("消息")) {
            holder.setImageResource(R.id.iv_icon, R.drawable.task_update);
            holder.setText(R.id.tv_todo, "去完成");
            holder.setOnClickListener(R.id.tv_todo, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (!UserSession.isLoggedIn()) {
                        UiHelper.startLoginActivity(context);
                        return;
                    }

                    // The 消息推送 event is posted only when notifications are already enabled. The
                    // settings screen opens in both cases, so a user with notifications off
                    // reaches settings without the event being posted.
                    if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                        EventBus.getDefault().post(new StringPair("消息推送", null));
                    }
                    NotificationUtils.openNotificationSettings(context);
                }
            });
        } else if (item.getName().contains("问卷")) {
            holder.setImageResource(R.id.iv_icon, R.drawable.task_questionnaire);
            holder.setText(R.id.tv_todo, "去完成");
            holder.setOnClickListener(R.id.tv_todo, view -> {
                if (!UserSession.isLoggedIn()) {
                    UiHelper.startLoginActivity(context);
                    return;
                }
                // The questionnaire screen starts before the 问卷调查 event is posted, and both happen
                // on every tap by a logged-in user.
                UiHelper.startQuestionnaireActivity(context);
                EventBus.getDefault().post(new StringPair("问卷调查", null));
            });
        } else {
            // Any name that matches none of the keywords lands here with the reading icon. Its
            // button only redirects logged-out users and does nothing once the user is logged in.
            holder.setImageResource(R.id.iv_icon, R.drawable.task_read);
            holder.setText(R.id.tv_todo, "去完成");
            holder.setOnClickListener(R.id.tv_todo, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UserSession.isLoggedIn()) {
                        UiHelper.startLoginActivity(context);
                    }
                }
            });
        }
    }
}
