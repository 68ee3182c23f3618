/*
 * Wraps two ad adapters taken from an IAdPlatform and sends most calls to whichever one
 * mAdPlatform selects, with TT as the default. getDefaultSmallAdView and measureAdHeight always
 * use the TT adapter. mCloseAd suppresses both load methods but not view retrieval. destroy
 * releases both adapters.
 */
package com.landalia.reader.shg.ad.common;

import android.view.View;

import com.landalia.reader.shg.ad.common.interfaces.IAdPlatform;

import java.util.Calendar;

public class AdFactory {

    public enum AdPlatform {
        TT,
        YLH
    }

    public BaseAdAdapter mTTAdAdapter;
    public BaseAdAdapter mYLHAdAdapter;
    public AdPlatform mAdPlatform = AdPlatform.TT;

    public boolean mCloseAd;

    public AdFactory(IAdPlatform factory) {
        mTTAdAdapter = factory.getTTAdAdapter();
        mYLHAdAdapter = factory.getYLHAdAdapter();
    }

    public void changeAdPlatform() {
        // A null platform is first treated as TT, so the toggle turns it into YLH.
        if (mAdPlatform == null) {
            mAdPlatform = AdPlatform.TT;
        }
        if (mAdPlatform == AdPlatform.TT) {
            mAdPlatform = AdPlatform.YLH;
        } else if (mAdPlatform == AdPlatform.YLH) {
            mAdPlatform = AdPlatform.TT;
        }
    }

    public void setAdPlatform(AdPlatform adPlatform) {
        mAdPlatform = adPlatform;
    }

    public void setAdPlatformByHour() {
        // Uses the device's local hour: 14 is even and selects YLH, while 15 selects TT.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour % 2 == 0) {
            mAdPlatform = AdPlatform.YLH;
        } else {
            mAdPlatform = AdPlatform.TT;
        }
    }

    public View getDefaultSmallAdView() {
        return mTTAdAdapter.getDefaultSmallAdView();
    }

    public View getAdView() {
        // Any value other than YLH, including null, falls back to the TT adapter.
        if (mAdPlatform == AdPlatform.YLH) {
            return mYLHAdAdapter.getAdView();
        }
        return mTTAdAdapter.getAdView();
    }

    /**
     * Loads both adapters whatever mAdPlatform is, so either can be shown after a later switch.
     */
    public void loadAllPlatformAd() {
        if (!mCloseAd) {
            mYLHAdAdapter.loadAd();
            mTTAdAdapter.loadAd();
        }
    }

    public void loadAd() {
        if (!mCloseAd) {
            if (mAdPlatform == AdPlatform.YLH) {
                mYLHAdAdapter.loadAd();
            } else {
                mTTAdAdapter.loadAd();
            }
        }
    }

    public int measureAdHeight() {
        return mTTAdAdapter.measureAdHeight();
    }

    /**
     * Only the adapter selected at call time receives the listener, so choose the platform before
     * calling this; switching later does not move the listener.
     */
    public void setReadyListener(final BaseAdAdapter.ReadyListener readyListener) {
        if (mAdPlatform == AdPlatform.YLH) {
            mYLHAdAdapter.setReadyListener(() -> readyListener.ready());
        } else {
            mTTAdAdapter.setReadyListener(() -> readyListener.ready());
        }
    }

    public void setCloseAd(boolean closeAd) {
        mCloseAd = closeAd;
    }

    /**
     * Checks each adapter for null, since the IAdPlatform may not have supplied both.
     */
    public void destroy() {
        if (mTTAdAdapter != null) {
            mTTAdAdapter.destroy();
        }
        if (mYLHAdAdapter != null) {
            mYLHAdAdapter.destroy();
        }
    }
}
