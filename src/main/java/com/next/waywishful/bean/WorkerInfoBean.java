/*
 * Wraps a reply whose data object describes one person: a status text, an id, a name, an image
 * address, a mobile number and a wid.
 */
package com.next.waywishful.bean;

/**
 * Person in charge of a project step; status "0" means nobody is assigned yet, wid is the
 * IM user id.
 */
public class WorkerInfoBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * status is text, so the test for "0" is a string comparison, not a numeric one.
         */
        private String status;
        private String id;
        private String name;
        private String img;
        private String mobile;
        private String wid;

        public String getStatus() {
            return status;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWid() {
            return wid;
        }
    }
}
