/*
 * Starts activities from the application context. The overloads put an int or a String under key
 * "p", a custom key and value, or a whole Bundle.
 */
package com.next.waywishful.utils;

import android.content.Intent;
import android.os.Bundle;

import com.next.waywishful.MyApplication;

public class UiHelp {

    public static void startActivity(Class<?> cls, Bundle bundle) {
        start(intent(cls).putExtras(bundle));
    }

    public static void startActivity(Class<?> cls, int p) {
        // "p" is the key receivers read. The image viewer gets its start position this way.
        start(intent(cls).putExtra("p", p));
    }

    public static void startActivity(Class<?> cls, String p) {
        start(intent(cls).putExtra("p", p));
    }

    public static void startActivity(Class<?> cls, String key, String value) {
        start(intent(cls).putExtra(key, value));
    }

    // 没有 Activity 可用，从 Application 启动需要 NEW_TASK
    private static Intent intent(Class<?> cls) {
        return new Intent(MyApplication.getAppContext(), cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private static void start(Intent intent) {
        MyApplication.getAppContext().startActivity(intent);
    }
}
