// Stand-in for EasyNavigation (com.next.easynavigation.constant.Anim): the animation a selected tab icon plays.
package com.next.easynavigation.constant;

import com.daimajia.androidanimations.library.Techniques;

public enum Anim {
    ZoomIn(Techniques.ZoomIn);

    private final Techniques yoyo;

    Anim(Techniques yoyo) {
        this.yoyo = yoyo;
    }

    public Techniques getYoyo() {
        return yoyo;
    }
}
