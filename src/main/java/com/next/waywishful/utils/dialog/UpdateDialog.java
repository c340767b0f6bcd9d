/*
 * Alert that names the latest Android version from the bean. Its only button has no listener and
 * just closes the dialog, and the caller must still call show().
 */
package com.next.waywishful.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.next.waywishful.bean.VersionBean;

// 提示有新版本
public class UpdateDialog extends AlertDialog {

    public UpdateDialog(Context context, VersionBean bean) {
        super(context);
        setTitle("发现新版本");
        setMessage("最新版本：" + bean.getData().getAn_version() + "，请更新到最新版本");
        setButton(BUTTON_POSITIVE, "知道了", (DialogInterface.OnClickListener) null);
    }
}
