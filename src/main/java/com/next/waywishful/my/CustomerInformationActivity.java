/*
 * Shows customer-service contacts. initEventAndData sets the title and calls getMy, which puts the
 * returned server_phone into sever. A tap on sever dials that number: requestPermission calls
 * takePhone at once when CALL_PHONE is granted, and otherwise asks the system with request code 1.
 * That answer reaches onRequestPermissionsResult, which calls takePhone if nothing was denied. A
 * tap on tv_qq opens a private RongIM chat with the id in ApplicationValues.k_id, or toasts when
 * that id is empty.
 */
package com.next.waywishful.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.bean.ImageNameBean;
import com.next.waywishful.bean.MyInfoBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.StringUtils;
import com.next.waywishful.utils.toast.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 客服信息
 */
public class CustomerInformationActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_qq)
    TextView tv_qq;
    @BindView(R.id.sever)
    TextView sever;
    /**
     * Null until getImageName gets a 200 answer.
     */
    private ImageNameBean imageNameBean;

    @Override
    protected void   onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; the lookups throw if the layout's ids are not in the
        // window by then.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.customer_information;
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        title.setText("客服信息");
        getMy();
    }

    private void getImageName() {
        Http.getHttpServiceWork().GetRImageName(ApplicationValues.k_id).enqueue(new Callback<ImageNameBean>() {
            @Override
            public void onResponse(Call<ImageNameBean> call, Response<ImageNameBean> response) {
                if (response.body().getCode() == 200) {
                    imageNameBean = response.body();
                }
            }

            @Override
            public void onFailure(Call<ImageNameBean> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.black, R.id.sever, R.id.tv_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.sever:
                requestPermission();
                break;
            case R.id.tv_qq:
                // Without a RongIM instance the tap does nothing, not even a toast.
                if (RongIM.getInstance() != null){
                    if (StringUtils.isEmpty(ApplicationValues.k_id))
                        ToastUtil.makeToast(this,"客服不在线");
                    else
                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, ApplicationValues.k_id, "客服");
                }
                break;
        }
    }

    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The request code 1 must match the case in onRequestPermissionsResult, or a grant
            // never leads to a call.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            takePhone();
        }
    }

    // 拨打电话
    private void takePhone() {
        // The number is the current text of sever; before getMy answers, it is whatever text the
        // view started with.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + sever.getText()));
        // ACTION_CALL needs CALL_PHONE, and this method is reached from two paths, so it checks
        // again rather than let startActivity fail.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.makeToast(this, "请开启权限!");
            return;
        }
        startActivity(intent);
    }

    // 注册权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Any denied entry stops with a toast. An empty grantResults, as when the prompt
                // is cancelled, has no denied entry and falls through to takePhone, whose own
                // check then shows the toast.
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        ToastUtil.makeToast(this, "请开启权限!");
                        return;
                    }
                }
                takePhone();
                break;
            default:
                break;
        }
    }

    private void getMy() {
        Http.getHttpService().getMyInfo(ApplicationValues.token).enqueue(new Callback<MyInfoBean>() {
            @Override
            public void onResponse(Call<MyInfoBean> call, Response<MyInfoBean> response) {
                MyInfoBean bean = response.body();
                // Any other code leaves sever unchanged and shows nothing.
                if (bean.code == 200) {
                    sever.setText(bean.data.server_phone);
                }
            }

            @Override
            public void onFailure(Call<MyInfoBean> call, Throwable t) {

            }
        });
    }
}
