package com.landalia.reader.shg.model.bean;

import com.landalia.reader.shg.model.bean.packages.HomePackage;

import java.io.Serializable;
import java.util.List;

/**
 * The ranking block of a store tab: its heading (meta) and the ranked entries.
 */
public class StoreTabTopBean implements Serializable {
    public MetaBean meta;
    public List<StoreTabItemBean> items;

    public MetaBean getMeta() {
        return meta;
    }

    public List<StoreTabItemBean> getItems() {
        return items;
    }

    /**
     * The heading row of the ranking, laid out like a home feed item, with the ranking's name.
     */
    public static class MetaBean extends HomePackage.Item implements Serializable {
        /**
         * Adds name to what HomePackage.Item holds; if that parent is not Serializable itself, its
         * fields are not written when this is serialized.
         */
        public String name;

        public String getName() {
            return name;
        }
    }
}
