/*
 * Shows an order that has a price, its work photos and a second photo list (end_img), and lets the
 * user agree to the price, cancel the order or chat with customer service. As on the first confirm
 * screen, onViewCreated reads the id and builds the cancel dialog, and initEventAndData creates
 * the progress dialog before calling requestData. showData also stores the order's own id and sets
 * the price text. The agree button reads both to start PayOrderActivity and then closes this
 * screen. Cancelling goes through the reused dialog and cancelOrder, which closes the screen once
 * a reply arrives.
 */
package com.next.waywishful.repair.orderstate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.next.waywishful.MyApplication;
import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.bean.OrderDetail;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.project.ViewPagerActivity;
import com.next.waywishful.repair.PayOrderActivity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.StringUtils;
import com.next.waywishful.utils.UiHelp;
import com.next.waywishful.utils.dialog.EasyProgressDialog;
import com.next.waywishful.utils.dialog.MyDialog;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * tv_detail_price and recycler_price_details belong to the end_img photos and are shown or hidden
 * together.
 */
public class OrderConfirmOrder2Activity extends BaseActivity {


    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_type_server)
    TextView tv_type_server;
    @BindView(R.id.tv_type_city)
    TextView tv_type_city;
    @BindView(R.id.tv_city_gps)
    TextView tv_city_gps;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_release_time)
    TextView tv_release_time;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_repair_text)
    TextView tv_repair_text;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_detail_price)
    TextView tv_detail_price;
    @BindView(R.id.recycler_price_details)
    RecyclerView recycler_price_details;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.recycler_details)
    RecyclerView recycler_details;
    /**
     * orderId is built from the detail's own id, not from the intent's id, and stays null until
     * showData runs; phone is set at the same point.
     */
    private String orderId, phone;

    /**
     * Intent extra "id", or 0 when missing; it keys both the detail request and the cancel
     * request.
     */
    private int id;

    /**
     * Built once in onViewCreated and reused by each call to dialog_cancel_order.
     */
    private View view_cancel;
    private MyDialog builder_cancel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderconfirm2;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id",0);

        view_cancel = View.inflate(this, R.layout.dialog_cancel_order, null);
        builder_cancel = new MyDialog(this, 0, 0, view_cancel, R.style.DialogTheme);

    }


    /**
     * Created in initEventAndData; requestData calls it, so data can't be requested before that
     * method runs.
     */
    private EasyProgressDialog easyProgressDialog;

    @Override
    protected void initEventAndData() {
        easyProgressDialog = new EasyProgressDialog(this);

        requestData();

    }


    /**
     * The switch picks the action by view id: back, cancel dialog, service chat, or agreeing to
     * the price, which hands off to payment.
     */
    @OnClick({R.id.back, R.id.tv_cancel_order, R.id.tv_qqserver, R.id.tv_agree_price, R.id.tv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_cancel_order:
                dialog_cancel_order(this);
                break;
            case R.id.tv_qqserver:
                // The chat opens only when the IM client instance exists and
                // ApplicationValues.k_id is not empty; otherwise a toast is shown.
                if (RongIM.getInstance() != null) {
                    if(StringUtils.isEmpty(ApplicationValues.k_id)){
                        ToastUtil.makeToast(this,"客服不在线");
                    }else{
                        RongIM.getInstance().startConversation(OrderConfirmOrder2Activity.this, Conversation.ConversationType.PRIVATE,ApplicationValues.k_id, "客服");
                    }
                }
                break;
            // tv_money may hold a price with decimals such as "12.50" (the payment takes its whole
            // yuan) or be empty (0). Tapping before data loads passes a null orderId.
            case R.id.tv_agree_price:
                //同意价格，进入支付页面
                Log.i("###", "money : " + tv_money.getText().toString());
                String price = tv_money.getText().toString();
                // The (int) cast drops the fraction toward zero, so 99.99 is sent as 99, and text
                // that is not a number makes parseDouble throw NumberFormatException.
                startActivity(new Intent(this, PayOrderActivity.class)
                        .putExtra("orderId", orderId).putExtra("money", StringUtils.isEmpty(price) ? 0 : (int) Double.parseDouble(price)));
                // Finishing after starting payment means going back from PayOrderActivity does not
                // return to this screen.
                finish();
                break;
        }


    }

    /**
     * Same detail request as the first confirm screen, keyed by id and the stored token; here the
     * progress text is a literal string rather than a resource.
     */
    public void requestData() {
        easyProgressDialog.showProgressDlg("加载中..");
        Http.getHttpService().getProblemDetail(ApplicationValues.token,""+id).enqueue(new Callback<OrderDetail>() {
            @Override
            public void onResponse(Call<OrderDetail> call, Response<OrderDetail> response) {
                // A non-2xx reply goes to onFailure (see Http), so body() is set here.
                OrderDetail bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                // Code 200 fills the views; code 99 opens login and finishes this screen; any
                // other code toasts msg, with the "" + prefix printing a null msg as null.
                if (bean.getCode() == 200) {
                    showData(bean.getData());
                } else if (response.body().getCode() == 99) {
                    startActivity(new Intent(OrderConfirmOrder2Activity.this, LoginActvity.class));
                    finish();
                } else {
                    ToastUtil.show("" + bean.getMsg());
                }

                easyProgressDialog.dismissProgressDlg();
            }

            @Override
            public void onFailure(Call<OrderDetail> call, Throwable t) {
                // On failure the progress dialog is hidden and orderId stays null, which is what
                // the agree button then passes on.
                easyProgressDialog.dismissProgressDlg();
            }
        });
    }


    /**
     * Starts empty and is replaced, not filled, by the detail's end_img list when showData runs.
     */
    private List<String> endimgs = new ArrayList<>();

    /**
     * Stores orderId and phone, fills the text fields, then builds two photo grids: end_img goes
     * into recycler_price_details under its title, and work_img goes into recycler_details.
     */
    private void showData(OrderDetail.DataBean dataBean) {
        // The "" + prefix turns the id into the string extra that PayOrderActivity receives.
        orderId = "" + dataBean.getDetail().getId();
        phone = dataBean.getDetail().getMobile();
        endimgs = dataBean.getDetail().getEnd_img();
        tv_order_number.setText(dataBean.getDetail().getOrder_no());
        // A non-empty local_addr is shown under the address label; otherwise the label switches to
        // the city text and address is shown.
        if (!StringUtils.isEmpty(dataBean.getDetail().getLocal_addr())) {
            tv_city_gps.setText("需求地址 :");
            tv_type_city.setText(dataBean.getDetail().getLocal_addr());
        } else {
            tv_city_gps.setText("需求城市 :");
            tv_type_city.setText(dataBean.getDetail().getAddress());
        }
        tv_name.setText(dataBean.getDetail().getName());
        tv_address.setText(dataBean.getDetail().getDetail());
        tv_time.setText(dataBean.getDetail().getWork_time());
        tv_release_time.setText(dataBean.getDetail().getCreate_time());
        tv_phone.setText(dataBean.getDetail().getMobile());
        tv_repair_text.setText(dataBean.getDetail().getWork_content());
        // The price text set here is what the agree button later parses into whole yuan.
        tv_money.setText(dataBean.getDetail().getPrice());
        // An empty end_img list hides both the title view and its grid, so no empty section
        // appears.
        if (dataBean.getDetail().getEnd_img().size() > 0) {
            tv_detail_price.setVisibility(View.VISIBLE);
            recycler_price_details.setVisibility(View.VISIBLE);
            CommonAdapter adapter1 = new CommonAdapter<String>(this, R.layout.item_img_release, dataBean.getDetail().getEnd_img()) {
                @Override
                protected void convert(ViewHolder holder, String img, int position) {
                    Glide.with(MyApplication.getInstance())
                            .load(img)
                            .apply(new RequestOptions().placeholder(R.mipmap.zhanwei))
                            .into((ImageView) holder.itemView.findViewById(R.id.img));
                    // A tap replaces ApplicationValues.data with the end_img list, so the viewer
                    // pages only through those photos, starting from the tapped zero-based
                    // position.
                    holder.itemView.findViewById(R.id.img).setOnClickListener(view -> {
                        ApplicationValues.data.clear();
                        ApplicationValues.data.addAll(dataBean.getDetail().getEnd_img());
                        UiHelp.startActivity(ViewPagerActivity.class, position);
                    });
                }
            };
            // Three columns per row, so four photos take two rows.
            recycler_price_details.setLayoutManager(new GridLayoutManager(this, 3));
            recycler_price_details.setAdapter(adapter1);

        } else {
            tv_detail_price.setVisibility(View.GONE);
            recycler_price_details.setVisibility(View.GONE);
        }

        // Works the same way for work_img: an empty list sets recycler_details to GONE.
        if (dataBean.getDetail().getWork_img().size() > 0) {
            recycler_details.setVisibility(View.VISIBLE);
            CommonAdapter adapter = new CommonAdapter<String>(this, R.layout.item_img_release, dataBean.getDetail().getWork_img()) {
                @Override
                protected void convert(ViewHolder holder, String img, int position) {
                    Glide.with(MyApplication.getInstance())
                            .load(img)
                            .apply(new RequestOptions().placeholder(R.mipmap.zhanwei))
                            .into((ImageView) holder.itemView.findViewById(R.id.img));
                    // A tap here loads the work_img list into the shared data instead, so each
                    // grid opens the viewer on its own photos.
                    holder.itemView.findViewById(R.id.img).setOnClickListener(view -> {
                        ApplicationValues.data.clear();
                        ApplicationValues.data.addAll(dataBean.getDetail().getWork_img());
                        UiHelp.startActivity(ViewPagerActivity.class, position);
                    });
                }
            };
            recycler_details.setLayoutManager(new GridLayoutManager(this, 3));
            recycler_details.setAdapter(adapter);
        } else {
            recycler_details.setVisibility(View.GONE);
        }
    }


    /**
     * Unlike requestData, this shows no progress dialog. A reply toasts msg and closes the screen
     * whatever its code, and a failure leaves the screen open with no message.
     */
    public void cancelOrder() {
        Http.getHttpService().getProblemCancelOrder(ApplicationValues.token,"" + id).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                ToastUtil.show("" + bean.msg);
               finish();
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });
    }

    /**
     * Rebinds both buttons on the shared dialog view each time, replacing the earlier listeners,
     * then shows the dialog.
     */
    public void dialog_cancel_order(Context mContext) {


        TextView diss = view_cancel.findViewById(R.id.diss);
        TextView sure = view_cancel.findViewById(R.id.sure);
        diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                builder_cancel.dismiss();

            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog closes before the request is sent; the screen then stays as it is
                // until the reply finishes it.
                builder_cancel.dismiss();
                cancelOrder();

            }
        });

        builder_cancel.show();
    }
}
