// Stands in for the MSA device-id (OAID) SDK's entry point (com.bun.miitmdid.core.MdidSdkHelper): this host has no OAID.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {

    /** The code InitSdk answers: the device gives no OAID. */
    private static final int DEVICE_NOT_SUPPORTED = 1;

    /** Takes the settings and answers that the device is not supported; the listener is not called. */
    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        return DEVICE_NOT_SUPPORTED;
    }
}
