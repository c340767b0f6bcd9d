/*
 * Countdown for a button: each tick disables it and shows the whole seconds left, and finishing
 * re-enables it and restores its text.
 */
package com.next.waywishful.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

// 获取验证码倒计时，结束后恢复按钮文字
public class TimerCode extends CountDownTimer {
    private final TextView button;
    private final CharSequence text;

    public TimerCode(long millisInFuture, long countDownInterval, TextView button, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        // The text is captured at construction, so onFinish restores whatever the button said
        // before the countdown.
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division drops the fraction, so 59,500 ms shows "59s".
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
