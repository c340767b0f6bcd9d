/*
 * Wraps a reply whose data object holds a list of image addresses and an int status, read through
 * getData().getImg() and getData().getStatus().
 */
package com.next.waywishful.bean;

import java.util.List;

/**
 * Rework progress: its photos and a status, 0 in progress, 1 done.
 */
public class UpDateInfoBean {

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
        /**
         * Parsed as an int, so a missing status reads as 0 and looks like work still in progress.
         */
        private int status;

        public List<String> getImg() {
            return img;
        }

        public int getStatus() {
            return status;
        }
    }
}
