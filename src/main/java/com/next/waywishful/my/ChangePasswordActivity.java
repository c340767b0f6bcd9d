/*
 * Confirms the signed-in user with an SMS code before setting a new password. Tapping the code
 * button requests a code and starts the countdown built in initEventAndData; the confirm button
 * validates the fields and, only if all pass, sends the code and hashed password with the token.
 * Success or code 99 restarts the app at the login screen.
 */
package com.next.waywishful.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.MD5Utils;
import com.next.waywishful.utils.StringUtils;
import com.next.waywishful.utils.TimerCode;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改登录密码: an SMS code to the account's phone (ApplicationValues.phone) and the new password;
 * afterwards the user logs in again.
 */
public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.bt_code)
    TextView getCode;
    @BindView(R.id.pswd)
    EditText pswd;
    @BindView(R.id.agin_pswd)
    EditText agin_pswd;

    /**
     * Built in initEventAndData, which must run before any tap can reach sendCode; started only
     * after a successful send.
     */
    private TimerCode timerCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        title.setText("修改登录密码");
        timerCode = new TimerCode(60000, 1000, getCode, this);
    }

    @OnClick({R.id.black, R.id.bt_code, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.bt_code:
                sendCode();
                break;
            case R.id.sure:
                // Checks run in this order and stop at the first failure, so with all fields empty
                // only the code prompt shows; the repeat field needs no empty check, as it must
                // equal a non-empty password.
                if (StringUtils.isEmpty(code.getText().toString())) {
                    ToastUtil.show("请输入验证码");
                } else if (StringUtils.isEmpty(pswd.getText().toString())) {
                    ToastUtil.show("请输入新密码");
                } else if (!pswd.getText().toString().equals(agin_pswd.getText().toString())) {
                    ToastUtil.show("两次密码不一致");
                } else {
                    resetPass();
                }
                break;
        }
    }

    private void sendCode() {
        Http.getHttpService().sendCode(ApplicationValues.phone).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                // Both the 200 code and the exact message 成功 are required to start the countdown;
                // any other reply still shows its message.
                if (bean.code == 200 && "成功".equals(bean.msg)) {
                    timerCode.start();
                }
                ToastUtil.show(bean.msg + "");
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });
    }

    private void resetPass() {
        // The password leaves the device only as the MD5Utils.encode result; the code goes as
        // typed.
        Http.getHttpService().resetPass(ApplicationValues.token, code.getText().toString(), MD5Utils.encode(pswd.getText().toString())).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                ToastUtil.show(bean.msg + "");
                // Code 99, which other screens treat as needing sign-in, also ends here; NEW_TASK
                // with CLEAR_TASK removes every activity in the task, so back cannot return to a
                // signed-in screen.
                if (bean.code == 200 || bean.code == 99) {
                    startActivity(new Intent(ChangePasswordActivity.this, LoginActvity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });
    }
}
