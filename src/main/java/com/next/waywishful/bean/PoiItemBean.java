package com.next.waywishful.bean;

/**
 * A place picked on the map; carried by AmapEven only.
 */
public class PoiItemBean {
}
