/*
 * Signs a user in either with phone and password or through WeChat authorization, and also opens
 * the registration, code-login and password-reset screens. onResume fetches the agreement texts
 * into bean. The two agreement dialogs read from bean and set the static flags privacy and
 * privacy2, which the password login requires before it calls http. A successful login stores
 * token and rtok in ApplicationValues and in the "login" preferences, then opens MainActivity and
 * finishes. The password path also connects the IM client with rtok, while WeChat results go from
 * authListener to otherLogin.
 */
package com.next.waywishful.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.next.waywishful.MainActivity;
import com.next.waywishful.MyApplication;
import com.next.waywishful.R;
import com.next.waywishful.bean.ProtocolBean;
import com.next.waywishful.bean.RegisterBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.MD5Utils;
import com.next.waywishful.utils.UiHelp;
import com.next.waywishful.utils.dialog.EasyProgressDialog;
import com.next.waywishful.utils.dialog.MyDialog;
import com.next.waywishful.utils.toast.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imlib.RongIMClient;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActvity extends BaseActivity {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.pswd)
    EditText pswd;
    @BindView(R.id.kaiyan)
    ImageView kaiyan;

    private EasyProgressDialog easyProgressDialog;
    /**
     * True while the password is shown as clear text. Only the kaiyan click toggles it.
     */
    private boolean isSeePass = false;
    /**
     * Holds the agreement texts from getProtocol. It stays null until the first response arrives,
     * and both dialogs refuse to open while it is null.
     */
    private ProtocolBean bean;

    /**
     * These flags are static, so an agreement given once stays set for later instances of this
     * activity in the same process. privacy is set by the dialog showing the user agreement text,
     * and privacy2 by the one showing the protocol text.
     */
    public static boolean privacy = false;
    public static boolean privacy2 = false;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initEventAndData() {
        easyProgressDialog = new EasyProgressDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetched on every resume. A dialog opened right after start may still find bean null
        // and show the not-yet-loaded toast.
        getProtocol();
    }

    @OnClick({R.id.register, R.id.verification_code, R.id.fpswd, R.id.login, R.id.tv_str, R.id.tv_ste, R.id.kaiyan, R.id.iv_wechat, R.id.wechatlogin_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_wechat:
            case R.id.wechatlogin_tv:
                Log.d("denglu ", "dasdsad");
                // Starts WeChat authorization. The outcome is delivered to authListener.
                MyApplication.umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.verification_code:
                startActivity(new Intent(this, VerificationCodeLoginActivity.class));
                break;
            case R.id.tv_str:
                //用户协议
                dialogAgreementPrivacy(this);
                break;
            case R.id.register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_ste:
                //隐私政策
                dialogUserPrivacy(this);
                break;
            case R.id.kaiyan:
                // Example: starting hidden (false), a tap sets the flag to true and switches to
                // HideReturnsTransformationMethod, which shows the text. The next tap restores
                // PasswordTransformationMethod.
                if (isSeePass) {
                    isSeePass = false;
                    pswd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isSeePass = true;
                    pswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.fpswd:
                startActivity(new Intent(this, ForgetPswActivity.class));
                break;
            case R.id.login:
                // Order matters: an empty phone, then an empty password, then each missing
                // agreement stops the login. A missing agreement opens its dialog and returns, so
                // the user must tap login again after agreeing. With both flags false, the first
                // tap shows only the user agreement dialog.
                if (phone.getText().toString().equals("")) {
                    YoYo.with(Techniques.Shake).duration(300).playOn(phone);
                    ToastUtil.makeToast(this, "请输入手机号");
                    return;
                }

                if (pswd.getText().toString().equals("")) {
                    YoYo.with(Techniques.Shake).duration(300).playOn(pswd);
                    ToastUtil.makeToast(this, "请输入密码");
                    return;
                }
                if (privacy == false) {
                    dialogAgreementPrivacy(this);
                    return;
                }
                if (privacy2 == false) {
                    dialogUserPrivacy(this);
                    return;
                }
                http();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * 第三方登录
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            // Reads the keys name, uid, gender and iconurl. gender is only logged.
            String name = data.get("name");
            String uid = data.get("uid");
            String sex = data.get("gender");
            String img = data.get("iconurl");
            Log.d("Umeng---", "姓名--" + name + "UID-" + uid + "sex--" + sex + "img---" + img);
            //服务器登录
            otherLogin(uid, img, name);

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(LoginActvity.this, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(LoginActvity.this, "取消第三方授权", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Server sign-in with the WeChat uid, avatar URL and name. A status of 1 in the response data
     * logs in directly. Any other status passes uid, iconurl and name in a bundle to
     * WeiXinLoginActivity. Unlike http, this path does not call connect.
     */
    private void otherLogin(String uid, String img, String name) {
        easyProgressDialog.showProgressDlg(R.string.loading);
        Http.getHttpService().weiXinLogin(uid, img, name).enqueue(new Callback<RegisterBean>() {
            @Override
            public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
                easyProgressDialog.dismissProgressDlg();
                RegisterBean bean = response.body();
                if (bean.code == 200) {
                    if (bean.data.status == 1) {
                        ApplicationValues.token = bean.data.token;
                        ApplicationValues.rtok = bean.data.rtok;
                        // Uses the same storage as the password login, but the account key holds
                        // the WeChat name instead of a phone number.
                        SharedPreferences sharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("account", name);
                        editor.putString("token", ApplicationValues.token);
                        editor.putString("rtok", ApplicationValues.rtok);
                        // commit writes synchronously, so the values are saved before MainActivity
                        // starts.
                        editor.commit();
                        startActivity(new Intent(LoginActvity.this, MainActivity.class));
                        Log.i("###", "token saved");
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("uid",uid);
                        bundle.putString("iconurl",img);
                        bundle.putString("name",name);
                        UiHelp.startActivity(WeiXinLoginActivity.class,bundle);
                        finish();
                    }

                } else ToastUtil.show("" + bean.msg);
            }

            @Override
            public void onFailure(Call<RegisterBean> call, Throwable t) {

                // On transport failure only the dialog closes, and no message is shown.
                easyProgressDialog.dismissProgressDlg();
            }
        });

    }

    /**
     * 微信回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also handed to the share API used by the WeChat sign-in.
        MyApplication.umShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    private void http() {
        easyProgressDialog.showProgressDlg(R.string.loading);
        // The password is passed through MD5Utils.encode, and the phone is sent as typed.
        Http.getHttpService().login(phone.getText().toString(), MD5Utils.encode(pswd.getText().toString())).enqueue(new Callback<RegisterBean>() {
            @Override
            public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
                easyProgressDialog.dismissProgressDlg();
                RegisterBean bean = response.body();
                if (bean.code == 200) {
                    // The tokens go into ApplicationValues before connect, which reads rtok from
                    // there. Moving connect above these lines would connect with the earlier
                    // value.
                    ApplicationValues.token = bean.data.token;
                    ApplicationValues.rtok = bean.data.rtok;
                    SharedPreferences sharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Saved under the "login" preferences with the keys account, token and rtok.
                    editor.putString("account", phone.getText().toString());
                    editor.putString("token", ApplicationValues.token);
                    editor.putString("rtok", ApplicationValues.rtok);
                    editor.commit();
                    connect();
                    startActivity(new Intent(LoginActvity.this, MainActivity.class));
                    Log.i("###", "token saved");
                    finish();
                } else ToastUtil.show("" + bean.msg);
            }

            @Override
            public void onFailure(Call<RegisterBean> call, Throwable t) {
                easyProgressDialog.dismissProgressDlg();
            }
        });
    }

    /**
     * 连接融云
     */
    public void connect() {
        // The login flow does not wait for these callbacks, and each outcome is only logged.
        RongIMClient.connect(ApplicationValues.rtok, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.i("rong", "onTokenIncorrect : ");
            }

            /**
             * 连接融云成功
             * @param userId 当前 token 对应的用户 id
             */
            @Override
            public void onSuccess(String userId) {
                // Stores the IM user id in ApplicationValues.mytargetId. On error or a bad token
                // it keeps its earlier value.
                ApplicationValues.mytargetId = userId;
                Log.i("rong", "onSuccess : " + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.i("rong", "onError : " + errorCode);
            }
        });

    }

    private void getProtocol() {
        Http.getHttpService().getProtocol().enqueue(new Callback<ProtocolBean>() {
            @Override
            public void onResponse(Call<ProtocolBean> call, Response<ProtocolBean> response) {
                // Replaces bean on each response. A failed call keeps the earlier value, so texts
                // from a previous resume stay usable.
                bean = response.body();
            }

            @Override
            public void onFailure(Call<ProtocolBean> call, Throwable t) {

            }
        });
    }

    /**
     * Shows the user agreement text from bean in a scrollable dialog. Agree sets privacy to true
     * and disagree sets it to false, and both close the dialog. While bean is null it only shows a
     * toast and returns.
     */
    public void dialogAgreementPrivacy(Context context) {
        if (bean == null) {
            ToastUtil.show("协议内容暂未获取到");
            return;
        }
        View view = View.inflate(context, R.layout.dialog_protocols_policies, null);
        MyDialog builder = new MyDialog(context, 0, 0, view, R.style.DialogTheme);

        TextView content = view.findViewById(R.id.tv_content);
        content.setText(bean.getData().getUser_agreement());
        // ScrollingMovementMethod lets long text scroll inside the TextView.
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView tvNotagree = view.findViewById(R.id.tv_notagree);
        tvNotagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disagreeing also clears an earlier agreement, so the next login tap reopens this
                // dialog.
                privacy = false;
                builder.dismiss();
            }
        });
        TextView tvAgree = view.findViewById(R.id.tv_agree);
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacy = true;
                builder.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Follows the same pattern as dialogAgreementPrivacy, but shows the protocol text, inflates
     * dialog_protocols and sets privacy2.
     */
    public void dialogUserPrivacy(Context context) {
        if (bean == null) {
            ToastUtil.show("协议内容暂未获取到");
            return;
        }
        View view = View.inflate(context, R.layout.dialog_protocols, null);
        MyDialog builder = new MyDialog(context, 0, 0, view, R.style.DialogTheme);

        TextView content = view.findViewById(R.id.tv_content);
        content.setText(bean.getData().getProtocol());
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView tvNotagree = view.findViewById(R.id.tv_notagree);
        tvNotagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the other dialog, disagreeing also revokes an earlier agreement.
                privacy2 = false;
                builder.dismiss();
            }
        });
        TextView tvAgree = view.findViewById(R.id.tv_agree);
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacy2 = true;
                builder.dismiss();
            }
        });

        builder.show();
    }
}
