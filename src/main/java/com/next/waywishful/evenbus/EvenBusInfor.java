/*
 * Event object carrying one name string, which its constructor sets.
 */
package com.next.waywishful.evenbus;

/**
 * 更新我的页面信息的
 */
public class EvenBusInfor {
    public String name;

    public EvenBusInfor(String name) {
        this.name = name;
    }
}
