/*
 * Links a phone number to the uid, iconurl and name passed in the launching intent. The user first
 * requests a verification code for the number, then submits phone and code, and all five values go
 * to weiXinBandUser. On a 200 reply, the returned token and rtok are stored in ApplicationValues
 * and in the "login" SharedPreferences. RongIMClient then connects with rtok, and MainActivity
 * replaces this screen. TimerCode is created in initEventAndData and started only after sendCode's
 * reply reports success, while a progress dialog spans the bind request.
 */
package com.next.waywishful.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.next.waywishful.MainActivity;
import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.bean.WeiXinBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.StringUtils;
import com.next.waywishful.utils.TimerCode;
import com.next.waywishful.utils.dialog.EasyProgressDialog;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;

import io.rong.imlib.RongIMClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeiXinLoginActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_phone)
    EditText phone;
    @BindView(R.id.et_code)
    EditText code;
    @BindView(R.id.bt_code)
    TextView getCode;
    /**
     * Filled from the intent extras in initEventAndData and forwarded unchanged to weiXinBandUser.
     */
    private String uid = "";
    private String iconurl = "";
    private String name = "";
    private EasyProgressDialog easyProgressDialog;
    private TimerCode timerCode;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.bind_phone_number;
    }

    @Override
    protected void initEventAndData() {
        easyProgressDialog=new EasyProgressDialog(this);
        // A 60000 ms total with 1000 ms ticks gives a 60-second countdown on the getCode view; it
        // must exist before setCode runs.
        timerCode = new TimerCode(60000, 1000, getCode, this);
        // The launching intent must carry an extras bundle, from which uid, iconurl and name are
        // taken.
        uid = getIntent().getExtras().getString("uid");
        iconurl = getIntent().getExtras().getString("iconurl");
        name = getIntent().getExtras().getString("name");
        title.setText("绑定手机号");
    }

@OnClick({R.id.bt_code, R.id.sure})
public void onClick(View view) {
    switch (view.getId()) {
        case R.id.bt_code:
            // Only an empty phone field is rejected; no format check is made before the request is
            // sent.
            if (StringUtils.isEmpty(phone.getText().toString())) {
                ToastUtil.makeToast(WeiXinLoginActivity.this, "请填写手机号");

            } else {
                sendCode();
            }
            break;
        case R.id.sure:
            // Phone is checked before code, so when both are empty only the phone field shakes and
            // a single toast appears.
            if (phone.getText().toString().equals("")) {
                YoYo.with(Techniques.Shake).duration(300).playOn(phone);  //抖动
                ToastUtil.makeToast(WeiXinLoginActivity.this, "请输入手机号");
            } else if (code.getText().toString().equals("")) {
                YoYo.with(Techniques.Shake).duration(300).playOn(code);  //抖动
                ToastUtil.makeToast(WeiXinLoginActivity.this, "请输入验证码");
            } else {
                WeiXinhttp();
            }
            break;
    }

}
    //发送验证码
    private void sendCode() {
        Http.getHttpService().sendCode(phone.getText().toString()).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                // The countdown starts only when code is 200 and msg equals the fixed success text
                // exactly; any other reply just shows msg.
                if (bean.code == 200 && "成功".equals(bean.msg)) {
                    ToastUtil.show("" + bean.msg);
                    setCode();

                } else {
                    ToastUtil.show("" + bean.msg);
                }
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });
    }


    /**
     * Starts the 60-second countdown on getCode; it is reached from sendCode's successful reply.
     */
    public void setCode() {
        timerCode.start();
    }
    private void WeiXinhttp() {
        // The dialog is shown before the call is enqueued and is dismissed in both onResponse and
        // onFailure, so it closes whether the call returns or fails.
        easyProgressDialog.showProgressDlg(R.string.loading);
        Http.getHttpService().weiXinBandUser(phone.getText().toString(), code.getText().toString(), uid, iconurl, name).enqueue(new Callback<WeiXinBean>() {
            @Override
            public void onResponse(Call<WeiXinBean> call, Response<WeiXinBean> response) {
                easyProgressDialog.dismissProgressDlg();
                WeiXinBean weiXinBean = response.body();
                Logger.json(Instance.gson.toJson(weiXinBean));
                if (weiXinBean.code == 200) {
                    // The tokens go into ApplicationValues first, because the editor below reads
                    // both values from there and connect reads ApplicationValues.rtok.
                    ApplicationValues.token = weiXinBean.data.token;
                    ApplicationValues.rtok = weiXinBean.data.rtok;
                    SharedPreferences.Editor editor = getSharedPreferences("login", MODE_PRIVATE).edit();
                    editor.putString("account", phone.getText().toString());
                    editor.putString("token", ApplicationValues.token);
                    editor.putString("rtok", ApplicationValues.rtok);
                    // commit writes synchronously, so the saved account and tokens are persisted
                    // before MainActivity starts.
                    editor.commit();
                    // connect is asynchronous; MainActivity starts and this activity finishes
                    // without waiting for the connection result.
                    connect();
                    startActivity(new Intent(WeiXinLoginActivity.this, MainActivity.class));
                    finish();
                    ToastUtil.show("" + weiXinBean.msg);
                } else {
                    ToastUtil.show("" + weiXinBean.msg);
                }
            }

            @Override
            public void onFailure(Call<WeiXinBean> call, Throwable t) {
                easyProgressDialog.dismissProgressDlg();
            }
        });
    }
    /**
     * 用融云token连接融云
     */
    public void connect() {
        // Apart from logging, only onSuccess has an effect: it records the connected user id in
        // ApplicationValues.mytargetId.
        RongIMClient.connect(ApplicationValues.rtok, new RongIMClient.ConnectCallback() {
            /**
             * Token 错误。
             */
            @Override
            public void onTokenIncorrect() {
                Log.i("rong", "onTokenIncorrect : ");
            }

            /**
             * 连接融云成功
             * @param userid 当前用户 id。
             */
            @Override
            public void onSuccess(String userid) {
                ApplicationValues.mytargetId = userid;
                Log.i("rong", "onSuccess : " + userid);
            }

            /**
             * 连接融云失败
             * @param errorCode 错误码。
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.i("rong","onError : "+errorCode);
            }
        });

    }
}
