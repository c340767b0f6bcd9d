// Stand-in for the CCB pay SDK (com.ccb.ccbnetpay.message.CcbPayResultListener): told how a payment went.
package com.ccb.ccbnetpay.message;

import java.util.Map;

public interface CcbPayResultListener {
    void onSuccess(Map<String, String> result);

    void onFailed(String msg);
}
