package com.chad.library.adapter.base.entity;

/**
 * Stands in for BRVAH 2.x's MultiItemEntity (not served at this version): an item that names its
 * own view type, read by BaseMultiItemQuickAdapter.
 */
public interface MultiItemEntity {

    int getItemType();
}
