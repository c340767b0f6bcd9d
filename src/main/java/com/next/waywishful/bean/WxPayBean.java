/*
 * Holds a WeChat prepay reply: getData() returns the partner id, prepay id, nonce string,
 * timestamp, package value and signature, all as text.
 */
package com.next.waywishful.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat prepay order; the fields go into the SDK's PayReq.
 */
public class WxPayBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        @SerializedName("package")
        private String packageX;
        /**
         * sign belongs to the other five values exactly as sent, so they are passed on unchanged.
         */
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
