/*
 * Serializable holder of five values: userId, orderId, orderName, the waitOpenVip flag and a
 * retryTime long. The only constructor takes all five, so no instance exists without them being
 * passed up front, though null strings are accepted. Afterwards every value can still be changed
 * through its public field or its setter.
 */
package com.landalia.reader.shg.pay.ali;

import java.io.Serializable;

public class PayResultRetry implements Serializable {

    public String userId;
    public String orderId;
    public String orderName;
    public boolean waitOpenVip;
    /**
     * Stored exactly as passed, and nothing in this class checks its range.
     */
    public long retryTime;

    public PayResultRetry(String userId, String orderId, String orderName, boolean waitOpenVip, long retryTime) {
        this.userId = userId;
        this.orderId = orderId;
        this.orderName = orderName;
        this.waitOpenVip = waitOpenVip;
        this.retryTime = retryTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public long getRetryTime() {
        return retryTime;
    }

    public void setRetryTime(long retryTime) {
        this.retryTime = retryTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isWaitOpenVip() {
        return waitOpenVip;
    }

    public void setWaitOpenVip(boolean waitOpenVip) {
        this.waitOpenVip = waitOpenVip;
    }
}
