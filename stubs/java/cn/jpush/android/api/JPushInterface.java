// Stands in for the JPush SDK's entry point (cn.jpush.android.api.JPushInterface): takes the settings; no push arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setChannel(Context context, String channel) {
    }
}
