/*
 * Holds a reply that lists contacts. Each entry gives an id, a type, a display name, an image
 * address, a phone number and a wid, all as text.
 */
package com.next.waywishful.bean;

import java.util.List;

/**
 * Contacts (housekeeper, customer service...) with their IM user id wid; id is used for complaints.
 */
public class RongyunIdBean {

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

        /**
         * Both ids are Strings, so finding an entry by id compares text, and id and wid must not
         * be swapped for each other.
         */
        private String id;
        private String type;
        private String name;
        private String img;
        private String phone;
        private String wid;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getPhone() {
            return phone;
        }

        public String getWid() {
            return wid;
        }
    }
}
