package com.next.waywishful.bean;

/**
 * Reply of binding a phone to a WeChat sign-in, with the session and IM tokens.
 */
public class WeiXinBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String token;
        public String rtok;
    }
}
