/*
 * Holds the values of one tracking event: book and ad ids, an event id and ad source id, an error
 * message, chapter id and page, an argument map, and keyword, readLike and source strings. Every
 * field is public, so callers may set it directly or through its setter. The getters and setters
 * only read or store the value, with no checks or conversion. keyword, readLike and source have
 * setters only and are read through their public fields.
 */
package com.landalia.reader.shg.model.bean;

import java.util.Map;

/**
 * 广告跟踪
 */
public class EventtrackinfoBean {
    /**
     * String ids start as null and numeric ids as 0, so an event nobody filled in reads as
     * event_id 0 and adsrcid 0.
     */
    public String book_id = null;
    public String ad_id = null;
    public int event_id = 0;
    public int adsrcid = 0;
    public String errorMsg = null;
    public String chapterId = null;
    /**
     * args and chapterPage have no initializer, so they also start as null. setArgs stores the
     * caller's map itself, so later changes to that map show through getArgs.
     */
    public Map<String, String> args;
    public String chapterPage;
    public String keyword = null;
    public String readLike = null;
    public String source = null;

    public String getAd_id() {
        return ad_id;
    }

    public int getAdsrcid() {
        return adsrcid;
    }

    public Map<String, String> getArgs() {
        return args;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterPage() {
        return chapterPage;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getEvent_id() {
        return event_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public void setAdsrcid(int adsrcid) {
        this.adsrcid = adsrcid;
    }

    public void setArgs(Map<String, String> args) {
        this.args = args;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterPage(String chapterPage) {
        this.chapterPage = chapterPage;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setReadLike(String readLike) {
        this.readLike = readLike;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
