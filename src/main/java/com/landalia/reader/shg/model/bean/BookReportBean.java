/*
 * Groups a report title, its ReportItemBean entries and a tip text, all held in public fields with
 * plain accessors.
 */
package com.landalia.reader.shg.model.bean;

import java.util.List;

/**
 * 书籍举报（阅读）
 */
public class BookReportBean {
    //   总标题
    public String title;

    public List<ReportItemBean> reportItemBeans;
    // 提示
    public String tip;

    public List<ReportItemBean> getReportItemBeans() {
        return reportItemBeans;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here.
     */
    public void setReportItemBeans(List<ReportItemBean> reportItemBean) {
        this.reportItemBeans = reportItemBean;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
