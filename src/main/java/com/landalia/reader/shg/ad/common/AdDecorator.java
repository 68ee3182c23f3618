/*
 * Holds an ad slot id, its placement and the SDK name, and turns them into "ad" TrackEvent
 * analytics events.
 */
package com.landalia.reader.shg.ad.common;

import unnamed.TrackEvent;

public class AdDecorator {
    public String mAdId;
    public String position;
    public String adSdk;

    public AdDecorator(String adId, String position) {
        mAdId = adId;
        this.position = position;
        // When no SDK name is given, it defaults to "tt".
        adSdk = "tt";
    }

    public AdDecorator(String adId, String position, String adSdk) {
        mAdId = adId;
        this.position = position;
        this.adSdk = adSdk;
    }

    public AdDecorator(AdDecorator decorator) {
        mAdId = decorator.mAdId;
        this.position = decorator.position;
        this.adSdk = decorator.adSdk;
    }

    /**
     * Creates an event with the given id and attaches placement, slot and SDK as parameters.
     */
    public TrackEvent make(int eventId) {
        TrackEvent trackEvent = new TrackEvent("ad", eventId);
        trackEvent.params.put("postion", position);
        trackEvent.params.put("slot", mAdId);
        trackEvent.params.put("adSdk", adSdk);
        return trackEvent;
    }
}
