package com.next.waywishful.evenbus;

/**
 * 提交需求之后
 */
public class ReleseProjectEven {
}
