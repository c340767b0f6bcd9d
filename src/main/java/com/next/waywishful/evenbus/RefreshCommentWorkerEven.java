/*
 * Empty event class with no fields, so only its type carries meaning.
 */
package com.next.waywishful.evenbus;

public class RefreshCommentWorkerEven {
    //刷新验收订单页面，同时用于刷新验收中心数目
}
