/*
 * Holds the settings of one popup: an id, the page and recommendation type it belongs to, user and
 * popup types, a jump target, start and stop strings, a books string, an ad URL, and whether and
 * when it was shown. There is a full constructor and an empty one. Each accessor only reads or
 * stores its field.
 */
package com.landalia.reader.shg.model.bean;

/**
 * 弹出框bean
 */
public class PopBean {

    /**
     * id and shownTime are boxed Long values, so they can be null. shown is a primitive and
     * defaults to false.
     */
    public Long id;
    public String recPage;
    public String recType;
    public String userType;
    public String popType;
    public String jumpTarget;
    /**
     * start and stop are kept as raw strings. Nothing in this class parses or compares them.
     */
    public String start;
    public String stop;
    public String books;
    public String adUrl;
    //是否已显示
    public boolean shown;
    //显示时间
    public Long shownTime;

    /**
     * Copies each argument into its field in declaration order. No argument is checked for null.
     */
    public PopBean(Long id, String recPage, String recType, String userType, String popType, String jumpTarget, String start, String stop, String books, String adUrl, boolean shown, Long shownTime) {
        this.id = id;
        this.recPage = recPage;
        this.recType = recType;
        this.userType = userType;
        this.popType = popType;
        this.jumpTarget = jumpTarget;
        this.start = start;
        this.stop = stop;
        this.books = books;
        this.adUrl = adUrl;
        this.shown = shown;
        this.shownTime = shownTime;
    }

    /**
     * Leaves every reference field null and shown false.
     */
    public PopBean() {
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getBooks() {
        return books;
    }

    public Long getId() {
        return id;
    }

    public String getJumpTarget() {
        return jumpTarget;
    }

    public String getPopType() {
        return popType;
    }

    public String getRecPage() {
        return recPage;
    }

    public String getRecType() {
        return recType;
    }

    public boolean getShown() {
        return shown;
    }

    /**
     * May return null. Unboxing the result into a long then throws NullPointerException.
     */
    public Long getShownTime() {
        return shownTime;
    }

    public String getStart() {
        return start;
    }

    public String getStop() {
        return stop;
    }

    public String getUserType() {
        return userType;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public void setBooks(String books) {
        this.books = books;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJumpTarget(String jumpTarget) {
        this.jumpTarget = jumpTarget;
    }

    public void setPopType(String popType) {
        this.popType = popType;
    }

    public void setRecPage(String recPage) {
        this.recPage = recPage;
    }

    public void setRecType(String recType) {
        this.recType = recType;
    }

    /**
     * shown and shownTime are independent: setting one does not update the other.
     */
    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void setShownTime(Long shownTime) {
        this.shownTime = shownTime;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
