/*
 * Event object with a title, an addelete string and a position. The only constructor assigns all
 * three, so the field defaults are always replaced.
 */
package com.next.waywishful.evenbus;

/**
 * 提交材料时候用的
 */
public class MaterialEven {
    public String title;
    public String addelete = "";
    public int position = 0;

    public MaterialEven(String title, String addelete, int position) {
        this.title = title;
        this.addelete = addelete;
        this.position = position;
    }
}
