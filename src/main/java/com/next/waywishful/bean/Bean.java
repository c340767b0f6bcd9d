/*
 * Minimal response holder carrying only a status code and message text.
 */
package com.next.waywishful.bean;

public class Bean {

    public int code;
    public String msg;
}
