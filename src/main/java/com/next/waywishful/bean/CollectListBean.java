package com.next.waywishful.bean;

import java.util.List;

/**
 * One page of collected case images; id is what delCollect takes.
 */
public class CollectListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String img;
    }
}
