/*
 * Shows the user's collected images in a three-column grid and lets a tap remove one. http() loads
 * the first page and replaces the adapter each time; delCollect sends the removal and, on code
 * 200, calls http() again so the grid is rebuilt from the server's list. Code 99 from the list
 * opens login and closes the screen; other codes show the server message.
 */
package com.next.waywishful.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.bean.CollectListBean;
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
 * 我的收藏: the images collected from case pages; a tap offers to remove one.
 */
public class MyCollectionActivity extends BaseActivity {

    /**
     * A field because both initEventAndData and each later http() reload set its adapter.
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
        ((TextView) findViewById(R.id.title)).setText("我的收藏");
        findViewById(R.id.black).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recyclerView);
        // Three columns: items fill left to right, so the fourth collected image starts the second
        // row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        http();
    }

    private void http() {
        Http.getHttpService().collectList(ApplicationValues.token, "1", ApplicationValues.limit).enqueue(new Callback<CollectListBean>() {
            @Override
            public void onResponse(Call<CollectListBean> call, Response<CollectListBean> response) {
                CollectListBean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                if (bean.code == 200) {
                    // A new adapter per load drops the old rows entirely, so a removed item
                    // disappears only after the reload answers.
                    recyclerView.setAdapter(new CommonAdapter<CollectListBean.DataBean>(MyCollectionActivity.this, R.layout.item_img_release, bean.data) {
                        @Override
                        protected void convert(ViewHolder holder, CollectListBean.DataBean item, int position) {
                            ImageLoader.bgWith(item.img + "", holder.getView(R.id.img));
                            // The dialog is built on each tap; 取消 has no listener and only
                            // dismisses, while 确定 sends the removal for this row's id.
                            holder.getView(R.id.img).setOnClickListener(v -> new AlertDialog.Builder(MyCollectionActivity.this).setTitle("取消收藏")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", (dialog, which) -> delCollect(item.id + "")).show());
                        }
                    });
                } else if (bean.code == 99) {
                    startActivity(new Intent(MyCollectionActivity.this, LoginActvity.class));
                    finish();
                } else {
                    ToastUtil.show(bean.msg + "");
                }
            }

            // A failed load leaves the grid as it was.
            @Override
            public void onFailure(Call<CollectListBean> call, Throwable t) {

            }
        });
    }

    private void delCollect(String id) {
        Http.getHttpService().delCollect(ApplicationValues.token, id).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean bean = response.body();
                ToastUtil.show(bean.msg + "");
                // Only a 200 triggers the reload; on other codes the message shows and the grid
                // keeps the image.
                if (bean.code == 200) {
                    http();
                }
            }

            // A failed removal leaves the grid unchanged and shows nothing.
            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });
    }
}
