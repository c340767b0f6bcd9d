/*
 * Builds one short toast centred with no offset. show() can be called more than once on the same
 * Toast.
 */
package com.next.waywishful.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

// 居中显示的提示
public class ToastUtil2 {
    private final Toast toast;

    public ToastUtil2(Context context, String msg) {
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public void show() {
        toast.show();
    }
}
