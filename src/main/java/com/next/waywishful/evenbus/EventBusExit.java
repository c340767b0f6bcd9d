package com.next.waywishful.evenbus;

/**
 * 设置页面退出登录的接口
 */
public class EventBusExit {
}
