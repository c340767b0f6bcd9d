/*
 * Shows one repair order's details and lets the requester accept the finished work, call the
 * assigned phone number, or chat with support. The order id comes from the launching intent in
 * onViewCreated. initEventAndData creates the progress dialog and then calls requestData, which
 * fetches the details and passes them to showData to fill the views and build up to four image and
 * worker lists. The confirm button is shown only for one order status. Confirming posts an
 * OrdersEven event and closes the screen. Calls go through takePhone, which places the call only
 * if the CALL_PHONE permission is already granted.
 */
package com.next.waywishful.repair.orderstate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.next.waywishful.evenbus.OrdersEven;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.project.ViewPagerActivity;
import com.next.waywishful.repair.WorkerNumberActivity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.StringUtils;
import com.next.waywishful.utils.UiHelp;
import com.next.waywishful.utils.dialog.EasyProgressDialog;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderStartActivity extends BaseActivity {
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
    @BindView(R.id.tv_user_imgs)
    TextView tv_user_imgs;
    @BindView(R.id.tv_woker_imgs)
    TextView tv_woker_imgs;
    @BindView(R.id.recycler_price_details)
    RecyclerView recycler_price_details;
    @BindView(R.id.recycler_details)
    RecyclerView recycler_details;
    @BindView(R.id.recycler_worker_imgs)
    RecyclerView recycler_worker_imgs;
    /**
     * Shared by both requests. It must exist before requestData or orderConfrim runs, which is why
     * initEventAndData creates it first.
     */
    private EasyProgressDialog easyProgressDialog;


    @BindView(R.id.recyclerView_workers)
    RecyclerView recyclerView_workers;

    /**
     * Shown only when the status string equals "待验收"; every other status hides it.
     */
    @BindView(R.id.tv_confrim_done)
    TextView tv_confrim_done;
    /**
     * Holds the currently shown call popup. It is set back to null by closePopupWindow.
     */
    private PopupWindow pop;
    /**
     * Order id sent as a string path value to both the detail and confirm endpoints. It defaults
     * to 0 when the intent carries no "id" extra, so "0" is sent.
     */
    private int id;
    /**
     * Stays null until showData runs, so tapping the phone before the details load shows the popup
     * with no number.
     */
    private String phone;
    private String orderId;
    private List<String> endimgs;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // Only the intent extra is read here. Views and the dialog are set up later, in
        // initEventAndData.
        id = getIntent().getIntExtra("id", 0);


    }

    @Override
    protected void initEventAndData() {
        easyProgressDialog = new EasyProgressDialog(this);
        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderstart;
    }

    /**
     * Every listed ID routes here. The ViewBinding-style binder forwards each registered click to
     * this method.
     */
    @OnClick({R.id.back, R.id.tv_confrim_done, R.id.tv_qqserver, R.id.tv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_confrim_done:
                orderConfrim();
                break;
            case R.id.tv_phone:
                showPop(phone);
                break;
            // If the chat client instance is unavailable, the tap does nothing. If it is available
            // but no support id is stored, the user gets a "support offline" toast instead of a
            // conversation.
            case R.id.tv_qqserver:
                if (RongIM.getInstance() != null) {
                    if (StringUtils.isEmpty(ApplicationValues.k_id)) {
                        ToastUtil.makeToast(this, "客服不在线");
                    } else {
                        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, ApplicationValues.k_id, "客服");
                    }
                }
                break;
        }
    }

    /**
     * Sends the confirmation, then shows the server's msg, broadcasts OrdersEven so subscribers
     * can refresh their lists, and closes the screen. This happens for any response, without
     * checking the response code. On failure only the dialog is dismissed and the screen stays
     * open.
     */
    private void orderConfrim() {
        easyProgressDialog.showProgressDlg("");
        Http.getHttpService().getProblemConfirmOrder(ApplicationValues.token, id + "").enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                ToastUtil.show(bean.msg + "");
                easyProgressDialog.dismissProgressDlg();
                EventBus.getDefault().post(new OrdersEven());
                finish();
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {
                easyProgressDialog.dismissProgressDlg();

            }
        });
    }

    /**
     * Fetches the order details and branches on the response code: 200 fills the screen, 99 opens
     * the login screen and closes this one, and any other code toasts the server message. The
     * dialog is dismissed after each branch and on network failure.
     */
    public void requestData() {
        easyProgressDialog.showProgressDlg("加载中");
        Http.getHttpService().getProblemDetail(ApplicationValues.token, id + "").enqueue(new Callback<OrderDetail>() {
            @Override
            public void onResponse(Call<OrderDetail> call, Response<OrderDetail> response) {
                OrderDetail bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                if (bean.getCode() == 200) {
                    showData(bean.getData());
                } else if (response.body().getCode() == 99) {
                    startActivity(new Intent(OrderStartActivity.this, LoginActvity.class));
                    finish();
                } else {
                    ToastUtil.show(bean.getMsg() + "");
                }
                easyProgressDialog.dismissProgressDlg();

            }

            @Override
            public void onFailure(Call<OrderDetail> call, Throwable t) {
                easyProgressDialog.dismissProgressDlg();

            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showData(OrderDetail.DataBean data) {
        orderId = data.getDetail().getId() + "";
        phone = data.getDetail().getMobile();
        endimgs = data.getDetail().getEnd_img();
        tv_order_number.setText(data.getDetail().getOrder_no());
        // Uses the local address with the "需求地址" label when present. Otherwise it falls back to
        // the address field under the "需求城市" label.
        if (!StringUtils.isEmpty(data.getDetail().getLocal_addr())) {
            tv_city_gps.setText("需求地址 :");
            tv_type_city.setText(data.getDetail().getLocal_addr());
        } else {
            tv_city_gps.setText("需求城市 :");
            tv_type_city.setText(data.getDetail().getAddress());
        }

        tv_address.setText(data.getDetail().getDetail());
        tv_name.setText(data.getDetail().getName());
        tv_time.setText(data.getDetail().getWork_time());
        tv_release_time.setText(data.getDetail().getCreate_time());
        tv_phone.setText(data.getDetail().getMobile());
        tv_repair_text.setText(data.getDetail().getWork_content());

        tv_money.setText(data.getDetail().getPrice());

        // The end_img list drives both the price label and its grid. An empty list hides both
        // views, so no empty section is left on screen.
        if (data.getDetail().getEnd_img().size() > 0) {
            tv_detail_price.setVisibility(View.VISIBLE);
            recycler_price_details.setVisibility(View.VISIBLE);
            CommonAdapter mcommonAdapter = new CommonAdapter<String>(this, R.layout.item_img_release, data.getDetail().getEnd_img()) {
                @Override
                protected void convert(ViewHolder holder, String s, final int position) {
                    Glide.with(MyApplication.getInstance()).load(s).apply(new RequestOptions()
                            .placeholder(R.mipmap.zhanwei)
                    ).into((ImageView) holder.itemView.findViewById(R.id.img));
                    holder.itemView.findViewById(R.id.img).setOnClickListener(view -> {
                        // ApplicationValues.data is a shared static list read by the image viewer.
                        // It is cleared and refilled on every tap so the viewer shows this grid's
                        // images rather than another grid's. The tapped position is passed as the
                        // start index, so tapping the third image opens the viewer at index 2.
                        ApplicationValues.data.clear();
                        ApplicationValues.data.addAll(data.getDetail().getEnd_img());
                        UiHelp.startActivity(ViewPagerActivity.class, position);
                    });
                }
            };
            recycler_price_details.setLayoutManager(new GridLayoutManager(this, 3));
            recycler_price_details.setAdapter(mcommonAdapter);

        } else {
            tv_detail_price.setVisibility(View.GONE);
            recycler_price_details.setVisibility(View.GONE);
        }
        // Only the label's visibility follows this list. recycler_details stays visible but has no
        // adapter when the list is empty.
        if (data.getDetail().getWork_img().size() > 0) {
            CommonAdapter mcommonAdapter = new CommonAdapter<String>(this, R.layout.item_img_release, data.getDetail().getWork_img()) {
                @Override
                protected void convert(ViewHolder holder, String s, final int position) {
                    Glide.with(MyApplication.getInstance()).load(s).apply(new RequestOptions()
                            .placeholder(R.mipmap.zhanwei)
                    ).into((ImageView) holder.itemView.findViewById(R.id.img));
                    holder.itemView.findViewById(R.id.img).setOnClickListener(view -> {
                        ApplicationValues.data.clear();
                        ApplicationValues.data.addAll(data.getDetail().getWork_img());
                        UiHelp.startActivity(ViewPagerActivity.class, position);
                    });
                }
            };

            recycler_details.setLayoutManager(new GridLayoutManager(this, 3));
            recycler_details.setAdapter(mcommonAdapter);
            tv_user_imgs.setVisibility(View.VISIBLE);
        } else {
            tv_user_imgs.setVisibility(View.GONE);
        }
        // The worker list is built from data.getOrders() in every case, with no emptiness check.
        // One grid column makes it a plain vertical list.
        CommonAdapter mcommonAdapter = new CommonAdapter<OrderDetail.DataBean.OrdersBean>(this, R.layout.item_start_workers, data.getOrders()) {
            @Override
            protected void convert(ViewHolder holder, OrderDetail.DataBean.OrdersBean worker, final int position) {
                Glide.with(MyApplication.getInstance()).load(worker.getImg()).apply(new RequestOptions().placeholder(R.mipmap.zhanwei)).into((ImageView) holder.itemView.findViewById(R.id.iv_header));
                ((TextView) holder.itemView.findViewById(R.id.tv_platfrom_time)).setText(worker.getGrab_time());
                ((TextView) holder.itemView.findViewById(R.id.tv_woke_type)).setText("擅长项目: " + worker.getProject());
                ((TextView) holder.itemView.findViewById(R.id.tv_worker_name)).setText(worker.getName());
                ((TextView) holder.itemView.findViewById(R.id.tv_woker_phone)).setText(worker.getMobile());
                // Tapping a worker's number calls takePhone directly, without the confirmation
                // popup used for the order phone.
                holder.itemView.findViewById(R.id.tv_woker_phone).setOnClickListener(view -> takePhone(worker.getMobile()));
            }
        };
        recyclerView_workers.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView_workers.setAdapter(mcommonAdapter);
        // Nested scrolling is turned off so this list scrolls together with its parent container
        // instead of by itself.
        recyclerView_workers.setNestedScrollingEnabled(false);
        mcommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens that worker's page, passing the wid of the order at the tapped position.
                startActivity(new Intent(OrderStartActivity.this, WorkerNumberActivity.class)
                        .putExtra("id", data.getOrders().get(position).getWid()));
            }


            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves a long press unconsumed, so it gets no special handling.
                return false;
            }
        });

        // Same pattern as the end_img grid, here for worker_img. As with work_img, only the label
        // is hidden when the list is empty.
        if (data.getDetail().getWorker_img().size() > 0) {
            CommonAdapter xcommonAdapter = new CommonAdapter<String>(this, R.layout.item_img_release, data.getDetail().getWorker_img()) {
                @Override
                protected void convert(ViewHolder holder, String s, final int position) {
                    Glide.with(MyApplication.getInstance()).load(s).apply(new RequestOptions()
                            .placeholder(R.mipmap.zhanwei)
                    ).into((ImageView) holder.itemView.findViewById(R.id.img));
                    holder.itemView.findViewById(R.id.img).setOnClickListener(view -> {
                        ApplicationValues.data.clear();
                        ApplicationValues.data.addAll(data.getDetail().getWorker_img());
                        UiHelp.startActivity(ViewPagerActivity.class, position);
                    });
                }
            };

            recycler_worker_imgs.setLayoutManager(new GridLayoutManager(this, 3));
            recycler_worker_imgs.setAdapter(xcommonAdapter);
            tv_woker_imgs.setVisibility(View.VISIBLE);
        } else {
            tv_woker_imgs.setVisibility(View.GONE);
        }
        // Only the "待验收" status shows the button, relabelled "确认验收". Tapping it then calls
        // orderConfrim. The other branches set text on a button that is already hidden.
        if (data.getDetail().getStatus().equals("进行中")) {
            tv_confrim_done.setVisibility(View.GONE);
        } else if (data.getDetail().getStatus().equals("待验收")) {
            tv_confrim_done.setText("确认验收");
            tv_confrim_done.setVisibility(View.VISIBLE);
        } else if (data.getDetail().getStatus().equals("提前验收")) {
            tv_confrim_done.setVisibility(View.GONE);
            tv_confrim_done.setText(data.getDetail().getStatus());
        } else {
            tv_confrim_done.setVisibility(View.GONE);
            tv_confrim_done.setText(data.getDetail().getStatus());
        }
    }


    /**
     * Shows a bottom sheet offering to call workerphone and dims the activity window to 50% alpha
     * while it is open. The dismiss listener restores alpha to 1.0, so every way of closing the
     * sheet undims the window.
     */
    private void showPop(String workerphone) {
        View contentView = View.inflate(this, R.layout.layout_phone_dialog, null);
        TextView tv_phone = contentView.findViewById(R.id.tv_phone);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);

        tv_phone.setText("  呼叫 " + workerphone);
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable combined with outside-touchable and focusable lets a tap outside
        // the sheet, or the back key, dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;

        getWindow().setAttributes(lp);
        // 设置pop关闭监听，用于改变背景透明度
        pop.setOnDismissListener(() -> {
            final WindowManager.LayoutParams lp1 = OrderStartActivity.this.getWindow().getAttributes();
            lp1.alpha = 1.0f;
            OrderStartActivity.this.getWindow().setAttributes(lp1);
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // Both buttons share this listener. Only the call button dials, and both then close the
        // popup, which also restores the dim through the dismiss listener.
        View.OnClickListener itemClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_phone:
                        takePhone(workerphone);
                        break;
                }
                closePopupWindow();
            }
        };
        tv_phone.setOnClickListener(itemClick);
        tv_cancel.setOnClickListener(itemClick);
    }

    /**
     * 关闭弹出窗口
     */
    public void closePopupWindow() {
        // Also null-safe when no popup was ever shown. Clearing pop stops a later call from
        // dismissing a window that is already gone.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    /**
     * ACTION_CALL dials without a further prompt and needs CALL_PHONE. Without that permission,
     * this method asks for it and returns without placing the call in this invocation.
     */
    final void takePhone(String phone) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission();
            return;
        }
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    private void requestPermission() {
        // Checks the permission again before asking, so nothing happens when it is already
        // granted. The request uses request code 1.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
    }
}
