package com.next.waywishful.bean;

/**
 * Alipay order reply: data is the order string handed to the Alipay SDK.
 */
public class AliPayBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
