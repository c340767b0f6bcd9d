/*
 * Shows the photos for one renovation stage of an order and lets the user confirm that stage or
 * open an upload screen for it. initEventAndData reads the stage label, a status code and the
 * order id from the intent. It maps the label to a status field name and a numeric enterType, then
 * calls orderImgInfo, which fills the RecyclerView with the returned image URLs. The liangfang
 * button posts enterType through enterOrder; the xiuzheng button opens UpTrimClearanceActivity
 * with the same label and order id. Image taps copy the list into the shared
 * ApplicationValues.data before opening ViewPagerActivity.
 */
package com.next.waywishful.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.bean.DressingBean;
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

public class TrimClearanceActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Stage label from the intent; it is used as the title, as the switch key and as the "type"
     * extra for the upload screen.
     */
    private String type = "";
    /**
     * Field name sent to orderImgInfo; the default "first_status" stays when the label matches
     * none of the six cases.
     */
    private String status = "first_status";
    private String orderId;
    /**
     * Sent to orderImgInfo as text: 2 for intent status 3, 4 or 6, otherwise 1.
     */
    private int types = 1;
    /**
     * Stage number 1 to 6 matching the label, sent by enterOrder; it stays 1 for an unmatched
     * label.
     */
    private int enterType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.trim_clearance;
    }

    @Override
    protected void initEventAndData() {
        type = getIntent().getStringExtra("type");
        title.setText(type);
        // This local shadows the field, which is why the switch below writes the field through
        // this.status.
        String status = getIntent().getStringExtra("status");
        // The "status" extra must be numeric for parseInt; for example "4" gives types 2 and "5"
        // gives types 1.
        if (Integer.parseInt(status) == 4 || Integer.parseInt(status) == 3 || Integer.parseInt(status) == 6) {
            types = 2;
        } else {
            types = 1;
        }
        orderId = getIntent().getStringExtra("orderId");

        switch (type) {
            case "修整清场":
                this.status = "first_status";
                enterType = 1;
                break;
            case "铺设水电":
                this.status = "second_status";
                enterType = 2;
                break;
            case "泥工作业":
                this.status = "third_status";
                enterType = 3;
                break;
            case "木工作业":
                this.status = "fourth_status";
                enterType = 4;
                break;
            case "油漆涂刷":
                this.status = "fifth_status";
                enterType = 5;
                break;
            case "安装工程":
                this.status = "sixth_status";
                enterType = 6;
                break;
        }
        // Runs last because the request uses status and types set above.
        orderImgInfo();
    }

    @OnClick({R.id.black, R.id.xiuzheng, R.id.liangfang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.liangfang:
                enterOrder();
                break;
            case R.id.xiuzheng:
                startActivity(new Intent(this, UpTrimClearanceActivity.class).putExtra("type", type).putExtra("orderId", orderId));
                break;
        }
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    private void enterOrder() {
        // enterType is sent as text, so stage 3 becomes "3".
        Http.getHttpService().enterOrder(ApplicationValues.token, orderId, enterType + "").enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                // Code 200 closes the screen and 99 opens login and closes it; in every case,
                // these included, the server's msg is shown as a toast afterwards.
                if (response.body().code == 200) {
                    finish();
                } else if (response.body().code == 99) {
                    startActivity(new Intent(TrimClearanceActivity.this, LoginActvity.class));
                    finish();
                }
                ToastUtil.show(response.body().msg);
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });
    }

    private void orderImgInfo() {
        Http.getHttpService().orderImgInfo(ApplicationValues.token, orderId, status, types + "").enqueue(new Callback<DressingBean>() {
            @Override
            public void onResponse(Call<DressingBean> call, Response<DressingBean> response) {
                // Only code 200 fills the list; any other code leaves the RecyclerView without an
                // adapter.
                if (response.body().getCode() == 200) {
                    adapter(response.body().getData().getImg());

                }
            }

            @Override
            public void onFailure(Call<DressingBean> call, Throwable t) {

            }
        });
    }

    private void adapter(List<String> img) {
        CommonAdapter commonAdapter = new CommonAdapter<String>(this, R.layout.item_trim_clear, img) {
            @Override
            protected void convert(ViewHolder holder, String url, int position) {
                ImageView tupain = holder.getView(R.id.tupain);
                ImageLoader.bgWith(url, tupain);
                // Each tap reloads the shared viewer list from this adapter's images and opens the
                // viewer at index position.
                holder.itemView.findViewById(R.id.tupain).setOnClickListener(view -> {
                    ApplicationValues.data.clear();
                    ApplicationValues.data.addAll(img);
                    UiHelp.startActivity(ViewPagerActivity.class, position);
                });
            }
        };

        // Each call sets a new layout manager and adapter, replacing whatever the list showed
        // before.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
    }
}
