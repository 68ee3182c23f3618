/*
 * Supplies app-wide popup settings and a builder for attach-style list popups. The static colours
 * are parsed once when the class loads and are read through getters. The builder fills one
 * PopupInfo through chainable setters. showAttachList then sets the attach popup type, creates the
 * list popup with its data, offsets and listener, and hands it that same PopupInfo.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Shared popup colours and animation duration as mutable statics. A change affects every later popup.
 */
public class PopupDefaults {

    public static int backgroundColor = Color.parseColor("#121212");

    /**
     * In milliseconds.
     */
    public static int animationDuration = 360;

    /**
     * This colour has no getter, so callers read the field directly.
     */
    public static int shadowColor = Color.parseColor("#55000000");

    public static int maskColor = Color.parseColor("#9F000000");

    public static int getAnimationDuration() {
        return animationDuration;
    }

    public static int getBackgroundColor() {
        return backgroundColor;
    }

    public static int getMaskColor() {
        return maskColor;
    }

    /**
     * Collects options in one PopupInfo that is handed to the popup it shows.
     */
    public static class Builder {
        public Context context;
        /**
         * There is one instance per builder, and popups made by showAttachList keep a reference to
         * it, so setter calls made afterwards still reach those popups.
         */
        public final PopupInfo popupOptions = new PopupInfo();
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPopupType(PopupType popupType) {
            popupOptions.popupType = popupType;
            return this;
        }

        public Builder setDismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.popupOptions.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder setTargetView(View targetView) {
            this.popupOptions.targetView = targetView;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            this.popupOptions.maxHeight = maxHeight;
            return this;
        }

        /**
         * Replaces any popup type set earlier with AttachView, then builds the view for the given
         * labels, images, offsets and listener.
         */
        public AttachListPopupView showAttachList(String[] data, int[] imgs,int offsetX, int offsetY, OnSelectListener onSelectListener) {
            setPopupType(PopupType.AttachView);
            AttachListPopupView attachListPopupView = new AttachListPopupView(this.context);
            attachListPopupView.setStringData(data, imgs);
            attachListPopupView.setOffsetXAndY(offsetX, offsetY);
            attachListPopupView.setOnSelectListener(onSelectListener);
            attachListPopupView.popupInfo = popupOptions;
            return attachListPopupView;
        }

        /**
         * Behaves like the full overload with both offsets set to zero.
         */
        public AttachListPopupView showAttachList(String[] data, int[] imgs, OnSelectListener onSelectListener) {
            return showAttachList(data, imgs, 0, 0, onSelectListener);
        }
    }
}
