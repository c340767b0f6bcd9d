/*
 * Sends a rework request for an order. initEventAndData copies the "type" and "orderId" extras
 * into fields, shows type as the title, and wires back and confirm. Confirm passes the typed text
 * to complaint, which sends the token, type, orderId and text to ProjectComplaint. Code 200 closes
 * the screen, and 99 opens login and closes it. The server's message is shown in either case.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 申请修整: asks for rework of a stage ("type" is the stage name) or of the whole project ("type" is
 * "申请修整") of the order "orderId", with the user's description.
 */
public class UpTrimClearanceActivity extends BaseActivity {

    /**
     * Set once in initEventAndData and reused by complaint. A missing extra stays null and is sent
     * as null.
     */
    private String type;
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_trim_clearance;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        type = getIntent().getStringExtra("type");
        orderId = getIntent().getStringExtra("orderId");
        ((TextView) findViewById(R.id.title)).setText(type);
        findViewById(R.id.black).setOnClickListener(v -> finish());
        EditText et_content = findViewById(R.id.et_content);
        // The description is read when confirm is tapped, so it holds whatever is typed at that
        // moment, empty included.
        findViewById(R.id.sure).setOnClickListener(v -> complaint(et_content.getText().toString()));
    }

    private void complaint(String detail) {
        // Arguments go in the order token, type, order id, detail. type is the same string shown
        // as the title.
        Http.getHttpService().ProjectComplaint(ApplicationValues.token, type, orderId, detail).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                if (bean.code == 200) {
                    finish();
                } else if (bean.code == 99) {
                    startActivity(new Intent(UpTrimClearanceActivity.this, LoginActvity.class));
                    finish();
                }
                ToastUtil.show(bean.msg + "");
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });
    }
}
