// Stands in for the YLH ad SDK's generated resource class (com.qq.e.R): the one name the app reads, the app's own name.
package com.qq.e;

public final class R {

    public static final class string {
        public static final int app_name = com.landalia.reader.shg.R.string.app_name;
    }
}
