// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar): sets the status bar's font dark or light,
// handing on to androidx WindowInsetsControllerCompat.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowCompat;

public class ImmersionBar {

    private final Activity activity;
    private boolean darkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        darkFont = isDarkFont;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(darkFont);
    }
}
