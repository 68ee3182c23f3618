/*
 * Serializable holder of a cpuid and a paytime string, and getPayTimeLong turns paytime into a
 * long through DateUtils.
 */
package com.landalia.reader.shg.pay.ali;

import java.io.Serializable;

import unnamed.DateUtils;

public class PayResult2 implements Serializable {

    public String cpuid;
    public String paytime;

    public String getCpuid() {
        return cpuid;
    }

    public void setCpuid(String cpuid) {
        this.cpuid = cpuid;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public long getPayTimeLong() {
        // paytime has to follow the yyyy-MM-dd HH:mm:ss pattern, a date and a 24-hour time
        // separated by one space; the result for null or mismatched text depends on
        // DateUtils.parseTime.
        long l = DateUtils.parseTime(paytime, "yyyy-MM-dd HH:mm:ss");
        return l;

    }

    @Override
    public String toString() {
        return "PayResult2{" +
                "cpuid='" + cpuid + '\'' +
                ", paytime='" + paytime + '\'' +
                '}';
    }
}
