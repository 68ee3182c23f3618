/*
 * Shows one white block with the user's coin balance and three links to coin detail, exchange and
 * withdrawal, each opened through the login-checking starter. The balance is the adapter's only
 * item, an Integer. addGold updates it in place so the next bind redraws the text.
 */
package com.landalia.reader.shg.ui.recyclerview.task.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseViewHolder;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.activity.GoldDetailActivity;
import com.landalia.reader.shg.ui.activity.GoldExchangeActivity;
import com.landalia.reader.shg.ui.activity.GoldWithdrawActivity;
import com.landalia.reader.shg.ui.activity.UiHelper;
import com.landalia.reader.shg.ui.recyclerview.BaseDelegateAdapter;

import unnamed.DimenUtil;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

/**
 * 金币内容，就是我的金币，及提现
 *
 */
public class TaskHeaderGoldAdapter extends BaseDelegateAdapter<Integer, BaseViewHolder> {
    public TaskHeaderGoldAdapter(Context context, Integer gold, int viewType) {
        super(context, gold, viewType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_task_header_gold;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        SingleLayoutHelper mLayoutHelper = new SingleLayoutHelper();
        mLayoutHelper.setMarginTop(DimenUtil.dpToPx(16));
        mLayoutHelper.setBgColor(Color.WHITE);
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // 金币明细
        holder.setOnClickListener(R.id.tv_gold_detail, view -> UiHelper.CheckLoginToStartActivity(context, GoldDetailActivity.class));
        // 金币兑换
        holder.setOnClickListener(R.id.tv_gold_exchange, view -> UiHelper.CheckLoginToStartActivity(context, GoldExchangeActivity.class));
        // 金币提现
        holder.setOnClickListener(R.id.tv_gold_withdraw, view -> UiHelper.CheckLoginToStartActivity(context, GoldWithdrawActivity.class));
        // The Integer is shown through toString, so a balance of 120 appears as "120" with no
        // unit.
        holder.setText(R.id.tv_my_gold, getItem(position).toString());
    }

    /**
     * 增加金币
     */
    public void addGold(int gold) {
        // Adds to the single stored balance; for example, 120 plus 30 stores 150, and a negative
        // value lowers it. notifyDataSetChanged then rebinds so tv_my_gold shows the new total.
        items.set(0, items.get(0) + gold);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
