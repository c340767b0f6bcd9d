/*
 * Shows a splash screen that loads the saved token and rtok from the "login" preferences into
 * ApplicationValues and starts an RongIMClient connection with rtok. A Handler counts down on
 * tv_time with delayed messages, and on the second message it opens MainActivity when a token
 * exists and LoginActvity otherwise. Tapping tv_time cancels the pending message and makes the
 * same choice at once.
 */
package com.next.waywishful.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.next.waywishful.MainActivity;
import com.next.waywishful.R;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.UiHelp;

import io.rong.imlib.RongIMClient;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Starts at 1000 and grows by 1000 with each handled message; the handler branches on it to
     * know which tick it is.
     */
    private int time = 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.splash;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @OnClick(R.id.tv_time)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // Removing message 0 stops the countdown, so the handler does not open a second
                // screen after a skip.
                if (handler != null) {
                    handler.removeMessages(0);
                }
                UiHelp.startActivity(TextUtils.isEmpty(ApplicationValues.token) ? LoginActvity.class : MainActivity.class, "");
                finish();
                break;
        }
    }

    @Override
    protected void initEventAndData() {
        SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
        // With no saved login both values default to the empty string, and TextUtils.isEmpty then
        // routes to LoginActvity.
        String token = sp.getString("token", "");
        String rtok = sp.getString("rtok", "");
        ApplicationValues.token = token;
        ApplicationValues.rtok = rtok;
        connect();
        tv_time.setText("3s跳过");
        // The first tick arrives after 1000 ms, because time is still 1000 here.
        handler.sendEmptyMessageDelayed(0, time);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 2000);
    }

    public void connect() {
        SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
        String token = sp.getString("token", "");
        String rtok = sp.getString("rtok", "");
        ApplicationValues.token = token;
        ApplicationValues.rtok = rtok;
        // The callbacks only log, except that success keeps the returned user id in
        // ApplicationValues.mytargetId.
        RongIMClient.connect(ApplicationValues.rtok, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                ApplicationValues.mytargetId = userId;
                Log.i("rong", "onSuccess : " + userId);

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.i("rong", "onError : " + errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                Log.i("rong", "onTokenIncorrect : ");
            }
        });
    }

    /**
     * Two ticks, one second apart. At 1000 ms time is 1000, so the label turns to 2s and one more
     * message is sent. At 2000 ms time is 2000, so the next screen opens.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (time == 1000) {
                tv_time.setText("2s跳过");
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                handler.removeMessages(0);
                tv_time.setText("1s跳过");
                // The same token test as the skip button: a non-empty token opens MainActivity,
                // otherwise LoginActvity.
                if (!TextUtils.isEmpty(ApplicationValues.token)) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                } else {
                    Intent intent = new Intent(SplashActivity.this, LoginActvity.class);
                    startActivity(intent);
                    SplashActivity.this.finish();

                }
                finish();
            }
            // Runs after both branches, so the first tick moves time from 1000 to 2000, which
            // sends the next tick into the else branch.
            time = time + 1000;
        }
    };

}
