/*
 * Response holding a status code, a message and a list of entries, each with an id and two status
 * strings.
 */
package com.next.waywishful.bean;

import java.util.List;

public class MyProjectBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String status;
        public String start_status;
    }
}
