/*
 * Shows one repair order fetched by the integer id passed in the intent, and lets the user cancel
 * it or chat with customer service. On start it builds a progress dialog and a reusable
 * cancel-confirmation dialog, then requests the order detail; a response with code 200 fills the
 * text views and two three-column image grids. Confirming the cancel dialog sends a cancel request
 * and closes the screen once a reply arrives. Tapping an image copies that grid's whole list into
 * the shared ApplicationValues.data and opens ViewPagerActivity at the tapped position. The id
 * must be read before the detail request is sent.
 */
package com.next.waywishful.repair.orderstate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.next.waywishful.project.ViewPagerActivity;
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

public class OrderWaitStartActivity extends BaseActivity {
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_type_server)
    TextView tv_type_server;
    @BindView(R.id.tv_type_city)
    TextView tv_type_city;
    @BindView(R.id.tv_city_gps)
    TextView tv_city_gps;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_release_time)
    TextView tv_release_time;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_repair_text)
    TextView tv_repair_text;
    @BindView(R.id.tv_detail_price)
    TextView tv_detail_price;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.recycler_price_details)
    RecyclerView recycler_price_details;
    @BindView(R.id.recycler_details)
    RecyclerView recycler_details;

    /**
     * Shown while the detail request is running and dismissed on both its response and its failure
     * path.
     */
    private EasyProgressDialog easyProgressDialog;
    /**
     * Order id from the "id" intent extra, or 0 if the extra is missing; both requests send it as
     * a string.
     */
    private int id;

    /**
     * Built once in initEventAndData around view_cancel and shown again each time cancel is
     * tapped.
     */
    private MyDialog builder_cancel;
    private View view_cancel;
    private List<String> endimgs = new ArrayList<>();
    private String orderId;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // Reading the id here lets requestData, which runs from initEventAndData, send the right
        // order.
        id = getIntent().getIntExtra("id", 0);

    }

    @Override
    protected void initEventAndData() {
        easyProgressDialog = new EasyProgressDialog(this);

        // No parent is passed because the inflated layout becomes the content of the dialog built
        // next.
        view_cancel = View.inflate(this, R.layout.dialog_cancel_order, null);
        builder_cancel = new MyDialog(this, 0, 0, view_cancel, R.style.DialogTheme);
        // The request is started last because its callbacks use easyProgressDialog, which must
        // already exist.
        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderwaitstart;
    }

    @OnClick({R.id.back, R.id.tv_cancel_order, R.id.tv_qqserver})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_cancel_order:
                dialog_cancel_order(OrderWaitStartActivity.this);
                break;
            case R.id.tv_qqserver:
                // If the chat SDK has no instance, the tap does nothing. An empty k_id shows a
                // "customer service is offline" toast; otherwise a private conversation with k_id
                // opens, titled "customer service".
                if (RongIM.getInstance() != null) {
                    if (StringUtils.isEmpty(ApplicationValues.k_id)) {
                        ToastUtil.makeToast(OrderWaitStartActivity.this, "客服不在线");
                    } else {
                        RongIM.getInstance().startConversation(OrderWaitStartActivity.this, Conversation.ConversationType.PRIVATE, ApplicationValues.k_id, "客服");
                    }
                }
                break;

        }
    }

    /**
     * Both buttons are rebound every time the dialog opens; setOnClickListener replaces the
     * previous handler, so repeated opens do not add extra handlers.
     */
    public void dialog_cancel_order(Context context) {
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
                // The dialog closes before the request starts, so it does not stay up while the
                // reply is awaited.
                builder_cancel.dismiss();
                cancelOrder();
            }
        });

        builder_cancel.show();
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {

        // The int id becomes a string by concatenation, for example 57 becomes "57".
        Http.getHttpService()
                .getProblemCancelOrder(ApplicationValues.token,
                        "" + id)
                .enqueue(new Callback<Bean>() {
                    @Override
                    public void onResponse(Call<Bean> call, Response<Bean> response) {
                        // A non-2xx reply goes to onFailure (see Http), so the body is set here.
                        Bean bean = response.body();
                        Logger.json(Instance.gson.toJson(bean));
                        // The server's message is shown and the screen closes whatever status the
                        // body reports.
                        ToastUtil.show("" + bean.msg);
                        finish();
                    }

                    @Override
                    public void onFailure(Call<Bean> call, Throwable t) {
                    }
                });
    }

    public void requestData() {
        // The dialog is shown before the request is queued so that it covers the whole wait.
        easyProgressDialog.showProgressDlg("");
        Http.getHttpService()
                .getProblemDetail(ApplicationValues.token,
                        "" + id)
                .enqueue(new Callback<OrderDetail>() {
                    @Override
                    public void onResponse(Call<OrderDetail> call, Response<OrderDetail> response) {
                        // As in cancelOrder, a non-2xx reply goes to onFailure instead.
                        OrderDetail orderDetail = response.body();
                        Logger.json(Instance.gson.toJson(orderDetail));
                        // Code is the server's own status inside the body; only 200 fills the
                        // views, and any other value shows the server's message and leaves the
                        // views as laid out.
                        if (orderDetail.getCode() == 200) {
                            showData(orderDetail.getData());
                        } else {
                            ToastUtil.show("" + orderDetail.getMsg());
                        }

                        easyProgressDialog.dismissProgressDlg();
                    }

                    @Override
                    public void onFailure(Call<OrderDetail> call, Throwable t) {
                        easyProgressDialog.dismissProgressDlg();
                    }
                });
    }

    private void showData(OrderDetail.DataBean data) {
        orderId = data.getDetail().getOrder_no();
        tv_order_number.setText(data.getDetail().getOrder_no());
        endimgs = data.getDetail().getEnd_img();
        // A non-empty local_addr is shown with the label "requirement address"; otherwise address
        // is shown with the label "requirement city".
        if (!StringUtils.isEmpty(data.getDetail().getLocal_addr())) {
            tv_city_gps.setText("需求地址 :");
            tv_type_city.setText(data.getDetail().getLocal_addr());
        } else {
            tv_city_gps.setText("需求城市 :");
            tv_type_city.setText(data.getDetail().getAddress());
        }
        tv_name.setText(data.getDetail().getName());
        tv_address.setText(data.getDetail().getDetail());
        tv_time.setText(data.getDetail().getWork_time());
        tv_release_time.setText(data.getDetail().getCreate_time());
        tv_phone.setText(data.getDetail().getMobile());
        tv_repair_text.setText(data.getDetail().getWork_content());
        tv_money.setText(data.getDetail().getPrice());

        // The end-image grid and its heading appear only when there is at least one end image;
        // with zero images both are GONE and take no space.
        if (data.getDetail().getEnd_img().size() > 0) {
            tv_detail_price.setVisibility(View.VISIBLE);
            recycler_price_details.setVisibility(View.VISIBLE);
            CommonAdapter myAdapter = new CommonAdapter<String>(OrderWaitStartActivity.this, R.layout.item_img_release, data.getDetail().getEnd_img()) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {
                    Glide.with(MyApplication.getInstance())
                            .load(s)
                            .apply(new RequestOptions().placeholder(R.mipmap.zhanwei))
                            .into(((ImageView) holder.getConvertView().findViewById(R.id.img)));

                    holder.getConvertView().findViewById(R.id.img).setOnClickListener(v -> {
                        // The shared list is cleared first so the pager gets only this order's end
                        // images, and position indexes into it; tapping the third tile passes 2.
                        ApplicationValues.data.clear();
                        ApplicationValues.data.addAll(data.getDetail().getEnd_img());
                        UiHelp.startActivity(ViewPagerActivity.class, position);
                    });
                }
            };
            // Three columns: for example, 7 images lay out as rows of 3, 3 and 1.
            recycler_price_details.setLayoutManager(new GridLayoutManager(OrderWaitStartActivity.this, 3));
            recycler_price_details.setAdapter(myAdapter);
        } else {
            tv_detail_price.setVisibility(View.GONE);
            recycler_price_details.setVisibility(View.GONE);
        }
        // The work-image grid gets its adapter with no size check, so an empty list gives an empty
        // grid that stays visible.
        CommonAdapter myAdapter = new CommonAdapter<String>(OrderWaitStartActivity.this, R.layout.item_img_release, data.getDetail().getWork_img()) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                Glide.with(MyApplication.getInstance())
                        .load(s)
                        .apply(new RequestOptions().placeholder(R.mipmap.zhanwei))
                        .into(((ImageView) holder.getConvertView().findViewById(R.id.img)));
                // As with the end images, the click replaces the shared list with this grid's
                // images before opening the pager at the tapped index.
                holder.getConvertView().findViewById(R.id.img).setOnClickListener(v -> {
                    ApplicationValues.data.clear();
                    ApplicationValues.data.addAll(data.getDetail().getWork_img());
                    UiHelp.startActivity(ViewPagerActivity.class, position);
                });
            }
        };
        recycler_details.setLayoutManager(new GridLayoutManager(OrderWaitStartActivity.this, 3));
        recycler_details.setAdapter(myAdapter);
    }
}
