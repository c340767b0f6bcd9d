/*
 * Wraps a ProgressDialog that a touch outside cannot cancel.
 */
package com.next.waywishful.utils.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class EasyProgressDialog {
    private final ProgressDialog dialog;

    public EasyProgressDialog(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Resolves the string resource through the dialog's own context, then takes the String path
     * below.
     */
    public void showProgressDlg(int resId) {
        showProgressDlg(dialog.getContext().getString(resId));
    }

    public void showProgressDlg(String msg) {
        dialog.setMessage(msg);
        // A second call while the dialog is showing only changes the message, so repeated calls do
        // not stack dialogs.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    // 没有显示时调用也无妨
    public void dismissProgressDlg() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
