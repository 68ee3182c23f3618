/*
 * Shows payment plans with each item sized so that about three and a half fit across the screen.
 * The selected index is stored as the tag of each item view before the base bind, so the view
 * carries it while it is bound. getPayOptions only builds a fixed list of four plans, and
 * getSelectedPayBean reads from the adapter's current items.
 */
package com.landalia.reader.shg.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.model.bean.PayBean;
import com.landalia.reader.shg.ui.base.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.DimenUtil;
import unnamed.ItemViewDelegate;
import unnamed.PayViewHolder;

public class PayAdapter extends BaseListAdapter<PayBean> {

    public int selectedIndex = 0;

    @Override
    public ItemViewDelegate<PayBean> createItemDelegate(int viewType) {
        return new PayViewHolder();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Refreshes all rows, because the selection tag is written only during bind.
        notifyDataSetChanged();
    }


    public List<PayBean> getPayOptions() {
        List<PayBean> list = new ArrayList<>();
        list.add(new PayBean("1个月VIP", 1500, 2000));
        list.add(new PayBean("3个月VIP", 4200, 6000));
        list.add(new PayBean("6个月VIP", 6900, 12000));
        list.add(new PayBean("1年VIP", 12000, 24000));
        return list;
    }

    public PayBean getSelectedPayBean() {
        return getItem(selectedIndex);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(selectedIndex);
        super.onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // For example, if the screen width is 1080 and DimenUtil.dpToPx(45) gives 135, each item
        // is (1080 - 135) / 3.5 = 270 wide, cast down to int.
        int width = (int) ((DimenUtil.getScreenWidth(App.getAppContext()) - DimenUtil.dpToPx(45)) / 3.5);
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return holder;
    }
}
