package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.landalia.reader.shg.R;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;

import unnamed.ScaleAlphaAnimator;

/**
 * Stands in for XPopup's AttachListPopupView (not served): a list of texts with icons, shown in a
 * popup below the target view of its popupInfo, that reports the chosen item and closes. The item
 * layout (bindItemLayout) holds the ids tv_text and iv_image.
 */
public class AttachListPopupView extends FrameLayout {

    /** The options the popup is shown with: the target view and whether an outside touch closes it. */
    public PopupInfo popupInfo;

    private String[] data;
    private int[] images;
    private int offsetX;
    private int offsetY;
    private OnSelectListener selectListener;
    private int itemLayoutId;
    private PopupWindow window;

    public AttachListPopupView(Context context) {
        super(context);
    }

    public AttachListPopupView setStringData(String[] data, int[] images) {
        this.data = data;
        this.images = images;
        return this;
    }

    public AttachListPopupView setOffsetXAndY(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public AttachListPopupView bindItemLayout(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
        return this;
    }

    /**
     * Shows the list below the target view, right-aligned when the target is in the right half of
     * the screen, growing from that corner.
     */
    public AttachListPopupView show() {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(4 * density);
        list.setBackground(background);
        list.setElevation(4 * density);
        for (int i = 0; i < data.length; i++) {
            View row = LayoutInflater.from(context).inflate(itemLayoutId, list, false);
            ((TextView) row.findViewById(R.id.tv_text)).setText(data[i]);
            ImageView image = row.findViewById(R.id.iv_image);
            if (images != null && i < images.length) {
                image.setImageResource(images[i]);
            } else {
                image.setVisibility(View.GONE);
            }
            int position = i;
            row.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                window.dismiss();
            });
            list.addView(row);
        }
        removeAllViews();
        addView(list);

        View target = popupInfo.targetView;
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        boolean right = location[0] + target.getWidth() / 2 > getResources().getDisplayMetrics().widthPixels / 2;
        boolean dismissOnTouchOutside = popupInfo.dismissOnTouchOutside == null || popupInfo.dismissOnTouchOutside;
        window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(dismissOnTouchOutside);
        window.showAsDropDown(target, offsetX, offsetY, right ? Gravity.END : Gravity.START);

        ScaleAlphaAnimator animator = new ScaleAlphaAnimator(list,
                right ? PopupAnimation.ScaleAlphaFromRightTop : PopupAnimation.ScaleAlphaFromLeftTop);
        animator.initAnimator();
        animator.animateShow();
        return this;
    }
}
