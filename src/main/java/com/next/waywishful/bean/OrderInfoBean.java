/*
 * Describes one renovation project reply. getData() returns a record with house fields, a set of
 * status texts, six numbered stage statuses with matching stage amounts, and a list of contract
 * image addresses. The house fields are type, city, address, area, rooms, budget, style, notes,
 * images and expected times. The record is Serializable so it can be passed to other screens
 * whole; the outer wrapper is not.
 */
package com.next.waywishful.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A renovation project: house information, step and stage statuses, stage payments, contract pages.
 */
public class OrderInfoBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable works only while every field is a String, an int or a serializable list. A
     * field of any other type would make writing the record fail at run time.
     */
    public static class DataBean implements Serializable {

        /**
         * The only int here is id. Every other scalar, area, money and every status included, is
         * text, so comparisons against them are string comparisons.
         */
        private int id;
        private String type;
        private String type_ps;
        private String city;
        private String city_name;
        private String address;
        private String area;
        private String room_num;
        private String money;
        private String style;
        private String ps;
        private List<String> img;
        private List<String> expectTime;
        /**
         * The overall status and the start and end statuses are separate text flags, each read
         * through its own getter.
         */
        private String status;
        private String start_status;
        private String end_status;
        private String is_update;
        private String contract_type;
        private String offer_status;
        private String makings_id;
        /**
         * The six stage statuses pair up by position with the six stage amounts below:
         * first_status goes with first_money, and so on up to sixth. There is no end stage here,
         * unlike PayInfoBean's end_money.
         */
        private String first_status;
        private String second_status;
        private String third_status;
        private String fourth_status;
        private String fifth_status;
        private String sixth_status;
        private String first_money;
        private String second_money;
        private String third_money;
        private String fourth_money;
        private String fifth_money;
        private String sixth_money;
        /**
         * Declared as ArrayList rather than List, so the getter's result fits APIs that require an
         * ArrayList, such as Intent.putStringArrayListExtra.
         */
        private ArrayList<String> contract_imgs;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getType_ps() {
            return type_ps;
        }

        public String getCity() {
            return city;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getRoom_num() {
            return room_num;
        }

        public String getMoney() {
            return money;
        }

        public String getStyle() {
            return style;
        }

        public String getPs() {
            return ps;
        }

        public List<String> getImg() {
            return img;
        }

        public List<String> getExpectTime() {
            return expectTime;
        }

        public String getStatus() {
            return status;
        }

        public String getStart_status() {
            return start_status;
        }

        public String getEnd_status() {
            return end_status;
        }

        public String getIs_update() {
            return is_update;
        }

        public String getContract_type() {
            return contract_type;
        }

        public String getOffer_status() {
            return offer_status;
        }

        public String getMakings_id() {
            return makings_id;
        }

        public String getFirst_status() {
            return first_status;
        }

        public String getSecond_status() {
            return second_status;
        }

        public String getThird_status() {
            return third_status;
        }

        public String getFourth_status() {
            return fourth_status;
        }

        public String getFifth_status() {
            return fifth_status;
        }

        public String getSixth_status() {
            return sixth_status;
        }

        public String getFirst_money() {
            return first_money;
        }

        public String getSecond_money() {
            return second_money;
        }

        public String getThird_money() {
            return third_money;
        }

        public String getFourth_money() {
            return fourth_money;
        }

        public String getFifth_money() {
            return fifth_money;
        }

        public String getSixth_money() {
            return sixth_money;
        }

        /**
         * Returns the field itself, so a caller's changes to the list show up in this record.
         */
        public ArrayList<String> getContract_imgs() {
            return contract_imgs;
        }
    }
}
