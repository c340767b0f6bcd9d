/*
 * Fetches the first page of the user's orders once and lists them, the order number on one line
 * and the address with the creation time on the other. The response callback decides the outcome:
 * 200 shows the list, 99 opens login and closes this screen, and anything else shows the server
 * message.
 */
package com.next.waywishful.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.next.waywishful.R;
import com.next.waywishful.bean.OrderListBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 历史订单: the user's renovation orders, one row each.
 */
public class HistoricalOrderActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // Same layout as the case list: it supplies the title, back button and recyclerView ids
        // used below.
        return R.layout.activity_past_case;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.title)).setText("历史订单");
        findViewById(R.id.black).setOnClickListener(v -> finish());
        // A local is enough because the anonymous callback captures it; it is effectively final.
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Page "1" with ApplicationValues.limit rows; orders past that count are never requested
        // here.
        Http.getHttpService().orderList(ApplicationValues.token, "1", ApplicationValues.limit).enqueue(new Callback<OrderListBean>() {
            @Override
            public void onResponse(Call<OrderListBean> call, Response<OrderListBean> response) {
                OrderListBean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                if (bean.code == 200) {
                    recyclerView.setAdapter(new CommonAdapter<OrderListBean.DataBean>(HistoricalOrderActivity.this, R.layout.message_item, bean.data) {
                        @Override
                        protected void convert(ViewHolder holder, OrderListBean.DataBean item, int position) {
                            // Concatenation with the literal already turns a null order number,
                            // address or time into the text null.
                            holder.setText(R.id.name_tv, "订单编号：" + item.order_no);
                            holder.setText(R.id.content_tv, item.address + "  " + item.create_time);
                        }
                    });
                } else if (bean.code == 99) {
                    startActivity(new Intent(HistoricalOrderActivity.this, LoginActvity.class));
                    finish();
                } else {
                    ToastUtil.show(bean.msg + "");
                }
            }

            // A failed call leaves the list empty with no message.
            @Override
            public void onFailure(Call<OrderListBean> call, Throwable t) {

            }
        });
    }
}
