/*
 * Draws a seven-column white grid of check-in days, one cell per ChecksBean, each with a date
 * label and an icon for the signed, signable or make-up state. The seventh cell stands for the
 * current day: tapping it posts a CheckInEvent stamped with the present time. Tapping an earlier
 * unsigned cell opens a make-up dialog for that cell's own date. Taps while logged out go to the
 * login screen, and taps on signed cells are ignored.
 */
package com.landalia.reader.shg.ui.recyclerview.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.ChecksBean;
import com.landalia.reader.shg.ui.activity.UiHelper;
import com.landalia.reader.shg.ui.dialog.ToSignInDialog;
import com.landalia.reader.shg.ui.recyclerview.BaseDelegateAdapter;

import java.util.List;

import unnamed.CheckInEvent;
import unnamed.DateUtils;
import unnamed.DimenUtil;
import unnamed.EventBus;
import unnamed.UserSession;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;

/**
 * 表示日期的列表
 *
 */
public class TaskHeaderDateAdapter extends BaseDelegateAdapter<ChecksBean, BaseViewHolder> {
    public TaskHeaderDateAdapter(Context context, List<ChecksBean> checks, int viewType) {
        super(context, checks, viewType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_task_header_date;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        // Seven spans match the fixed item count, so all cells sit on one row with 16dp padding on
        // every side.
        GridLayoutHelper mLayoutHelper = new GridLayoutHelper(7);
        mLayoutHelper.setBgColor(Color.WHITE);
        int padding = DimenUtil.dpToPx(16);
        mLayoutHelper.setPadding(padding, padding, padding, padding);
        return mLayoutHelper;
    }

    @Override
    public int getItemCount() {
        // Fixed at seven whatever the list size, so getItem is asked for positions 0 through 6 and
        // the bound list is expected to hold at least seven entries.
        return 7;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ChecksBean bean = getItem(position);
        ImageView imageView = holder.getView(R.id.image_view);
        if (bean.isChecked()) {
            // 已经签到的
            imageView.setImageResource(R.drawable.signed_in);
        } else {
            if (position == 6) {
                imageView.setImageResource(R.drawable.sign_in);
            } else {
                imageView.setImageResource(R.drawable.to_sign);
            }
        }
        // The listener captures the bean and position from this bind, so a recycled view acts on
        // the data it was last bound with.
        imageView.setOnClickListener(v -> {
            if (!UserSession.isLoggedIn()) {
                UiHelper.startLoginActivity(context);
                return;
            }
            if (bean.isChecked()) {
                return;
            }
            if (position == 6) {
                // 签到
                EventBus.getDefault().post(new CheckInEvent(DateUtils.formatDate(System.currentTimeMillis()), 0, ""));
            } else {
                // 补签
                ToSignInDialog dialog = new ToSignInDialog(context, bean.getDate());
                dialog.show();
            }
        });
        holder.setText(R.id.text_view, DateUtils.formatDate(bean.getDate()));
    }
}
