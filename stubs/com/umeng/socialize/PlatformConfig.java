// Stand-in for Umeng share (com.umeng.socialize.PlatformConfig): the platforms' app keys.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
        // Not needed: the stand-in signs in locally and calls no WeChat app or server.
    }
}
