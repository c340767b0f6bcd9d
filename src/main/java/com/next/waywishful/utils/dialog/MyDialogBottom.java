/*
 * Moves the dialog window to the bottom of the screen. It then always sets full width and content
 * height, replacing any size the constructor arguments applied.
 */
package com.next.waywishful.utils.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

// 从底部弹出，宽度铺满
public class MyDialogBottom extends MyDialog {

    public MyDialogBottom(Context context, int width, int height, View layout, int style) {
        super(context, width, height, layout, style);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
