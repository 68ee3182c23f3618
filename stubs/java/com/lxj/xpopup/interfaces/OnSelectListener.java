package com.lxj.xpopup.interfaces;

/**
 * Stands in for XPopup's OnSelectListener (not served): told the position and text of the chosen
 * item of a list popup.
 */
public interface OnSelectListener {

    void onSelect(int position, String text);
}
