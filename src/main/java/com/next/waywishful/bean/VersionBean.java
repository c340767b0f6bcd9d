/*
 * Wraps a reply whose data object holds the version text an_version. Comparing it with the
 * installed version needs parsing, because it is text.
 */
package com.next.waywishful.bean;

/**
 * Latest app version, a decimal text such as "1.1".
 */
public class VersionBean {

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

        private String an_version;

        public String getAn_version() {
            return an_version;
        }
    }
}
