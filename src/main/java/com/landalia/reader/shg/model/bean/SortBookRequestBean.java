package com.landalia.reader.shg.model.bean;

/**
 * Body of /bs/list: the category filter of the category screen.
 */
public class SortBookRequestBean {
    public String gender;
    public String major;
    /**
     * Holds the word-count range; null sends no range.
     */
    public Words minor;
    public String type;
    /**
     * "Y" for finished books, "N" for ongoing ones, null for both.
     */
    public String complete;
    public String keyword;
    public String start;
    /**
     * limit stays 0 unless set; start is text and is passed on as given.
     */
    public int limit;

    /**
     * A range of word counts, from min up to max.
     */
    public static class Words {
        public int min;
        public int max;

        public Words(int min, int max) {
            this.min = min;
            this.max = max;
        }
    }
}
