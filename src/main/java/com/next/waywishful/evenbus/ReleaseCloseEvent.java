package com.next.waywishful.evenbus;

/**
 * 首页发布啊总管提交后用的
 */
public class ReleaseCloseEvent {
}
