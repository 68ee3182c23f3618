// Stands in for the protection SDK's state holder (com.welvarix.sys.ces.b) that c and d read: no
// context is set (c falls back to the application context), the two id parts and the report body
// are empty, and h (a report round succeeded) stays false until something sets it.
package com.welvarix.sys.ces;

import android.content.Context;

public final class b {

    public static volatile boolean h;

    private static final b INSTANCE = new b();

    public Context b_3;

    public static b a() {
        return INSTANCE;
    }

    public static String b() {
        return "";
    }

    public static String c() {
        return "";
    }

    public static String d() {
        return "";
    }
}
