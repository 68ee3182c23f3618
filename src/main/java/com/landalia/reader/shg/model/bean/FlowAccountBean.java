package com.landalia.reader.shg.model.bean;

import java.util.List;

/**
 * Reply of /profile/flow/account: one page of the user's gold ledger in data.
 */
public class FlowAccountBean extends BaseBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One ledger line; its fields are what GoldDetailHolder shows.
     */
    public static class DataBean {
    }
}
