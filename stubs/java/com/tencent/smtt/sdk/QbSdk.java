// Stands in for the X5 browser SDK's setup (com.tencent.smtt.sdk.QbSdk): the web view is Android's own, so it is ready at once.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {

    /** Answers core and view ready on the main thread. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            // Always true here; X5 gives false when its core fails to load.
            callback.onViewInitFinished(true);
        });
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean x5Ready);
    }
}
