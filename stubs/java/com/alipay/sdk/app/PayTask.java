// Stands in for the Alipay SDK's payment (com.alipay.sdk.app.PayTask): answers unpaid (cancelled) unless a test sets an answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile Map<String, String> answerForTests;

    public PayTask(Activity activity) {
    }

    /** No payment can be made here: the answer is resultStatus 6001 (the user cancelled). */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // orderInfo is ignored here, unlike the real PayTask, which pays that order.
        Map<String, String> answer = answerForTests;
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        cancelled.put("result", "");
        cancelled.put("memo", "支付已取消");
        return cancelled;
    }

    /** For tests only: the answer payV2 gives (keys resultStatus, result, memo); null gives unpaid again. */
    public static void setAnswerForTests(Map<String, String> answer) {
        answerForTests = answer;
    }
}
