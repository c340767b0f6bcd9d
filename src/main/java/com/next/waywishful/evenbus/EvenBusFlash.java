/*
 * Event object carrying one string named flash, which its constructor sets.
 */
package com.next.waywishful.evenbus;

/**
 * 刷新我的项目列表
 */
public class EvenBusFlash {
    public EvenBusFlash(String flash) {
        this.flash = flash;
    }

    public String flash;
}
