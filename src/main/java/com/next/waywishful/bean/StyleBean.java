package com.next.waywishful.bean;

/**
 * Reply of the style list; only the type is used.
 */
public class StyleBean {

    private int code;
    private String msg;
}
