package com.stx.xhb.androidx.entity;

/**
 * Stands in for XBanner's SimpleBannerInfo (not served): one banner item; its image is whatever
 * getXBannerUrl gives the loader.
 */
public abstract class SimpleBannerInfo {

    /**
     * There is no getXBannerTitle here, unlike XBanner's, which gives null by default.
     */
    public abstract Object getXBannerUrl();
}
