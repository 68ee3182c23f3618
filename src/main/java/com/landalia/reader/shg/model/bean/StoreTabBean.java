package com.landalia.reader.shg.model.bean;

import java.io.Serializable;

/**
 * One tab of the bookstore: its name (the key the home feed is asked for), the text shown on the
 * tab, and its ranking block.
 */
public class StoreTabBean implements Serializable {
    public String name;
    public String display;
    /**
     * Null unless the reply gives a ranking block, so check before use.
     */
    public StoreTabTopBean top;

    public String getName() {
        return name;
    }

    public String getDisplay() {
        return display;
    }

    public StoreTabTopBean getTop() {
        return top;
    }
}
