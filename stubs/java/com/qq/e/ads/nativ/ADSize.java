// Stands in for the YLH ad SDK's template ad size (com.qq.e.ads.nativ.ADSize), in dp.
package com.qq.e.ads.nativ;

public class ADSize {

    /** Height left to the ad. */
    public static final int AUTO_HEIGHT = -2;

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
