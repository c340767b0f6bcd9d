/*
 * Response holding a status code, a message and a list of entries, each with an id, image, title
 * and second title.
 */
package com.next.waywishful.bean;

import java.util.List;

public class CaseListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String img;
        public String title;
        public String title_sec;
    }
}
