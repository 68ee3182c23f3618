package com.lxj.xpopup.enums;

/**
 * Stands in for XPopup's PopupAnimation (not served): the corner or centre a popup grows from
 * (ScaleAlphaAnimator).
 */
public enum PopupAnimation {
    ScaleAlphaFromCenter,
    ScaleAlphaFromLeftTop,
    ScaleAlphaFromRightTop,
    ScaleAlphaFromLeftBottom,
    ScaleAlphaFromRightBottom
}
