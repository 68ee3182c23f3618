/*
 * Pairs a cpuid with an orderid as two public strings, both null until set through the field or
 * setter.
 */
package com.landalia.reader.shg.pay.ali;

public class PayParam {
    public String cpuid;
    public String orderid;


    public String getCpuid() {
        return cpuid;
    }

    public void setCpuid(String cpuid) {
        this.cpuid = cpuid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

}
