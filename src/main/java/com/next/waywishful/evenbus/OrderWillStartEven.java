/*
 * Empty event class with no fields, so only its type carries meaning.
 */
package com.next.waywishful.evenbus;

public class OrderWillStartEven {
    //订单即将开工
}
