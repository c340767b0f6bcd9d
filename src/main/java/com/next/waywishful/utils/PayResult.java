/*
 * Keeps only the "resultStatus" value from a raw payment result map. A null map or a missing key
 * leaves it null.
 */
package com.next.waywishful.utils;

import java.util.Map;

// 支付宝支付结果，resultStatus 为 9000 表示成功
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
