package com.landalia.reader.shg.model.bean;

/**
 * One entry of the hot search list (/bs/hot2); its fields are what SearchHotHolder shows.
 */
public class SearchHotBean {
    /**
     * The only field; a null word reaches the holder as it is.
     */
    public String word;

    public String getWord() {
        return word;
    }
}
