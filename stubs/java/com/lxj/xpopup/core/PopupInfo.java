package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupType;

/**
 * Stands in for XPopup's PopupInfo (not served): the options a popup is shown with.
 */
public class PopupInfo {

    public PopupType popupType;
    /** Null or true: a touch outside closes the popup; false keeps it open. */
    public Boolean dismissOnTouchOutside;
    /** The view an attached popup is shown next to. */
    public View targetView;
    public int maxHeight;
}
