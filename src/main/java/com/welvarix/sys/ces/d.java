/*
 * Runs at most one reporting round per interval, making up to three attempts and stopping early
 * once b.h is true.
 */
package com.welvarix.sys.ces;

import android.content.Context;

import unnamed.ReportRequest;
import unnamed.ThreadUtil;

public class d {

    /**
     * Interval in seconds.
     */
    public static long b_3 = 3600L;

    public static int a;

    /**
     * Start of the last round, in seconds.
     */
    public static long c;

    /**
     * 每隔一小时最多执行一轮上报, 未成功时最多尝试3次
     */
    public static synchronized void a(Context context) {
        long currentTime = System.currentTimeMillis() / 1000;
        // Example: c = 1000 and now = 4000 gives 3000 < 3600, so it returns.
        if (currentTime - c < b_3) return;

        b.h = false;
        a = 0;
        // Stamped before the attempts, so a round that fails still blocks the next hour.
        c = currentTime;

        for(int i = 0; i < 3; i++) {
            if (b.h || a >= 3) {
                return;
            }

            b(context);
            a++;
            // Sleeps 5, 10 and then 15 s while holding the class lock, including after the last
            // attempt.
            ThreadUtil.sleep(5000 * (i + 1));
        }

    }


    /**
     * 执行一次上报
     */
    public static void b(Context context) {
        new ReportRequest(context, b.d()).send(2, 2, null);
    }
}
