/*
 * Holds a reply that lists recommended items, each with a numeric id, an image address and a
 * title, read as a list through getData() after checking the code.
 */
package com.next.waywishful.bean;

import java.util.List;

/**
 * Materials recommended for an order.
 */
public class TuiJianBean {

    private int code;
    private String msg;
    /**
     * Null when the reply has no data key, so callers check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String img;
        private String title;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }
    }
}
