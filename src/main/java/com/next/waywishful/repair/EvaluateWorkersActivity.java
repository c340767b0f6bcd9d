/*
 * Lets the user rate and review one worker of an order. Confirm reads the star bar and the text
 * and passes them to comment, which sends them with the token and the intent's "id", "p_id" and
 * "type" extras to CommentWorker. On code 200 it posts RefreshCommentWorkerEven on the default
 * EventBus and closes. Code 99 opens login and closes. The server's message is shown either way.
 */
package com.next.waywishful.repair;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.evenbus.RefreshCommentWorkerEven;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 评价服务人员: stars and a text for the worker "id" of the order "p_id"; the worker list reloads
 * after a rating.
 */
public class EvaluateWorkersActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_workers;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.title)).setText("评价服务人员");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        RatingBar rb_star = findViewById(R.id.rb_star);
        EditText et_content = findViewById(R.id.et_content);
        // getRating returns a float, and the int cast drops the fraction, so 3.5 stars sends "3".
        findViewById(R.id.sure).setOnClickListener(v -> comment((int) rb_star.getRating() + "", et_content.getText().toString()));
    }

    private void comment(String star, String content) {
        Intent intent = getIntent();
        // id and type are int extras that default to 0, so a missing one sends "0" or 0. p_id is a
        // string extra and is null if absent.
        Http.getHttpService().CommentWorker(ApplicationValues.token, intent.getIntExtra("id", 0) + "", intent.getStringExtra("p_id"), star, content, intent.getIntExtra("type", 0)).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                if (bean.code == 200) {
                    // Posted before finish. The event carries no data, so each subscriber must
                    // reload on its own.
                    EventBus.getDefault().post(new RefreshCommentWorkerEven());
                    finish();
                } else if (bean.code == 99) {
                    startActivity(new Intent(EvaluateWorkersActivity.this, LoginActvity.class));
                    finish();
                }
                // Runs after either branch, so on success the message appears as the screen
                // closes.
                ToastUtil.show(bean.msg + "");
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });
    }
}
