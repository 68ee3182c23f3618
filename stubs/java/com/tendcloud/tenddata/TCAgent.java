// Stands in for the TalkingData analytics SDK (com.tendcloud.tenddata.TCAgent): takes the settings; nothing is sent.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {

    public static boolean LOG_ON;

    public static void init(Context context, String appId, String channel) {
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }
}
