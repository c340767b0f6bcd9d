package com.next.waywishful.evenbus;

/**
 * Event asking the list of all orders to confirm acceptance of the order with this id.
 */
public class AllConfirmOrderEven {

    public int id;

    public AllConfirmOrderEven(int id) {
        this.id = id;
    }
}
