/*
 * Binds comments into the single item_comment layout. The avatar is loaded with Glide and
 * circle-cropped, and the name and comment text pass through DateUtils.safeText.
 */
package com.landalia.reader.shg.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.CommentContentBean;

import unnamed.DateUtils;
import com.bumptech.glide.Glide;

public class CommentAdapter extends BaseQuickAdapter<CommentContentBean, BaseViewHolder> {

    public CommentAdapter() {
        super(R.layout.item_comment);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommentContentBean commentBean) {
        // Each bind sets all three views, so a recycled row never keeps the previous comment, and
        // user_avatar shows until the icon loads.
        Glide.with(mContext).load(commentBean.getUserIcon()).placeholder(R.drawable.user_avatar).circleCrop().into((ImageView) holder.getView(R.id.iv_icon));
        holder.setText(R.id.tv_name, DateUtils.safeText(commentBean.getUserName()));
        holder.setText(R.id.tv_comment, DateUtils.safeText(commentBean.getComment()));

    }
}
