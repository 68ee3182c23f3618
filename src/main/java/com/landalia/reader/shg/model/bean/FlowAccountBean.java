package com.landalia.reader.shg.model.bean;

import java.util.List;

/**
 * Reply of /profile/flow/account: one page of the user's gold ledger in data.
 */
public class FlowAccountBean extends BaseBean {
    /**
     * Null when the reply has no data, so check before iterating.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One ledger line; its fields are what GoldDetailHolder shows.
     */
    public static class DataBean {
        public int delta;
        public int total;
        public String remarks;
        /**
         * Text as the server sends it; nothing here parses it as a date.
         */
        public String when;

        public int getDelta() {
            return delta;
        }

        public int getTotal() {
            return total;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getWhen() {
            return when;
        }
    }
}
