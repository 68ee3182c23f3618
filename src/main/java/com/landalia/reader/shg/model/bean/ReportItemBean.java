package com.landalia.reader.shg.model.bean;

/**
 * One reason a reader can tick when reporting a book.
 */
public class ReportItemBean {
    public String data;
    /**
     * Starts false, since the constructor takes only the text.
     */
    public boolean selected;

    public ReportItemBean(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
