/*
 * Empty event class with no fields, so only its type carries meaning.
 */
package com.next.waywishful.evenbus;

public class OrderStartEven {
    //订单开工啦
}
