/*
 * Shows a contract's page images in an auto-advancing banner with a page counter, and routes the
 * user to the real-information, signing or worker-info screens. initEventAndData reads the image
 * list and order id from the intent and starts getMyInfo. That call's reply stores auth_per, which
 * the real_information click reads later. The bt_connect click runs getWorkeInfo with type "2",
 * which opens HeaderPersonActivity through the shared bundle unless the server reports status "0".
 * Banner clicks copy the images into the shared ApplicationValues.data list before opening
 * ViewPagerActivity at the clicked index.
 */
package com.next.waywishful.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.bean.MyInfoBean;
import com.next.waywishful.bean.WorkerInfoBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.GlideImageLoader;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.UiHelp;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SigningContractActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.page_tv)
    TextView pageTv;
    /**
     * Replaced in initEventAndData by the intent's "contract_imgs" extra, so the initial empty
     * list only lasts until then.
     */
    private ArrayList<String> contract_imgs = new ArrayList<>();
    private String orderId;
    @BindView(R.id.llo_bottom)
    LinearLayout llo_bottom;
    /**
     * Written only by a 200 reply from getMyInfo, so it stays null if that request fails or
     * returns another code.
     */
    private String auth_per;
    private MyInfoBean body;
    /**
     * One bundle reused for every getWorkeInfo reply; each put overwrites the previous order_id
     * and type, so repeated taps carry the latest values.
     */
    private Bundle bundle = new Bundle();

    @OnClick({R.id.black, R.id.real_information, R.id.bt_connect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.real_information:
                // Codes "0" and "3" open the real-information form and close this screen, "2"
                // opens signing and keeps this screen underneath, and any other value (also null,
                // before the profile reply) only shows a pending toast.
                if ("0".equals(auth_per) || "3".equals(auth_per)) {
                    startActivity(new Intent(this, RealInformationActivity.class).putExtra("orderId", orderId));
                    finish();

                } else if ("2".equals(auth_per)) {
                    startActivity(new Intent(this, SignActivity.class).putExtra("orderId", orderId));
                } else {
                    ToastUtil.show("审核中...");
                }
                break;
            case R.id.bt_connect:
                // The same "2" goes both into the request and into the bundle handed to
                // HeaderPersonActivity.
                getWorkeInfo("2");
                break;
        }
    }

    private void getWorkeInfo(String type) {
        Http.getHttpService().workerInfo(ApplicationValues.token, orderId, type).enqueue(new Callback<WorkerInfoBean>() {
            @Override
            public void onResponse(Call<WorkerInfoBean> call, Response<WorkerInfoBean> response) {
                WorkerInfoBean body = response.body();
                Logger.json(Instance.gson.toJson(body));
                // Only code 200 leads anywhere; other codes and network failures (empty onFailure)
                // leave the screen unchanged with no message.
                if (body.getCode() == 200) {
                    // A status of "0" only shows a toast and keeps this screen; any other status
                    // opens HeaderPersonActivity with the order id and type.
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

    @Override
    protected void initEventAndData() {
        title.setText("签署合同");
        contract_imgs = getIntent().getStringArrayListExtra("contract_imgs");
        orderId = getIntent().getStringExtra("orderId");
        // The request is asynchronous, so auth_per is still null while the rest of this method
        // runs, and taps before the reply fall to the pending toast.
        getMyInfo();
        //初始状态
        if (ApplicationValues.start_status.equals("5")) {
            llo_bottom.setVisibility(View.INVISIBLE);
        }

        // The counter starts on the first page; with three images it reads 1/3 followed by the
        // page suffix.
        pageTv.setText(1 + "/" + contract_imgs.size() + "页");
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(contract_imgs);
        // The banner turns to the next page every 4000 ms.
        banner.setDelayTime(4000);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions are zero-based, so a click on position 2 of 5 shows 3/5.
                pageTv.setText((position + 1) + "/" + contract_imgs.size() + "页");
                // ApplicationValues.data is a shared list, so it is cleared first; otherwise the
                // viewer would also show images left by an earlier screen.
                ApplicationValues.data.clear();
                ApplicationValues.data.addAll(contract_imgs);
                UiHelp.startActivity(ViewPagerActivity.class, position);
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with both automatic page turns and swipes, using the
                // same zero-based to one-based shift as the click handler.
                pageTv.setText((position + 1) + "/" + contract_imgs.size() + "页");

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getMyInfo() {
        Http.getHttpService().getMyInfo(ApplicationValues.token).enqueue(new Callback<MyInfoBean>() {
            @Override
            public void onResponse(Call<MyInfoBean> call, Response<MyInfoBean> response) {
                body = response.body();
                // auth_per changes only on code 200; other codes leave the previous value.
                if (response.body().code == 200) {
                    MyInfoBean.DataBean data = response.body().data;
                    auth_per = data.auth_per;

                }
            }

            @Override
            public void onFailure(Call<MyInfoBean> call, Throwable t) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind call fills them from the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.signing_contract;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }


}
