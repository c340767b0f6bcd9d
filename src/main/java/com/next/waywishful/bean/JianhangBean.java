package com.next.waywishful.bean;

/**
 * CCB pay reply: data is the parameter string handed to the CCB SDK.
 */
public class JianhangBean {

    private int code;
    private String msg;
    private String data;

    public String getData() {
        return data;
    }
}
