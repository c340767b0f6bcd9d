/*
 * A plain mutable holder for a name, sex, phone and free-text content. Every field starts null and
 * is set one by one before the object is passed on.
 */
package com.next.waywishful.bean;

import java.io.Serializable;

/**
 * Contact data entered for measuring, handed on to the next screen.
 */
public class MeasuringRoomBean implements Serializable {

    private String userName;
    /**
     * Sex is kept as a String like the other fields, so nothing here checks which values it holds.
     */
    private String sex;
    private String phone;
    private String content;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
