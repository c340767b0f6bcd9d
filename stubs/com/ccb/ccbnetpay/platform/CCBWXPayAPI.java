// Stand-in for the CCB pay SDK (com.ccb.ccbnetpay.platform.CCBWXPayAPI): the WeChat app id CCB pay would use.
package com.ccb.ccbnetpay.platform;

import android.content.Context;

public class CCBWXPayAPI {

    private static final CCBWXPayAPI sInstance = new CCBWXPayAPI();

    public static CCBWXPayAPI getInstance() {
        return sInstance;
    }

    public void init(Context context, String appId) {
        // Not needed: the stand-in pays nothing through WeChat.
    }
}
