package com.next.waywishful.evenbus;

/**
 * 关闭所有设计
 */
public class CloseDesignEven {
}
