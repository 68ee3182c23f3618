/*
 * Holds an order request as a top-level record with cpuserid and ms_request that nests one
 * OrderinfoBean carrying the per-order fields. Every field is public and also has a getter and
 * setter that read or write it directly with no checks, so both access paths always see the same
 * value. Nothing has a default: strings start null, amount starts at zero, and orderinfo stays
 * null until it is assigned or setOrderinfo is called.
 */
package com.landalia.reader.shg.pay.ali;

public class OrderBean {

    public String cpuserid;
    /**
     * Null until assigned, and getOrderinfo returns it as is, so reading a nested field through an
     * unset orderinfo throws a NullPointerException.
     */
    public OrderinfoBean orderinfo;
    public String ms_request;

    public String getCpuserid() {
        return cpuserid;
    }

    public void setCpuserid(String cpuserid) {
        this.cpuserid = cpuserid;
    }

    public OrderinfoBean getOrderinfo() {
        return orderinfo;
    }

    public void setOrderinfo(OrderinfoBean orderinfo) {
        this.orderinfo = orderinfo;
    }

    public String getMs_request() {
        return ms_request;
    }

    public void setMs_request(String ms_request) {
        this.ms_request = ms_request;
    }

    /**
     * Static nested, so it can be built and filled on its own without any OrderBean instance and
     * attached afterwards with setOrderinfo.
     */
    public static class OrderinfoBean {

        public String sdkversion;
        public String ptype;
        public String cburl;
        public String cid;
        public String subchannel;
        public String appver;
        public String pid;
        public String pname;  //商品名称
        public String pdesc;
        public String appvername;
        public String appvercode;
        /**
         * Kept as a plain int: setAmount stores any value unchanged, including zero or a negative
         * number, and an unset order reads as zero.
         */
        public int amount;  //价格
        public String appid;

        public String getSdkversion() {
            return sdkversion;
        }

        public void setSdkversion(String sdkversion) {
            this.sdkversion = sdkversion;
        }

        public String getPtype() {
            return ptype;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }

        public String getCburl() {
            return cburl;
        }

        public void setCburl(String cburl) {
            this.cburl = cburl;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getSubchannel() {
            return subchannel;
        }

        public void setSubchannel(String subchannel) {
            this.subchannel = subchannel;
        }

        public String getAppver() {
            return appver;
        }

        public void setAppver(String appver) {
            this.appver = appver;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getPdesc() {
            return pdesc;
        }

        public void setPdesc(String pdesc) {
            this.pdesc = pdesc;
        }

        public String getAppvername() {
            return appvername;
        }

        public void setAppvername(String appvername) {
            this.appvername = appvername;
        }

        public String getAppvercode() {
            return appvercode;
        }

        public void setAppvercode(String appvercode) {
            this.appvercode = appvercode;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }
    }
}
