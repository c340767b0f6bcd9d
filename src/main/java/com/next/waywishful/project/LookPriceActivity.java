/*
 * Shows a quote screen for one order and lets the user close it or ask for the assigned worker.
 * initEventAndData reads the orderId extra and fetches the offer for it right away. The advisory
 * button asks the server for worker info with type "4". It either shows a toast or opens
 * HeaderPersonActivity with the order id and type. Both requests use the shared token and orderId,
 * and a failed request is silently ignored.
 */
package com.next.waywishful.project;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.bean.GetOfferBean;
import com.next.waywishful.bean.WorkerInfoBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.UiHelp;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @describe 查看报价
 */
public class LookPriceActivity extends BaseActivity {


    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.advisory_tv)
    Button advisoryTv;
    @BindView(R.id.ok_btn)
    Button okBtn;

    /**
     * Read from the "orderId" extra, which is null when absent. Every request on this screen sends
     * it.
     */
    private String orderId;
    /**
     * Kept across clicks; each successful worker lookup overwrites the same two keys before the
     * next screen is opened.
     */
    private Bundle bundle = new Bundle();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_price;
    }

    @Override
    protected void initEventAndData() {
        title.setText("查看报价");
        orderId = getIntent().getStringExtra("orderId");
        getOffer();
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private void getOffer() {
        // When the reply has code 200 and non-null data, the activity finishes. Any other code,
        // null data or a network failure leaves the screen open.
        Http.getHttpService().getOffer(ApplicationValues.token, orderId).enqueue(new Callback<GetOfferBean>() {
            @Override
            public void onResponse(Call<GetOfferBean> call, Response<GetOfferBean> response) {
                if (response.body().getCode() == 200 && response.body().getData() != null) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<GetOfferBean> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.advisory_tv, R.id.ok_btn, R.id.black})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advisory_tv:
                // "4" is both the query type sent to workerInfo and the "type" value forwarded to
                // HeaderPersonActivity.
                getWorkeInfo("4");
                break;
            case R.id.ok_btn:
            // The confirm button and the back view both just close this screen.
            case R.id.black:
                finish();
                break;
        }
    }

    private void getWorkeInfo(String type) {
        Http.getHttpService().workerInfo(ApplicationValues.token, orderId, type).enqueue(new Callback<WorkerInfoBean>() {
            @Override
            public void onResponse(Call<WorkerInfoBean> call, Response<WorkerInfoBean> response) {
                WorkerInfoBean body = response.body();
                Logger.json(Instance.gson.toJson(body));
                if (body.getCode() == 200) {
                    // A status of "0" means no worker is assigned, so only a toast is shown. Any
                    // other status forwards order_id and type to HeaderPersonActivity.
                    if (body.getData().getStatus().equals("0")) {
                        ToastUtil.show("您的项目暂未分配工作人员，请联系平台客服");
                    } else {
                        bundle.putString("order_id", orderId);
                        bundle.putString("type", type);
                        UiHelp.startActivity(HeaderPersonActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onFailure(Call<WorkerInfoBean> call, Throwable t) {

            }
        });
    }
}
