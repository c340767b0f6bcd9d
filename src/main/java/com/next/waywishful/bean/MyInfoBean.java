/*
 * Response wrapping one data object of profile fields such as phone numbers, username, head image
 * and a list of image strings.
 */
package com.next.waywishful.bean;

import java.util.ArrayList;

public class MyInfoBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String server_phone;
        public String mobile;
        public String username;
        public String k_id;
        public String auth_per;
        public String head_img;
        public int id;
        /**
         * Set to 0 explicitly, which is the same value an int field gets by default.
         */
        public int read_time=0;
        public ArrayList<String> agreement_img;
        public String project_detail_img;
    }
}
