/*
 * Holds a reply made of an int status, a msg string and one nested ResBean with orderInfo and
 * orderid strings, all public fields with plain getters and setters.
 */
package com.landalia.reader.shg.pay.ali;

public class OrderResult {

    public int status;
    public String msg;
    /**
     * Null until set, so callers of getRes must check it before reading orderInfo or orderid.
     */
    public ResBean res;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {

        public String orderInfo;
        public String orderid;

        public String getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }
    }
}
