/*
 * Event object holding one tab index that the constructor sets and that the getter and setter read
 * or change.
 */
package com.next.waywishful.evenbus;

public class EvenMainTab {

    public int maintab = 0;

    public EvenMainTab(int maintab){
        this.maintab=maintab;
    }
    public int getMaintab() {
        return maintab;
    }

    public void setMaintab(int maintab) {
        this.maintab = maintab;
    }
}
