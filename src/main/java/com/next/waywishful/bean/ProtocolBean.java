/*
 * Wraps a reply whose data object holds two texts, read as getData().getUser_agreement() and
 * getData().getProtocol(); msg is parsed but has no getter.
 */
package com.next.waywishful.bean;

/**
 * User agreement and privacy protocol texts.
 */
public class ProtocolBean {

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

        private String user_agreement;
        private String protocol;

        public String getUser_agreement() {
            return user_agreement;
        }

        public String getProtocol() {
            return protocol;
        }
    }
}
