// Stands in for the MSA device-id (OAID) SDK's loader (com.bun.miitmdid.core.JLibrary): nothing to load.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
