/*
 * Shows one construction stage's payment share and photos, and hands off to payment.
 * initEventAndData reads the "money", "type", "status" and "orderId" extras. It maps the stage
 * name in type to an image status key and an entry type, then calls orderImgInfo. When that
 * request succeeds, adapter fills the list with image URLs. Tapping an image copies the whole list
 * into ApplicationValues.data and opens ViewPagerActivity at that position. The pay button starts
 * PayStypeActivity with orderId and enterType, then finishes this screen.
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
import com.next.waywishful.bean.DressingBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.ImageLoader;
import com.next.waywishful.utils.UiHelp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayMoneyActivity extends BaseActivity {


    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_precent)
    TextView tv_precent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.liangfang)
    Button liangfang;
    private String type = "";
    /**
     * Image status key sent to orderImgInfo. It stays "first_status" when type matches no case
     * below.
     */
    private String status = "first_status";
    /**
     * Sent to the server as a string, either 1 or 2, depending on the incoming status extra.
     */
    private int types = 1;
    private String orderId;
    /**
     * Forwarded to PayStypeActivity. A stage with no case that sets it keeps the default 1;
     * 安装工程 gives 7, the final balance.
     */
    private int enterType = 1;
    private String money = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_money;
    }

    @Override
    protected void initEventAndData() {
        money = getIntent().getStringExtra("money");
        type = getIntent().getStringExtra("type");
        title.setText(type);
        String stringExtra = getIntent().getStringExtra("status");
        // For example, a status of "3", "4" or "6" gives types 2, and "5" gives 1. The extra must
        // hold an integer string for parseInt to succeed.
        if (Integer.parseInt(stringExtra) == 4 || Integer.parseInt(stringExtra) == 3 || Integer.parseInt(stringExtra) == 6) {
            types = 2;
        } else {
            types = 1;

        }
        orderId = getIntent().getStringExtra("orderId");
        // Maps the stage name to its image status key and payment entry type
        switch (type) {
            case "铺设水电":
                status = "second_status";
                enterType = 3;
                break;
            case "泥工作业":
                status = "third_status";
                enterType = 4;
                break;
            case "木工作业":
                status = "fourth_status";
                enterType = 5;
                break;
            // 安装工程没有单独的阶段款，付的是尾款（type 7）
            case "安装工程":
                status = "sixth_status";
                enterType = 7;
                break;
            case "定金（修整清场）":
                status = "first_status";
                enterType = 2;
                break;
            case "油漆涂刷":
                status = "fifth_status";
                enterType = 6;
                break;

        }
        // The money extra is appended as given after the fixed prefix text.
        tv_precent.setText("当前阶段款为总工程款的" + money);
        orderImgInfo();
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void orderImgInfo() {
        // types + "" turns 2 into "2" for the request parameter.
        Http.getHttpService().orderImgInfo(ApplicationValues.token, orderId, status, types + "").enqueue(new Callback<DressingBean>() {
            @Override
            public void onResponse(Call<DressingBean> call, Response<DressingBean> response) {
                // Any exception from an empty body or missing data is swallowed, so the list
                // simply stays empty.
                try {
                    if (response.body().getCode() == 200) {
                        adapter(response.body().getData().getImg());
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(Call<DressingBean> call, Throwable t) {

            }
        });
    }

    private void adapter(List<String> img) {
        // Each row loads one URL into the tupain view. The list passed in is also the one the
        // click handler copies.
        CommonAdapter<String> commonAdapter = new CommonAdapter<String>(this, R.layout.item_trim_clear, img) {

            @Override
            protected void convert(ViewHolder holder, String data, int position) {
                ImageLoader.bgWith(data, holder.getView(R.id.tupain));
                holder.itemView.findViewById(R.id.tupain).setOnClickListener(v -> {
                    // The shared list is cleared and refilled with every image so
                    // ViewPagerActivity can page through all of them starting at position.
                    ApplicationValues.data.clear();
                    ApplicationValues.data.addAll(img);
                    UiHelp.startActivity(ViewPagerActivity.class, position);
                });
            }


        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
    }


    @OnClick({R.id.black, R.id.title, R.id.liangfang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            // The title has a listener but tapping it does nothing.
            case R.id.title:
                break;
            case R.id.liangfang:
                // Passes the stage's enterType along with orderId, and finishing means back
                // navigation skips this screen.
                startActivity(new Intent(this, PayStypeActivity.class).putExtra("orderId", orderId)
                        .putExtra("enterType",enterType));
                finish();
                break;
        }
    }
}
