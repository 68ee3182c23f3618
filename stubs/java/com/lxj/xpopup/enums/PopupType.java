package com.lxj.xpopup.enums;

/**
 * Stands in for XPopup's PopupType (not served): the kind of popup; only attached popups are used.
 */
public enum PopupType {
    AttachView
}
