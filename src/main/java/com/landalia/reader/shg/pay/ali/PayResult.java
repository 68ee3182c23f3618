package com.landalia.reader.shg.pay.ali;

import java.util.Map;

/**
 * The answer of the Alipay client to payV2: resultStatus ("9000" is paid), result (the signed
 * reply to check on the server) and memo.
 */
public class PayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(Map<String, String> rawResult) {
        // With no map, all three fields stay null. A key missing from the map also leaves its
        // field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Includes result in full along with the status and memo.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
