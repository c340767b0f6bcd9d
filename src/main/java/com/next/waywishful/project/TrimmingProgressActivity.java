/*
 * Shows an order's trimming progress as an image list plus a four-step indicator whose icons and
 * connector colours come from a server status, with a button that confirms the step.
 * initEventAndData reads orderId and calls upDataInfo. A 200 reply passes the images to adapter
 * and picks the indicator look from status 0 or 1. The ok button calls enterOrder with the fixed
 * value "7"; a 200 reply closes the screen and 99 sends the user to login. Image taps refill the
 * shared ApplicationValues.data before opening ViewPagerActivity at the tapped index.
 */
package com.next.waywishful.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.bean.UpDateInfoBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.ImageLoader;
import com.next.waywishful.utils.UiHelp;
import com.next.waywishful.utils.toast.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrimmingProgressActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ok_btn)
    Button okBtn;
    private String orderId;
    /**
     * Set from upDataInfo's reply; only the values 0 and 1 change the indicator, and any other
     * value leaves the layout's own images and colours.
     */
    private int status;
    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.tichu)
    ImageView tichu;
    @BindView(R.id.shenqing)
    ImageView shenqing;
    @BindView(R.id.xiuzheng)
    ImageView xiuzheng;
    @BindView(R.id.wancheng)
    ImageView wancheng;
    /**
     * The tichu, shenqing and xiuzheng views each have two connector views, coloured together with
     * their icon in upDataInfo.
     */
    @BindView(R.id.tichuview1)
    View tichuview1;
    @BindView(R.id.shenqingview1)
    View shenqingview1;
    @BindView(R.id.xiuzhengview1)
    View xiuzhengview1;
    @BindView(R.id.tichuview)
    View tichuview;
    @BindView(R.id.shenqingview)
    View shenqingview;
    @BindView(R.id.xiuzhengview)
    View xiuzhengview;

    @OnClick({R.id.black, R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.ok_btn:
                enterOrder();
                break;
        }
    }

    private void enterOrder() {
        // The same value "7" is sent on every tap, whatever status the screen shows.
        Http.getHttpService().enterOrder(ApplicationValues.token, orderId, "7").enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                // The toast comes first, so the server's message appears even when the screen then
                // closes or switches to login.
                ToastUtil.show(response.body().msg);
                if (response.body().code == 200) {
                    finish();
                } else if (response.body().code == 99) {
                    startActivity(new Intent(TrimmingProgressActivity.this, LoginActvity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are null until this bind call fills them.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.trimming_progress;
    }

    @Override
    protected void initEventAndData() {
        orderId = getIntent().getStringExtra("orderId");
        title.setText("修整进度");
        upDataInfo();
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    private void upDataInfo() {
        Http.getHttpService().updateInfo(ApplicationValues.token, orderId).enqueue(new Callback<UpDateInfoBean>() {
            @Override
            public void onResponse(Call<UpDateInfoBean> call, Response<UpDateInfoBean> response) {
                if (response.body().getCode() == 200) {
                    // The image list is filled before the status is read, so it shows even when
                    // the status matches neither case.
                    adapter(response.body().getData().getImg());
                    status = response.body().getData().getStatus();
                    switch (status) {
                        // Status 0: only the first step uses its full icon and accent connectors;
                        // the later steps get the *_hui drawables, colorCCC connectors and the
                        // final wancheng_hui icon.
                        case 0:
                            tichu.setImageResource(R.drawable.tichu);
                            tichuview.setBackground(getDrawable(R.color.colorAccent));
                            tichuview1.setBackground(getDrawable(R.color.colorAccent));
                            shenqing.setImageResource(R.drawable.tongyi_hui);
                            shenqingview.setBackground(getDrawable(R.color.colorCCC));
                            shenqingview1.setBackground(getDrawable(R.color.colorCCC));
                            xiuzheng.setImageResource(R.drawable.xiuzheng_hui);
                            xiuzhengview.setBackground(getDrawable(R.color.colorCCC));
                            xiuzhengview1.setBackground(getDrawable(R.color.colorCCC));
                            wancheng.setImageResource(R.drawable.wancheng_hui);
                            break;
                        // Status 1: all four steps use their full icons, and every connector uses
                        // colorAccent.
                        case 1:
                            tichu.setImageResource(R.drawable.tichu);
                            tichuview.setBackground(getDrawable(R.color.colorAccent));
                            tichuview1.setBackground(getDrawable(R.color.colorAccent));
                            shenqing.setImageResource(R.drawable.tongyi);
                            shenqingview.setBackground(getDrawable(R.color.colorAccent));
                            shenqingview1.setBackground(getDrawable(R.color.colorAccent));
                            xiuzheng.setImageResource(R.drawable.xiuzheng);
                            xiuzhengview.setBackground(getDrawable(R.color.colorAccent));
                            xiuzhengview1.setBackground(getDrawable(R.color.colorAccent));
                            wancheng.setImageResource(R.drawable.wancheng);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<UpDateInfoBean> call, Throwable t) {

            }
        });
    }

    private void adapter(List<String> list) {
        CommonAdapter commonAdapter = new CommonAdapter<String>(this, R.layout.item_trim_clear, list) {
            @Override
            protected void convert(ViewHolder holder, String url, int position) {
                ImageView imageView = holder.getView(R.id.tupain);
                ImageLoader.defaultWith(url, imageView);
                // A tap replaces the shared viewer list with this list, then opens the viewer at
                // that position.
                holder.getView(R.id.tupain).setOnClickListener(view -> {
                    ApplicationValues.data.clear();
                    ApplicationValues.data.addAll(list);
                    UiHelp.startActivity(ViewPagerActivity.class, position);
                });
            }
        };

        // Each reply sets a new layout manager and adapter, replacing any earlier list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
    }
}
