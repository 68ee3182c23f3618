/*
 * Shows the daily reading mission as one row with four coin icons for the 30, 60, 120 and 240
 * minute milestones. Each icon's state comes from readMinutes, read once from ReadTimeUtil when
 * the adapter is built, and from the ReadStep flags, where true means that milestone's reward is
 * still unclaimed. A reached, unclaimed coin pulses, and tapping it posts a 每日阅读 StringPair
 * carrying minutes:N. markRewardClaimed then clears the matching flag and rebinds. Pulse animators
 * are kept in each coin view's tag so a later bind can cancel them.
 */
package com.landalia.reader.shg.ui.recyclerview.task.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.MissionsBean;
import com.landalia.reader.shg.model.bean.ProfileMineBean;
import com.landalia.reader.shg.ui.activity.MainActivity;
import com.landalia.reader.shg.ui.activity.UiHelper;
import com.landalia.reader.shg.ui.recyclerview.BaseDelegateAdapter;
import com.coorchice.library.SuperTextView;

import unnamed.EventBus;
import unnamed.ReadTimeUtil;
import unnamed.StringPair;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

/**
 * 任务适配器
 *
 */
public class TaskReadAdapter extends BaseDelegateAdapter<MissionsBean, BaseViewHolder> {

    /**
     * Public and changed by markRewardClaimed. A true flag means the reward for that milestone has
     * not been taken yet.
     */
    public ProfileMineBean.DataBean.ReadStep readStep;
    public int greenColor;
    /**
     * Captured only in the constructor, so reading done later does not show until a new adapter is
     * created.
     */
    public int readMinutes;

    public TaskReadAdapter(Context context, MissionsBean mission, ProfileMineBean.DataBean.ReadStep readStep, int viewType) {
        super(context, mission, viewType);
        greenColor = ContextCompat.getColor(App.getAppContext(), R.color.commom_green);
        this.readStep = readStep;
        readMinutes = ReadTimeUtil.INSTANCE.getReadMinutes();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_task_read;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return new SingleLayoutHelper();
    }

    /**
     * 开始脉冲动画
     */
    public final AnimatorSet startPulse(View target) {
        AnimatorSet bouncer = new AnimatorSet();
        // Keyframes 1.0, 1.3, 1.0, 1.3, 1.0 over 1300 ms give two swells per cycle, and the cycle
        // restarts until cancelled.
        ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 1.3f, 1.0f, 1.3f, 1.0f).setDuration(1300);
        scaleOutX.setRepeatCount(ValueAnimator.INFINITE);
        scaleOutX.setRepeatMode(ObjectAnimator.RESTART);
        ObjectAnimator scaleOutY = ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 1.3f, 1.0f, 1.3f, 1.0f).setDuration(1300);
        scaleOutY.setRepeatCount(ValueAnimator.INFINITE);
        scaleOutY.setRepeatMode(ObjectAnimator.RESTART);
        bouncer.playTogether(scaleOutX, scaleOutY);
        bouncer.start();
        // The AnimatorSet is stored in the view's tag, which stopPulse casts back, so the tag on
        // these coin views must not hold anything else.
        target.setTag(bouncer);
        return bouncer;
    }

    /**
     * 停止脉冲动画
     */
    public final void stopPulse(View target) {
        AnimatorSet bouncer = (AnimatorSet) target.getTag();
        if (bouncer != null) {
            bouncer.cancel();
            // Cancel leaves the view at whatever scale it had reached, so the scale is reset to 1
            // explicitly before the tag is cleared.
            target.setScaleX(1.0f);
            target.setScaleY(1.0f);
            target.setTag(null);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        MissionsBean item = items.get(position);
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_dec, item.getTitle());
        holder.setImageResource(R.id.iv_icon, R.drawable.task_read);

        ImageView iv_gold_1 = holder.getView(R.id.iv_gold_1);
        ImageView iv_gold_2 = holder.getView(R.id.iv_gold_2);
        ImageView iv_gold_3 = holder.getView(R.id.iv_gold_3);
        ImageView iv_gold_4 = holder.getView(R.id.iv_gold_4);


        TextView tv_status_1 = holder.getView(R.id.tv_status_1);
        TextView tv_status_2 = holder.getView(R.id.tv_status_2);
        TextView tv_status_3 = holder.getView(R.id.tv_status_3);
        TextView tv_status_4 = holder.getView(R.id.tv_status_4);

        SuperTextView tv_todo = holder.getView(R.id.tv_todo);

        bindGoldStep(tv_status_1, iv_gold_1, 1);
        bindGoldStep(tv_status_2, iv_gold_2, 2);
        bindGoldStep(tv_status_3, iv_gold_3, 3);
        bindGoldStep(tv_status_4, iv_gold_4, 4);
        // The read button stays active while any milestone is unclaimed. Only when all four flags
        // are false does it show 已领取 and drop its listener.
        if (readStep.is_$30() || readStep.is_$60() || readStep.is_$120() || readStep.is_$240()) {
            tv_todo.setText("去阅读");
            tv_todo.setOnClickListener(v -> {
                Intent intent = new Intent(context, MainActivity.class);
                // Asks MainActivity to open on the bookshelf tab, started through the
                // login-checking starter.
                intent.putExtra(MainActivity.TAB_INDEX, MainActivity.TAB_BOOK_SHELF);
                UiHelper.CheckLoginToStartActivity(context, intent);
            });
        } else {
            tv_todo.setText("已领取");
            tv_todo.setOnClickListener(null);
        }
    }

    public final void bindGoldStep(TextView status, ImageView gold, int step) {
        boolean reach = false;
        boolean stateGot = false;// stateGot,如果是true则显示已领取。
        int timeMinutes = 0;
        // Each step maps to its threshold and flag. For example, with readMinutes 75 and all flags
        // true, steps 1 and 2 count as reached and pulse, while steps 3 and 4 are neither claimed
        // nor reached.
        switch (step) {
            case 1:
                timeMinutes = 30;
                reach = readMinutes >= timeMinutes;// minutes:30
                stateGot = !readStep.is_$30();
                break;
            case 2:
                timeMinutes = 60;
                reach = readMinutes >= timeMinutes;// minutes:60
                stateGot = !readStep.is_$60();
                break;
            case 3:
                timeMinutes = 120;
                reach = readMinutes >= timeMinutes;// minutes:120
                stateGot = !readStep.is_$120();
                break;
            case 4:
                timeMinutes = 240;
                reach = readMinutes >= timeMinutes;// minutes:240
                stateGot = !readStep.is_$240();
                break;
            // Any other step keeps timeMinutes at 0, so it counts as reached whenever readMinutes
            // is not negative, and never as claimed.
            default:
                reach = readMinutes >= timeMinutes;
                break;
        }
        if (stateGot) {
            status.setText("已领取");
            status.setTextColor(greenColor);
            stopPulse(gold);
            gold.setOnClickListener(null);
        } else {
            if (reach) {
                // The older animator is stopped first, since starting a pulse overwrites the tag.
                stopPulse(gold);
                startPulse(gold);
                // Copied to an effectively final local because the lambda cannot capture
                // timeMinutes, which is reassigned.
                int finalTimeMinutes = timeMinutes;
                gold.setOnClickListener(v -> reportReadMinutes(finalTimeMinutes));
            }
        }
    }

    /**
     * 每日阅读累计上报
     */
    public final void reportReadMinutes(int minutes) {
        // Produces labels such as minutes:60, the same format markRewardClaimed matches.
        EventBus.getDefault().post(new StringPair("每日阅读", String.format("minutes:%d", minutes)));
    }

    /**
     * 更新金币数据
     */
    public void markRewardClaimed(String label) {
        // Labels must be exactly minutes:30, minutes:60, minutes:120 or minutes:240. Any other
        // string changes no flag but still triggers a rebind.
        if ("minutes:30".equals(label)) {
            readStep.set_$30(false);
        } else if ("minutes:60".equals(label)) {
            readStep.set_$60(false);
        } else if ("minutes:120".equals(label)) {
            readStep.set_$120(false);
        } else if ("minutes:240".equals(label)) {
            readStep.set_$240(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
