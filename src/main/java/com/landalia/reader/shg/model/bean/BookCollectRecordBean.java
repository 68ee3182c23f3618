/*
 * Pairs a CollBookBean with a readChapter string. Both fields are public, start out null and have
 * plain accessors.
 */
package com.landalia.reader.shg.model.bean;

/**
 * 收藏记录的封装
 */
public class BookCollectRecordBean {
    public CollBookBean collBookBean;
    public String readChapter;

    public CollBookBean getCollBookBean() {
        return collBookBean;
    }

    public String getReadChapter() {
        return readChapter;
    }

    public void setCollBookBean(CollBookBean collBookBean) {
        this.collBookBean = collBookBean;
    }

    public void setReadChapter(String readChapter) {
        this.readChapter = readChapter;
    }
}
