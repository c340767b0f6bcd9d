package com.next.waywishful.bean;

/**
 * Reply of the worker side's name and image lookup; only the code is read.
 */
public class ImageNameBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }
}
