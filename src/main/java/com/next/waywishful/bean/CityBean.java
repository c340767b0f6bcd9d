package com.next.waywishful.bean;

import java.util.List;

/**
 * Provinces or cities; a keyword search also names each city's province as parent.
 */
public class CityBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String name;
        public int parent_id;
        public String parent_name;
    }
}
