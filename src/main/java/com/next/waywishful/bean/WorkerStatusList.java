/*
 * Holds a reply that lists the workers of an order. Each entry has a numeric id, type and status,
 * plus pid, number, image address, name, project text and mobile as text.
 */
package com.next.waywishful.bean;

import java.util.List;

/**
 * Workers of a finished repair order; status 0 means not rated yet.
 */
public class WorkerStatusList {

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
        /**
         * pid is text while id is an int. They are separate identifiers and are never converted
         * into each other.
         */
        private String pid;
        private int type;
        private String number;
        private String img;
        private String name;
        private String real_project;
        private String mobile;
        /**
         * status is an int, so a missing key reads as 0 and the worker then shows as not rated.
         */
        private int status;

        public int getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public int getType() {
            return type;
        }

        public String getNumber() {
            return number;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getReal_project() {
            return real_project;
        }

        public String getMobile() {
            return mobile;
        }

        public int getStatus() {
            return status;
        }
    }
}
