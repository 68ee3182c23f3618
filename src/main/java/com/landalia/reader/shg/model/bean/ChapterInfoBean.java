package com.landalia.reader.shg.model.bean;

/**
 * The text of one chapter as /book/chapter/detail returns it.
 */
public class ChapterInfoBean {
    public String title;
    /**
     * The whole chapter text in one string; null if the reply lacks it.
     */
    public String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
