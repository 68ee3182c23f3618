/*
 * Holds an update response: the parts inherited from BaseBean plus a nested DataBean with a
 * version, remarks, a tag, a url, a when string and an updatable flag.
 */
package com.landalia.reader.shg.model.bean;

/**
 * 更新
 */
public class AppUpdateBean extends BaseBean{

    /**
     * This field is null until it is set, so callers must check it before reading the nested
     * values.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String appVersion;
        public String remarks;
        public String tag;
        public String url;
        public String when;
        /**
         * A primitive boolean defaults to false, so an instance whose flag was never set reads as
         * not updatable.
         */
        public boolean updatable;

        public String getAppVersion() {
            return appVersion;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTag() {
            return tag;
        }

        public String getUrl() {
            return url;
        }

        public String getWhen() {
            return when;
        }

        public boolean isUpdatable() {
            return updatable;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setUpdatable(boolean updatable) {
            this.updatable = updatable;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWhen(String when) {
            this.when = when;
        }
    }
}
