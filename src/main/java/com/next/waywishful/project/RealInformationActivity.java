/*
 * Lets the user send a real name and ID number for identity checking. initEventAndData wires back
 * and confirm. Confirm reads both fields when tapped and passes them to up_http, which posts them
 * with the token as text parts to updateMyinfo. Code 200 closes the screen, and 99 opens login and
 * closes it. The server's message is shown for every answered request.
 */
package com.next.waywishful.project;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 实名认证: sends the real name and ID number with the personal information (Member/updateMyinfo);
 * the platform then reviews them (MyInfoBean auth_per).
 */
public class RealInformationActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_information;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.title)).setText("实名认证");
        findViewById(R.id.black).setOnClickListener(v -> finish());
        EditText et_name = findViewById(R.id.et_name);
        EditText et_idcard = findViewById(R.id.et_idcard);
        // Both texts are read at tap time and sent as typed, so empty fields go out as empty
        // strings.
        findViewById(R.id.sure).setOnClickListener(v -> up_http(et_name.getText().toString(), et_idcard.getText().toString()));
    }

    private void up_http(String real_name, String id_card) {
        // Each value becomes a plain-text RequestBody keyed by the part name the request uses.
        Map<String, RequestBody> param = new HashMap<>();
        param.put("token", Http.toRequestBodyOfText(ApplicationValues.token));
        param.put("real_name", Http.toRequestBodyOfText(real_name));
        param.put("id_card", Http.toRequestBodyOfText(id_card));
        Http.getHttpService().updateMyinfo(param).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                if (bean.code == 200) {
                    finish();
                } else if (bean.code == 99) {
                    startActivity(new Intent(RealInformationActivity.this, LoginActvity.class));
                    finish();
                }
                // Runs after either branch, so on success the message appears after finish has
                // been called. A null msg shows as "null".
                ToastUtil.show(bean.msg + "");
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });
    }
}
