/*
 * Runs the SMS-code login screen: it links to password login and to registration, asks the server
 * to send a code, and starts a 60-second countdown when sending succeeds. Confirm checks that
 * phone and code are filled, then calls codelogin. A 200 reply stores token and rtok in
 * ApplicationValues and the "login" preferences and opens MainActivity, while this screen stays in
 * the back stack.
 */
package com.next.waywishful.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.next.waywishful.bean.RegisterBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.StringUtils;
import com.next.waywishful.utils.TimerCode;
import com.next.waywishful.utils.dialog.EasyProgressDialog;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationCodeLoginActivity extends BaseActivity {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.bt_code)
    TextView getCode;
    private EasyProgressDialog easyProgressDialog;
    private TimerCode timerCode;

    @Override
    protected int getLayoutId() {
        return R.layout.vclogin;
    }

    @Override
    protected void initEventAndData() {
        easyProgressDialog = new EasyProgressDialog(this);
        // 60000 ms in total with 1000 ms ticks on the code button; it is started only by setCode
        // after a successful send.
        timerCode = new TimerCode(60000, 1000, getCode, this);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }


    @OnClick({R.id.mima, R.id.register, R.id.sure, R.id.bt_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mima:
                // Both links open their screens on top of this one without closing it.
                startActivity(new Intent(this, LoginActvity.class));
                break;
            case R.id.register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.bt_code:
                // Only emptiness is checked before asking for a code.
                if (StringUtils.isEmpty(phone.getText().toString())) {
                    ToastUtil.makeToast(this, "请填写手机号");
                    return;
                }
                sendCode();
                break;
            case R.id.sure:
                // Phone is checked first, then code; the first empty field shakes for 300 ms and
                // stops the click. No password is involved in this login.
                if (phone.getText().toString().equals("")) {
                    YoYo.with(Techniques.Shake)
                            .duration(300)
                            .playOn(phone);
                    ToastUtil.makeToast(this, "请输入手机号");
                    return;
                } else if (code.getText().toString().equals("")) {
                    YoYo.with(Techniques.Shake)
                            .duration(300)
                            .playOn(code);
                    ToastUtil.makeToast(this, "请输入验证码");
                    return;
                }
                http();
                break;
        }

    }

    private void sendCode() {
        Http.getHttpService().sendCode(phone.getText().toString())
                .enqueue(new Callback<Bean>() {
                    @Override
                    public void onResponse(Call<Bean> call, Response<Bean> response) {
                        final Bean bean = response.body();
                        Logger.json(Instance.gson.toJson(bean));
                        // The countdown starts only for code 200 with msg exactly "成功"; any other
                        // reply only shows msg.
                        if (bean.code == 200 && "成功".equals(bean.msg)) {
                            ToastUtil.show("" + bean.msg);
                            setCode();
                        } else {
                            ToastUtil.show("" + bean.msg);
                        }
                    }

                    // A network failure shows nothing and leaves the timer stopped.
                    @Override
                    public void onFailure(Call<Bean> call, Throwable t) {

                    }
                });
    }

    public void setCode() {
        timerCode.start();
    }


    private void http() {
        // The progress dialog is shown before the request and dismissed in both callbacks.
        easyProgressDialog.showProgressDlg(R.string.loading);
        Http.getHttpService().
                codelogin(phone.getText().toString(), code.getText().toString()).
                enqueue(new Callback<RegisterBean>() {
                    @Override
                    public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
                        easyProgressDialog.dismissProgressDlg();
                        final RegisterBean bean = response.body();
                        // Only code 200 counts as success; the token and rtok become the app-wide
                        // values.
                        if (bean.code == 200) {
                            ApplicationValues.token = bean.data.token;
                            ApplicationValues.rtok = bean.data.rtok;
                            // Uses the same "login" keys that RegisterActivity writes and
                            // SplashActivity reads on the next start.
                            SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sp.edit();
                            ed.putString("account", phone.getText().toString());
                            ed.putString("token", ApplicationValues.token);
                            ed.putString("rtok", ApplicationValues.rtok);
                            ed.commit();
                            startActivity(new Intent(VerificationCodeLoginActivity.this, MainActivity.class));
                            ToastUtil.show("" + bean.msg);
                        } else {
                            // Any other code keeps the user here with the server's message shown.
                            ToastUtil.show("" + bean.msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterBean> call, Throwable t) {
                        // A network failure only dismisses the progress dialog; nothing is stored.
                        easyProgressDialog.dismissProgressDlg();
                    }
                });
    }
}
