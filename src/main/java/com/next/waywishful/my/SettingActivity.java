/*
 * Shows the app's cache size and version, clears the image cache, opens the logout dialog and
 * displays two agreement texts fetched from the server. onViewCreated starts getProtocol(), whose
 * response is kept in bean. Until that response arrives, both agreement dialogs only show a toast.
 * Agreeing in a dialog sets a static flag on LoginActvity: the llo_user row sets privacy2, and the
 * llo_private row sets privacy.
 */
package com.next.waywishful.my;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.next.waywishful.MyApplication;
import com.next.waywishful.R;
import com.next.waywishful.bean.ProtocolBean;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.AppUtils;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.CacheManage;
import com.next.waywishful.utils.dialog.MyDialog;
import com.next.waywishful.utils.dialog.PublicDialog;
import com.next.waywishful.utils.toast.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 设置
 * */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cache_tv)
    TextView cache_tv;
    @BindView(R.id.tv_version_code)
    TextView tv_version_code;
    @BindView(R.id.bt_out)
    Button bt_out;
    /**
     * Created in initEventAndData on the UI thread, so the delayed task posted to it runs on the
     * main thread.
     */
    private Handler handler;

    @OnClick({R.id.black, R.id.clearCache, R.id.bt_out, R.id.llo_user, R.id.llo_private, })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.clearCache://清理缓存
                CacheManage.clearImageAllCache(this);
                //模拟缓存从新计算
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cache_tv.setText(CacheManage.getCacheSize(SettingActivity.this));
                        ToastUtil.show("清理完成");


                    }
                }, 2000);

                break;

            case R.id.bt_out://退出登录
                // Any exception from showing the logout dialog is caught and ignored, so the tap
                // simply does nothing.
                try {
                    PublicDialog.dialog_logout(this);
                } catch (Exception e) {
                }


                break;
            case R.id.llo_user://用户协议
                dialogUserPrivacy(this);


                break;
            case R.id.llo_private://私密协议
                dialogAgreementPrivacy(this);

                break;

        }
    }


    @Override
    protected void initEventAndData() {
        handler = new Handler();

        title.setText("设置");
        // Both labels are filled once here; only the clear-cache tap refreshes the size
        // afterwards.
        cache_tv.setText(CacheManage.getCacheSize(this));
        tv_version_code.setText(AppUtils.getVersionName(MyApplication.getAppContext()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        handler = null;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        getProtocol();
    }


    /**
     * Stays null until getProtocol gets a response. A failed call or an empty body leaves it null,
     * and both dialogs check it before use.
     */
    private ProtocolBean bean;

    private void getProtocol() {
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

    //    隐私权协议
    public void dialogAgreementPrivacy(Context context) {
        // Shows a toast and returns while the agreement text has not been loaded yet.
        if (bean == null) {
            ToastUtil.show("协议内容暂未获取到");
            return;
        }
        View inflate = View.inflate(context, R.layout.dialog_protocols_policies_setting, null);
        MyDialog builder = new MyDialog(context, 0, 0, inflate, R.style.DialogTheme);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        // Shows the user_agreement field of the fetched data; agreeing sets LoginActvity.privacy
        // and closes the dialog.
        tv_content.setText(bean.getData().getUser_agreement());
        // Lets text longer than the view scroll inside it.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());


        TextView tv_agree = inflate.findViewById(R.id.tv_agree);
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActvity.privacy = true;
                builder.dismiss();
            }
        });

        builder.show();
    }

    //    用户协议
    public void dialogUserPrivacy(Context context) {
        if (bean == null) {
            ToastUtil.show("协议内容暂未获取到");
            return;
        }
        View inflate = View.inflate(context, R.layout.dialog_protocols_setting, null);
        MyDialog builder = new MyDialog(context, 0, 0, inflate, R.style.DialogTheme);

        TextView tv_content = inflate.findViewById(R.id.tv_content);
        // Shows the protocol field of the fetched data; agreeing sets LoginActvity.privacy2 rather
        // than privacy.
        tv_content.setText(bean.getData().getProtocol());
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView tv_agree = inflate.findViewById(R.id.tv_agree);
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActvity.privacy2 = true;
                builder.dismiss();
            }
        });

        builder.show();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.setting;
    }

}
