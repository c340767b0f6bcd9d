/*
 * Asks the user to confirm logging out. Cancel only closes the prompt, and confirm clears the
 * login state, broadcasts an exit and opens the login screen.
 */
package com.next.waywishful.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.next.waywishful.evenbus.EventBusExit;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.login.LoginActvity;

import org.greenrobot.eventbus.EventBus;

public class PublicDialog {

    // 退出登录：清除登录信息，关闭主页，回到登录页
    public static void dialog_logout(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出登录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empties the "login" preferences. apply writes them to disk in the
                        // background.
                        activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().clear().apply();
                        // Blanking the token means HeaderInterceptor sends an empty token header
                        // from now on.
                        ApplicationValues.token = "";
                        ApplicationValues.rtok = "";
                        // Posted before the login screen opens, so EventBusExit subscribers can
                        // close their screens. The calling activity then finishes.
                        EventBus.getDefault().post(new EventBusExit());
                        activity.startActivity(new Intent(activity, LoginActvity.class));
                        activity.finish();
                    }
                })
                .show();
    }
}
