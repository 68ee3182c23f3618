package com.landalia.reader.shg.model.bean;

import java.util.List;

/**
 * Reply of /member/comment/query: one page of comments and how many there are in all.
 */
public class CommentQueryBean extends BaseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * total has no getter, unlike contents; read the field directly.
         */
        public int total;
        public List<CommentContentBean> contents;

        public List<CommentContentBean> getContents() {
            return contents;
        }
    }
}
