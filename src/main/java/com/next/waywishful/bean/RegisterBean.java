/*
 * Response wrapping one data object with mobile, token, rtok and an integer status.
 */
package com.next.waywishful.bean;

public class RegisterBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String mobile;
        public String token;
        public String rtok;
        public int status;
    }
}
