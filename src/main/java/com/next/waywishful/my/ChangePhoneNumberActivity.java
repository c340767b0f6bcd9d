/*
 * Changes the account's phone number in two requests. A tap on the code button checks that a
 * number was typed and sends it through sendCode, and a success answer calls setCode, which starts
 * timerCode. A tap on save sends the token, the number and the typed code through changePhone,
 * which shows a progress dialog for the call. On success it posts an EvenBusFlash on the default
 * EventBus and closes the screen; otherwise it shows the server message as a toast. Both requests
 * rely on the dialog and timer made in initEventAndData.
 */
package com.next.waywishful.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.evenbus.EvenBusFlash;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.StringUtils;
import com.next.waywishful.utils.TimerCode;
import com.next.waywishful.utils.dialog.EasyProgressDialog;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 更改手机号
 */
public class ChangePhoneNumberActivity extends BaseActivity {



    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.bt_code)
    TextView getCode;

    private EasyProgressDialog easyProgressDialog;
    private TimerCode timerCode;

    @Override
    protected int getLayoutId() {
        return R.layout.change_phone_number;
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        easyProgressDialog = new EasyProgressDialog(this);
        title.setText("修改手机号");
        // The timer is tied to the getCode button and this activity, and it is started only from
        // setCode after the server accepts a code request.
        timerCode = new TimerCode(60000, 1000, getCode, this);
    }

    @OnClick({R.id.black, R.id.bt_code,R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.bt_code:
                // Only the code request checks for an empty number; saving sends whatever is typed
                // in both fields.
                if (StringUtils.isEmpty(et_phone.getText().toString()))
                    ToastUtil.makeToast(this, "请填写手机号");
                else
                    sendCode();
                break;
            case R.id.bt_save:
                changePhone();
                break;
        }
    }

    public void setCode() {
        timerCode.start();
    }

    private void sendCode() {
        Http.getHttpService().sendCode(et_phone.getText().toString()).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                // Success needs code 200 and msg exactly "成功". For example, a 200 with any other
                // msg takes the last branch and only toasts, without starting the timer.
                if (bean.code == 200 && "成功".equals(bean.msg)) {
                    ToastUtil.show(bean.msg + "");
                    setCode();
                } else if (bean.code == 99) {
                    // Code 99 opens LoginActvity and finishes this screen instead of showing a
                    // message.
                    startActivity(new Intent(ChangePhoneNumberActivity.this, LoginActvity.class));
                    finish();
                } else {
                    ToastUtil.show(bean.msg + "");
                }
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });

    }
    private void changePhone() {
        // Shown before enqueue and dismissed in both callbacks, so it goes away whichever way the
        // call ends.
        easyProgressDialog.showProgressDlg(R.string.loading);
        Http.getHttpService().changePhone(ApplicationValues.token,et_phone.getText().toString(),et_code.getText().toString()).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                easyProgressDialog.dismissProgressDlg();
                Bean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                if (bean.code == 200 && "成功".equals(bean.msg)) {
                    // The empty-string EvenBusFlash goes out before finish, so subscribers on the
                    // default bus hear of the change while this screen closes.
                    EventBus.getDefault().post(new EvenBusFlash(""));
                    finish();
                } else {
                    ToastUtil.show(bean.msg + "");
                }
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {
                easyProgressDialog.dismissProgressDlg();
            }
        });
    }
}
