// Stands in for the YLH ad SDK's banner listener (com.qq.e.ads.banner2.UnifiedBannerADListener): what the banner stand-in answers.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
