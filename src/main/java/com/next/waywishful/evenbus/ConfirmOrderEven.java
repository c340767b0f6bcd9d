package com.next.waywishful.evenbus;

/**
 * Event asking the list of started orders to confirm acceptance of the order with this id.
 */
public class ConfirmOrderEven {

    public int id;

    public ConfirmOrderEven(int id) {
        this.id = id;
    }
}
