/*
 * Response holding a status code, a message and a list of id and title pairs.
 */
package com.next.waywishful.bean;

import java.util.List;

public class CaiLiaoTypeBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String title;
    }
}
