/*
 * Dialog with a given theme and content view. An explicit window size is applied only when both
 * width and height are positive, so negative values such as MATCH_PARENT are ignored too.
 */
package com.next.waywishful.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

// width、height 为 0 时按内容大小显示
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        if (width > 0 && height > 0) {
            getWindow().setLayout(width, height);
        }
    }
}
