/*
 * Runs the registration screen, which takes a phone number, an SMS code and a password typed
 * twice, and fetches the protocol texts at start so the two agreement dialogs have content. The
 * code button asks the server to send a code and starts a 60-second countdown only when the server
 * reports success. The confirm button checks each field in turn, then requires both static
 * agreement flags to be true, and only then sends the registration with an MD5-encoded password.
 * On success it keeps token and rtok in ApplicationValues and in the "login" preferences, opens
 * MainActivity and closes itself.
 */
package com.next.waywishful.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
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
import com.next.waywishful.bean.ProtocolBean;
import com.next.waywishful.bean.RegisterBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.MD5Utils;
import com.next.waywishful.utils.StringUtils;
import com.next.waywishful.utils.TimerCode;
import com.next.waywishful.utils.dialog.EasyProgressDialog;
import com.next.waywishful.utils.dialog.MyDialog;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.pswd)
    EditText pswd;
    /**
     * Second password entry; confirm compares its text with pswd before any request is made.
     */
    @BindView(R.id.agin_pswd)
    EditText agin_pswd;
    /**
     * The code button is also handed to TimerCode, which drives its countdown.
     */
    @BindView(R.id.bt_code)
    TextView getCode;
    private EasyProgressDialog easyProgressDialog;
    private TimerCode timerCode;
    /**
     * Set asynchronously by getProtocol and null until that response arrives; both dialog methods
     * refuse to open while it is null.
     */
    private ProtocolBean bean;
    /**
     * Static, so the answer from the user-agreement dialog belongs to the class rather than to one
     * screen instance; confirm needs it true.
     */
    public static boolean privacy ;
    /**
     * Same as privacy, but for the second dialog, which shows the getProtocol text.
     */
    public static boolean privacy2 ;

    @Override
    protected int getLayoutId() {
        return R.layout.register;
    }

    @Override
    protected void initEventAndData() {
        easyProgressDialog = new EasyProgressDialog(this);
        // 60000 ms in total with 1000 ms ticks on the getCode view; it is started only through
        // setCode once the server confirms a code was sent.
        timerCode = new TimerCode(60000, 1000, getCode, this);
        // Fetched at once so the dialogs have text; if the request fails, bean stays null and the
        // dialogs only show a toast.
        getProtocol();
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @OnClick({R.id.black, R.id.bt_code, R.id.sure,R.id.tv_str,R.id.tv_ste})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.bt_code:
                // Only emptiness is checked here; the phone number's format is left to the server.
                if (StringUtils.isEmpty(phone.getText().toString())) {
                    ToastUtil.makeToast(this, "请填写手机号");
                    return;
                }
                sendCode();
                break;
            //确定
            case R.id.sure:
                // The checks run in order, and the first empty field is shaken for 300 ms and ends
                // the click. With phone filled but code and password empty, only the code field
                // shakes.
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
                } else if (pswd.getText().toString().equals("")) {
                    YoYo.with(Techniques.Shake)
                            .duration(300)
                            .playOn(pswd);
                    ToastUtil.makeToast(this, "请输入密码");
                    return;
                } else if (agin_pswd.getText().toString().equals("")) {
                    YoYo.with(Techniques.Shake)
                            .duration(300)
                            .playOn(agin_pswd);
                    ToastUtil.makeToast(this, "请再次确认您输入的密码");
                    return;
                } else if (!pswd.getText().toString().equals(agin_pswd.getText().toString())) {
                    ToastUtil.show("输入密码与再次输入密码不一致");
                    return;
                } else if (!privacy){
                    dialogAgreementPrivacy(this);
                    return;
                } else if (!privacy2){
                    dialogUserPrivacy(this);
                    return;
                }
                http();
                break;

            //用户协议
            case R.id.tv_str:
                dialogAgreementPrivacy(this);
                break;

            case R.id.tv_ste:
                dialogUserPrivacy(this);
                break;
        }
    }
    private void sendCode(){
        Http.getHttpService().sendCode(phone.getText().toString())
                .enqueue(new Callback<Bean>() {
                    @Override
                    public void onResponse(Call<Bean> call, Response<Bean> response) {
                        final Bean bean = response.body();
                        Logger.json(Instance.gson.toJson(bean));
                        // The timer starts only when code is 200 and msg is exactly "成功"; any
                        // other reply just shows the server's message.
                        if (bean.code == 200 && "成功".equals(bean.msg)) {
                            ToastUtil.show("" + bean.msg);
                            setCode();
                        } else {
                            ToastUtil.show("" + bean.msg);
                        }
                    }

                    // A network failure shows nothing and leaves the timer stopped, so the button
                    // can be tapped again.
                    @Override
                    public void onFailure(Call<Bean> call, Throwable t) {

                    }
                });
    }
    private void getProtocol(){
        Http.getHttpService().getProtocol().enqueue(new Callback<ProtocolBean>() {
            @Override
            public void onResponse(Call<ProtocolBean> call, Response<ProtocolBean> response) {
                bean = response.body();
            }

            @Override
            public void onFailure(Call<ProtocolBean> call, Throwable t) {

            }
        });
    }
    public void setCode() {
        timerCode.start();
    }

    /**
     * 发起网络请求进行注册
     */
    private void http() {
        // The progress dialog is shown before the request and dismissed in both callbacks.
        easyProgressDialog.showProgressDlg(R.string.loading);
        String Pswd = pswd.getText().toString();
        // The password goes through MD5Utils.encode, and only that encoded value is passed to reg.
        Pswd = MD5Utils.encode(Pswd);
        Http.getHttpService().
                reg(phone.getText().toString(), Pswd, code.getText().toString()).
                enqueue(new Callback<RegisterBean>() {
                    @Override
                    public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
                        easyProgressDialog.dismissProgressDlg();
                        final RegisterBean bean = response.body();
                        // Only code 200 counts as success; the returned token and rtok become the
                        // app-wide values used afterwards.
                        if (bean.code == 200) {
                            //注册或登录成功后拿到返回的用户token及rtok;
                            ApplicationValues.token = bean.data.token;
                            ApplicationValues.rtok = bean.data.rtok;
                            //保存该用户登录信息
                            SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sp.edit();
                            ed.putString("account", phone.getText().toString());
                            ed.putString("token", ApplicationValues.token);
                            ed.putString("rtok", ApplicationValues.rtok);
                            ed.commit();
                            startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                            ToastUtil.show("" + bean.msg);
                            // Finishing removes the registration screen, so back from MainActivity
                            // does not return here.
                            finish();
                        } else {
                            // On any other code the screen stays open with its input, so the user
                            // can correct it and retry.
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

    //用户协议弹窗
    public void  dialogAgreementPrivacy(Context mContext){
        // Without protocol content no dialog opens and privacy keeps its current value.
        if (bean == null) {
            ToastUtil.show("协议内容暂未获取到");
            return;
        }
        View view = View.inflate(mContext, R.layout.dialog_protocols_policies, null);
        // The dialog wraps the inflated view, so the buttons below are looked up in that view.
        final MyDialog dialog = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);
        final TextView tvContent =  view.findViewById(R.id.tv_content);
        tvContent.setText(bean.getData().getUser_agreement());
        // The movement method lets long agreement text scroll inside the TextView.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        view.findViewById(R.id.tv_notagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining resets the flag even if it was accepted earlier, so confirm will open
                // this dialog again.
                privacy = false;

                dialog.dismiss();

            }
        });
        view.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacy = true;
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    //协议弹窗
    public void  dialogUserPrivacy(Context mContext){
        // Mirrors dialogAgreementPrivacy but uses the dialog_protocols layout, the getProtocol
        // text and the privacy2 flag.
        if (bean == null) {
            ToastUtil.show("协议内容暂未获取到");
            return;
        }
        View view = View.inflate(mContext, R.layout.dialog_protocols, null);
        final MyDialog dialog = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);
        final TextView tvContent =  view.findViewById(R.id.tv_content);
        tvContent.setText(bean.getData().getProtocol());
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        view.findViewById(R.id.tv_notagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacy2 = false;

                dialog.dismiss();

            }
        });
        view.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacy2= true;
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
