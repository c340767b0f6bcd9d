/*
 * Holds one reply page of repair orders as a list. Each entry carries a numeric id and price, the
 * order number, a status text, work and worker times, a detail text, the worker's name and a
 * rating flag.
 */
package com.next.waywishful.bean;

import java.util.List;

/**
 * One page of repair orders; status is a text such as 待确认 or 已完成, is_com "1" once
 * rated.
 */
public class OrderStatusBeanList {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String order_no;
        private String status;
        /**
         * work_min and work_time are kept as separate texts; nothing here combines them.
         */
        private String work_min;
        private String work_time;
        private String detail;
        /**
         * Unlike the text prices of the other replies, price is an int, so a decimal value in the
         * reply fails to parse and a missing key reads as 0.
         */
        private int price;
        private String worker;
        private String worker_time;
        /**
         * is_com stays text, so a test for a rated order compares strings, not numbers.
         */
        private String is_com;

        public int getId() {
            return id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getStatus() {
            return status;
        }

        public String getWork_min() {
            return work_min;
        }

        public String getWork_time() {
            return work_time;
        }

        public String getDetail() {
            return detail;
        }

        public int getPrice() {
            return price;
        }

        public String getWorker() {
            return worker;
        }

        public String getWorker_time() {
            return worker_time;
        }

        public String getIs_com() {
            return is_com;
        }
    }
}
