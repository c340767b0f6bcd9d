package com.next.waywishful.bean;

import java.util.List;

/**
 * One page of the user's past orders.
 */
public class OrderListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String order_no;
        public String address;
        public String create_time;
    }
}
