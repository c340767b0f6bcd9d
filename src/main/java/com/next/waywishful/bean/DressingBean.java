/*
 * Wraps a reply whose data object holds only a list of image addresses, read as
 * getData().getImg(); msg is parsed but has no getter.
 */
package com.next.waywishful.bean;

import java.util.List;

/**
 * Photos of a construction stage.
 */
public class DressingBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> img;

        public List<String> getImg() {
            return img;
        }
    }
}
