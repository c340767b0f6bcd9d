/*
 * Lets a user reset a forgotten password in two server calls: a code request for the typed phone
 * number, then a reset call with the phone, the encoded new password and the code. Clicks on the
 * back, code and confirm views arrive through onClick, which checks the input and then calls
 * sendCode or http. The countdown helper is created in initEventAndData and is started only after
 * the server confirms that the code was sent. The progress dialog is shown before the reset call
 * and is closed on both response and failure.
 */
package com.next.waywishful.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.MD5Utils;
import com.next.waywishful.utils.StringUtils;
import com.next.waywishful.utils.TimerCode;
import com.next.waywishful.utils.dialog.EasyProgressDialog;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 忘记密码
 */
public class ForgetPswActivity extends BaseActivity {
    /**
     * Bound by ForgetPswActivity_ViewBinding from the layout returned by getLayoutId. The three
     * input fields are read as plain strings on each click.
     */
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.pswd)
    EditText pswd;
    /**
     * getCode is the view handed to the countdown helper, and its click also triggers the code
     * request in onClick.
     */
    @BindView(R.id.bt_code)
    TextView getCode;
    private EasyProgressDialog easyProgressDialog;
    /**
     * Created in initEventAndData and started in setCode, so calling setCode before
     * initEventAndData would throw a NullPointerException.
     */
    private TimerCode timerCode;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        easyProgressDialog = new EasyProgressDialog(this);
        // Built once with 60000, 1000, the getCode view and this activity. Nothing in this class
        // cancels or rebuilds it.
        timerCode = new TimerCode(60000, 1000, getCode, this);
    }

    @OnClick({R.id.black, R.id.bt_code, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.bt_code:
                // A code request needs only the phone. Here StringUtils.isEmpty decides, while the
                // confirm branch below compares with an empty string.
                if (StringUtils.isEmpty(phone.getText().toString())) {
                    ToastUtil.makeToast(this, "请填写手机号");
                    return;
                }
                sendCode();
                break;
            case R.id.sure:
                // The checks run phone, then code, then password, and stop at the first empty one.
                // With phone and code both empty, only the phone field shakes. Only an exactly
                // empty string is rejected, so a lone space passes.
                if (phone.getText().toString().equals("")) {
                    YoYo.with(Techniques.Shake).duration(300).playOn(phone);
                    ToastUtil.makeToast(this, "请输入手机号");
                    return;
                }

                if (code.getText().toString().equals("")) {
                    YoYo.with(Techniques.Shake).duration(300).playOn(code);
                    ToastUtil.makeToast(this, "请输入验证码");
                    return;
                }

                if (pswd.getText().toString().equals("")) {
                    YoYo.with(Techniques.Shake).duration(300).playOn(pswd);
                    ToastUtil.makeToast(this, "请输入密码");
                    return;
                }
                http();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.psw;
    }

    private void sendCode() {
        // The call is asynchronous, so the countdown is started from onResponse and not here.
        Http.getHttpService().sendCode(phone.getText().toString()).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                // Success needs both code 200 and the message "成功". For example, code 200 with any
                // other message only shows that message and leaves the countdown idle.
                if (bean.code == 200 && "成功".equals(bean.msg)) {
                    ToastUtil.show("" + bean.msg);
                    setCode();
                } else
                    ToastUtil.show("" + bean.msg);
            }

            // A transport failure shows nothing and starts no countdown.
            @Override
            public void onFailure(Call<Bean> call, Throwable t) {
            }
        });
    }


    public void setCode() {
        timerCode.start();
    }

    private void http() {
        easyProgressDialog.showProgressDlg(R.string.loading);
        // Arguments are, in order, the phone as typed, the password passed through
        // MD5Utils.encode, and the code as typed.
        Http.getHttpService().forgetPass(phone.getText().toString(), MD5Utils.encode(pswd.getText().toString()), code.getText().toString()).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                // Dismissed first, so the dialog closes whatever the result.
                easyProgressDialog.dismissProgressDlg();
                Bean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                // Unlike sendCode, only the code is checked here. On 200 the message is shown and
                // the activity finishes, returning to the screen that opened it.
                if (bean.code == 200) {
                    ToastUtil.show("" + bean.msg);
                    finish();
                } else ToastUtil.show("" + bean.msg);
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {
                easyProgressDialog.dismissProgressDlg();
            }
        });
    }
}
