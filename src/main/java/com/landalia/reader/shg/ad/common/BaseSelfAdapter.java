/*
 * Extends the base adapter with a path that turns one subclass-defined data item into a filled ad
 * view. offerView asks the subclass for the item's view type, inflates the matching empty holder
 * from the base class, and has the subclass fill the type-specific fields and then the shared
 * fields. When mSynchronousStyle is set, getAdView recolors the title and description of every
 * view it hands out to match the reader's current page theme.
 */
package com.landalia.reader.shg.ad.common;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ad.common.view.AdViewHolder;

import unnamed.ReadSettingManager;
import unnamed.PageStyle;

/**
 * 数据不足可用默认的View进行填充，可同步背景主题
 */
public abstract class BaseSelfAdapter<T> extends BaseAdAdapter {
    public boolean mSynchronousStyle;    //同步背景主题

    public BaseSelfAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getAdView() {
        // May be null when closeDefaultAdView is set and the queue is empty; setStyleColor returns
        // early in that case.
        View view = super.getAdView();
        if (mSynchronousStyle) {
            setStyleColor(view);
        }
        return view;
    }

    public View offerView(T data) {
        // Stores the type in the shared field, so a later getAdView fallback builds the
        // placeholder of the last offered item's type.
        mViewType = getViewType(data);
        AdViewHolder viewHolder;
        switch (mViewType) {
            case BaseAdAdapter.VIEW_TYPE_SMALL:
                viewHolder = getSmallAdView();
                setSmallAdViewData(viewHolder, data);
                break;
            case BaseAdAdapter.VIEW_TYPE_LARGE:
                viewHolder = getLargeAdView();
                setLargeAdViewData(viewHolder, data);
                break;
            case BaseAdAdapter.VIEW_TYPE_VIDEO:
                viewHolder = getVideoAdView();
                setVideoAdViewData(viewHolder, data);
                break;
            case BaseAdAdapter.VIEW_TYPE_FLOATING:
                viewHolder = getFloatingAdView();
                setFloatingAdViewData(viewHolder, data);
                break;
            // Unrecognised types are built as large ads, the same as VIEW_TYPE_LARGE.
            default:
                viewHolder = getLargeAdView();
                setLargeAdViewData(viewHolder, data);
                break;
        }

        // Runs after the type-specific setter, so values it writes to the same views take
        // precedence.
        setCommonAdViewData(viewHolder, data);

        return viewHolder.mViewGroup;
    }

    /**
     * 同步背景主题：标题和描述的文字颜色设置为当前主题的颜色，夜间模式下使用夜间主题的颜色
     *
     * @param view 广告View，为null时不处理
     */
    public void setStyleColor(View view) {
        if (view == null) {
            return;
        }
        ReadSettingManager themeManager = ReadSettingManager.getInstance();
        PageStyle themeMode;
        // Night mode takes priority over the chosen page style.
        if (themeManager.isNightMode()) {
            themeMode = PageStyle.NIGHT;
        } else {
            themeMode = themeManager.getPageStyle();
        }

        int textColor = ContextCompat.getColor(App.getAppContext(), themeMode.fontColor);
        AdViewHolder viewHolder = new AdViewHolder();
        viewHolder.mTvTitle = view.findViewById(R.id.tv_title);
        viewHolder.mTvDes = view.findViewById(R.id.tv_desc);

        //广告标题和描述
        if (viewHolder.mTvTitle != null && viewHolder.mTvDes != null) {
            viewHolder.mTvTitle.setTextColor(textColor);
            viewHolder.mTvDes.setTextColor(textColor);
        }
    }

    public void setSynchronousStyle(boolean synchronous) {
        mSynchronousStyle = synchronous;
    }

    //子类自定义，View的显示类型，小图大图视频等
    public abstract int getViewType(T data);


    public abstract void setSmallAdViewData(AdViewHolder viewHolder, T data);

    public abstract void setLargeAdViewData(AdViewHolder viewHolder, T data);

    public abstract void setVideoAdViewData(AdViewHolder viewHolder, T data);

    public abstract void setFloatingAdViewData(AdViewHolder viewHolder, T data);

    //子类实现的综合设置
    public abstract void setCommonAdViewData(AdViewHolder viewHolder, T data);
}
