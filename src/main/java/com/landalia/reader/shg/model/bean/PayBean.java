/*
 * Describes one purchasable plan as a name, a current price and an original price. The four
 * constants name the one-, three- and six-month and one-year VIP plans. The constructor does not
 * tie the name to those constants, so any string is accepted.
 */
package com.landalia.reader.shg.model.bean;

/**
 * 付款bean
 */
public class PayBean {
    public static final String VIP_ONE_MONTH="1个月VIP";
    public static final String VIP_THREE_MONTHS="3个月VIP";
    public static final String VIP_SIX_MONTHS="6个月VIP";
    public static final String VIP_YEAR="1年VIP";
    public String name;
    /**
     * Both prices are stored as given. Nothing checks that the current price is at or below the
     * original.
     */
    public int currentPrice;
    public int originalPrice;

    public PayBean(String name, int currentPrice, int originalPrice) {
        this.name = name;
        this.currentPrice = currentPrice;
        this.originalPrice = originalPrice;
    }

    public int getCurrentPrice() {
        return currentPrice;
    }

    public String getName() {
        return name;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }
}
