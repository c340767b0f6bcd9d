/*
 * Loads the first page of cases for the "type" extra once and lists them vertically, each row with
 * an image, a title and a subtitle. The response callback decides the outcome: 200 sets the
 * adapter, 99 opens the login screen and closes this one, and any other code shows the server's
 * message.
 */
package com.next.waywishful.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.next.waywishful.R;
import com.next.waywishful.bean.CaseListBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.ImageLoader;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 过往案例: the cases of the "type" extra; a tap opens the case's details.
 */
public class PastCaseActivity extends BaseActivity {

    /**
     * A field so the response callback can set its adapter.
     */
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_past_case;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.title)).setText("过往案例");
        findViewById(R.id.black).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Requests page "1" with ApplicationValues.limit rows and never asks for more; the
        // callback runs on the main thread through the executor Http sets, so it may touch views.
        Http.getHttpService().caseList(ApplicationValues.token, getIntent().getStringExtra("type"), "1", ApplicationValues.limit).enqueue(new Callback<CaseListBean>() {
            @Override
            public void onResponse(Call<CaseListBean> call, Response<CaseListBean> response) {
                CaseListBean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                if (bean.code == 200) {
                    recyclerView.setAdapter(new CommonAdapter<CaseListBean.DataBean>(PastCaseActivity.this, R.layout.item_jiazhuang, bean.data) {
                        @Override
                        protected void convert(ViewHolder holder, CaseListBean.DataBean item, int position) {
                            // Appending "" hands the loader and the row the text null instead of a
                            // null value when a field is absent.
                            ImageLoader.bgWith(item.img + "", holder.getView(R.id.img));
                            holder.setText(R.id.title, item.title + "");
                            holder.setText(R.id.title_sec, item.title_sec + "");
                            // Set again on every bind, so a recycled row opens the case it now
                            // shows; the id travels as a string extra.
                            holder.getConvertView().setOnClickListener(v -> startActivity(new Intent(PastCaseActivity.this, CaseDetailsActivity.class).putExtra("id", item.id + "")));
                        }
                    });
                } else if (bean.code == 99) {
                    startActivity(new Intent(PastCaseActivity.this, LoginActvity.class));
                    finish();
                } else {
                    ToastUtil.show(bean.msg + "");
                }
            }

            // Network errors and non-2xx replies end here and leave the list empty.
            @Override
            public void onFailure(Call<CaseListBean> call, Throwable t) {

            }
        });
    }
}
