/*
 * Lists report items with ReportItemHolder, and getSelectedData joins the data of all selected
 * items into one comma-separated string.
 */
package com.landalia.reader.shg.ui.adapter;

import com.landalia.reader.shg.model.bean.ReportItemBean;
import com.landalia.reader.shg.ui.base.adapter.BaseListAdapter;

import unnamed.ItemViewDelegate;
import unnamed.ReportItemHolder;

public class BookReportAdapter extends BaseListAdapter<ReportItemBean> {

    @Override
    public ItemViewDelegate<ReportItemBean> createItemDelegate(int viewType) {
        return new ReportItemHolder();
    }

    public String getSelectedData() {
        StringBuilder builder = new StringBuilder();
        int size = getSize();
        // A comma goes before every selected entry except the first; for example, items a and c
        // selected with b unselected give a,c, and no selection gives an empty string.
        boolean isFirstDataGot = true;
        for (int i = 0; i < size; i++) {
            ReportItemBean reportItemBean = items.get(i);
            if (reportItemBean.isSelected()) {
                if (!isFirstDataGot) {
                    builder.append(",");
                } else {
                    isFirstDataGot = false;
                }
                builder.append(reportItemBean.getData());
            }
        }
        return builder.toString();
    }
}
