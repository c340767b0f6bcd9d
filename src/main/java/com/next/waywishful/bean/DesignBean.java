/*
 * Holds a reply that lists design schemes. Each scheme has an id, a detail text, a list of image
 * addresses and a jump address, all read through getData() after checking the code.
 */
package com.next.waywishful.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Design schemes of a project; a scheme is handed on to the confirm screen.
 */
public class DesignBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A scheme is Serializable so it can go into an Intent extra. That only holds while every
     * field's runtime type, the parsed img list included, is also serializable.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String detail;
        private List<String> img;
        private String jump_url;

        public int getId() {
            return id;
        }

        public String getDetail() {
            return detail;
        }

        public List<String> getImg() {
            return img;
        }

        public String getJump_url() {
            return jump_url;
        }
    }
}
