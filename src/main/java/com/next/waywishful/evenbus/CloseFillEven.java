package com.next.waywishful.evenbus;

/**
 * 关闭所有填写
 */
public class CloseFillEven {
}
