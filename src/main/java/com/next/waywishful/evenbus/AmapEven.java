/*
 * Event object that carries one PoiItemBean, which its constructor sets.
 */
package com.next.waywishful.evenbus;

import com.next.waywishful.bean.PoiItemBean;

public class AmapEven {
    public AmapEven(PoiItemBean mCurrentPoi){
        this.mCurrentPoi=mCurrentPoi;
    }

    public PoiItemBean mCurrentPoi;

}
