// Stands in for the protection SDK's native bridge (com.welvarix.sys.ces.a), whose native library is
// not here: it refuses every call, so c.a(String) takes its catch and returns its empty value.
package com.welvarix.sys.ces;

public final class a {

    public static Object meta(int op, Object context, Object data) {
        throw new UnsupportedOperationException("native library not available");
    }
}
