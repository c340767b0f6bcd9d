/*
 * Shows the person responsible for one step of an order and lets the user chat with, phone or
 * complain about them. initEventAndData reads the "type" and "order_id" extras, labels the role at
 * once from the types table, then asks workerInfo for the person. A 200 response stores data and
 * fills the image, name and phone. onClick reads that shared data field, so every action except
 * back waits until the response has arrived. A code of 99 opens login and closes this screen.
 */
package com.next.waywishful.project;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.waywishful.R;
import com.next.waywishful.bean.WorkerInfoBean;
import com.next.waywishful.fragment.orderstate.adapter.BaseGoodsAdapter;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.ImageLoader;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 负责人: the person in charge of one step ("type" 1=量房 2=合同 3=设计 4=报价 5=施工 6=验收) of the
 * order "order_id"; call, chat or complain.
 */
public class HeaderPersonActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_header)
    RoundedImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_woke_type)
    TextView tv_woke_type;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.llo_connect)
    LinearLayout llo_connect;
    @BindView(R.id.llo_phone)
    LinearLayout llo_phone;
    @BindView(R.id.tv_tousu)
    TextView tv_tousu;

    /**
     * Indexed by type minus one: "1" selects 量房人员 and "6" selects 验收人员.
     */
    private static final String[] types = {"量房人员", "合同人员", "设计人员", "报价人员", "施工人员", "验收人员"};
    /**
     * Null until a 200 response arrives. onClick checks it before using it.
     */
    private WorkerInfoBean.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header_person;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        title.setText("负责人");
        // type must be a string extra holding "1" to "6". A non-number, or a value such as "0" or
        // "7", throws before any request is sent.
        String type = getIntent().getExtras().getString("type");
        tv_woke_type.setText(types[Integer.parseInt(type) - 1]);
        // The same type string goes to the server, so the role label and the fetched person come
        // from one value.
        Http.getHttpService().workerInfo(ApplicationValues.token, getIntent().getExtras().getString("order_id"), type).enqueue(new Callback<WorkerInfoBean>() {
            @Override
            public void onResponse(Call<WorkerInfoBean> call, Response<WorkerInfoBean> response) {
                WorkerInfoBean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                if (bean.getCode() == 200) {
                    data = bean.getData();
                    // Appending "" turns a null image value into the text "null" instead of
                    // passing null.
                    ImageLoader.headWith(data.getImg() + "", iv_header);
                    tv_name.setText(data.getName());
                    tv_phone.setText(data.getMobile());
                } else if (bean.getCode() == 99) {
                    startActivity(new Intent(HeaderPersonActivity.this, LoginActvity.class));
                    finish();
                } else {
                    // Any code other than 200 or 99 only shows the server's message. A null msg
                    // shows as "null".
                    ToastUtil.show(bean.getMsg() + "");
                }
            }

            @Override
            public void onFailure(Call<WorkerInfoBean> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.black, R.id.llo_connect, R.id.llo_phone, R.id.tv_tousu})
    public void onClick(View view) {
        if (view.getId() == R.id.black) {
            finish();
            return;
        }
        // Nothing to act on until the person has loaded.
        if (data == null) return;
        switch (view.getId()) {
            case R.id.llo_connect:
                // The chat is skipped when RongIM has no instance. Otherwise a private
                // conversation opens with the person's wid and name.
                if (RongIM.getInstance() != null)
                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, data.getWid(), data.getName());
                break;
            case R.id.llo_phone:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getMobile())));
                break;
            case R.id.tv_tousu:
                // The complaint dialog receives the person's id, turned into text.
                BaseGoodsAdapter.dialog2(this, data.getId() + "");
                break;
        }
    }
}
