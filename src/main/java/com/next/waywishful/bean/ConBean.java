package com.next.waywishful.bean;

/**
 * Reply carrying the address of the signed contract page.
 */
public class ConBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
