/*
 * Loads one repair order from the server and shows it read-only, along with ways to rate its
 * workers and to chat with customer service. BaseActivity drives the start-up order: the layout
 * and views are bound, then onViewCreated reads the order id, then initEventAndData creates the
 * progress dialog and calls requestData. A response with code 200 goes to showData. showData fills
 * the text fields, fills three image grids through showImgs, and builds the worker list. Taps on
 * back, on rate workers and on customer service are handled in onClick, and each row and image
 * opens another screen.
 */
package com.next.waywishful.repair.orderstate;

import android.content.Intent;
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
import com.next.waywishful.bean.OrderDetail;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.project.ViewPagerActivity;
import com.next.waywishful.repair.CommetWorkerlistActivity;
import com.next.waywishful.repair.WorkerNumberActivity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.StringUtils;
import com.next.waywishful.utils.UiHelp;
import com.next.waywishful.utils.dialog.EasyProgressDialog;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A finished repair request: its details, image grids and workers, the way to rate the workers and
 * the customer-service chat.
 */
public class OrderDoneActivity extends BaseActivity {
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
    @BindView(R.id.recyclerView_workers)
    RecyclerView recyclerView_workers;
    @BindView(R.id.recycler_worker_imgs)
    RecyclerView recycler_worker_imgs;

    /**
     * Created in initEventAndData, so requestData must not run before that point, because it shows
     * this dialog straight away.
     */
    private EasyProgressDialog easyProgressDialog;
    /**
     * Order id from the "id" intent extra, defaulting to 0 when absent. It is sent to the server
     * as a string and passed on unchanged to the rating screen.
     */
    private int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_done;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // Runs after ButterKnife binding and before initEventAndData, so id is already set when
        // requestData reads it.
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initEventAndData() {
        // The dialog must exist before requestData, which calls showProgressDlg on it immediately.
        easyProgressDialog = new EasyProgressDialog(this);
        requestData();
    }

    @OnClick({R.id.back, R.id.tv_comment_worker, R.id.tv_qqserver})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_comment_worker:
                // The rating screen receives the same order id this screen loaded.
                startActivity(new Intent(this, CommetWorkerlistActivity.class).putExtra("id", id));
                break;
            case R.id.tv_qqserver:
                // Chat opens only when RongIM has an instance and ApplicationValues.k_id is
                // non-empty. An empty id shows a toast, and a missing instance makes the tap do
                // nothing.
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

    public void requestData() {
        easyProgressDialog.showProgressDlg("加载中");
        // The id is turned into a string for the request, so 42 is sent as "42". The token comes
        // from the shared ApplicationValues.token.
        Http.getHttpService().getProblemDetail(ApplicationValues.token, id + "").enqueue(new Callback<OrderDetail>() {
            @Override
            public void onResponse(Call<OrderDetail> call, Response<OrderDetail> response) {
                OrderDetail bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                // Code 200 shows the data. Code 99 opens the login screen and finishes this one,
                // so back does not return here. Any other code toasts the server message, and the
                // + "" turns a null message into the text "null".
                if (bean.getCode() == 200) {
                    showData(bean.getData());
                } else if (bean.getCode() == 99) {
                    startActivity(new Intent(OrderDoneActivity.this, LoginActvity.class));
                    finish();
                } else {
                    ToastUtil.show(bean.getMsg() + "");
                }
                // Reached after any of the three code branches, so the dialog closes whatever the
                // server code was.
                easyProgressDialog.dismissProgressDlg();
            }

            @Override
            public void onFailure(Call<OrderDetail> call, Throwable t) {
                // A network failure only closes the dialog, so every field keeps its layout
                // default.
                easyProgressDialog.dismissProgressDlg();
            }
        });
    }

    private void showData(OrderDetail.DataBean data) {
        tv_order_number.setText(data.getDetail().getOrder_no());
        // A non-empty local_addr wins and the label switches to the address wording. Otherwise the
        // city label and the address field are shown.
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
        // Each image list is paired with its own label and grid: end_img goes to the price-detail
        // section, work_img to the user images, and worker_img to the worker images.
        showImgs(data.getDetail().getEnd_img(), tv_detail_price, recycler_price_details);
        showImgs(data.getDetail().getWork_img(), tv_user_imgs, recycler_details);
        showImgs(data.getDetail().getWorker_img(), tv_woker_imgs, recycler_worker_imgs);
        // A one-column grid lays the workers out as a vertical list. Nested scrolling is turned
        // off so this list does not run its own nested scroll.
        recyclerView_workers.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView_workers.setNestedScrollingEnabled(false);
        recyclerView_workers.setAdapter(new CommonAdapter<OrderDetail.DataBean.OrdersBean>(this, R.layout.item_start_workers, data.getOrders()) {
            @Override
            protected void convert(ViewHolder holder, OrderDetail.DataBean.OrdersBean worker, int position) {
                Glide.with(MyApplication.getInstance()).load(worker.getImg()).apply(new RequestOptions().placeholder(R.mipmap.zhanwei)).into((ImageView) holder.itemView.findViewById(R.id.iv_header));
                ((TextView) holder.itemView.findViewById(R.id.tv_platfrom_time)).setText(worker.getGrab_time());
                ((TextView) holder.itemView.findViewById(R.id.tv_woke_type)).setText("擅长项目: " + worker.getProject());
                ((TextView) holder.itemView.findViewById(R.id.tv_worker_name)).setText(worker.getName());
                ((TextView) holder.itemView.findViewById(R.id.tv_woker_phone)).setText(worker.getMobile());
                // Tapping a worker row opens that worker's screen, with the worker's wid passed as
                // "id".
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(OrderDoneActivity.this, WorkerNumberActivity.class).putExtra("id", worker.getWid())));
            }
        });
    }

    /**
     * One image grid with its label, both hidden when there are no images; a tap opens the images
     * full screen.
     */
    private void showImgs(List<String> imgs, TextView label, RecyclerView recycler) {
        // The label and the grid are both GONE when the list has zero images. The adapter is still
        // attached, with an empty list.
        label.setVisibility(imgs.size() > 0 ? View.VISIBLE : View.GONE);
        recycler.setVisibility(imgs.size() > 0 ? View.VISIBLE : View.GONE);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.setAdapter(new CommonAdapter<String>(this, R.layout.item_img_release, imgs) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                Glide.with(MyApplication.getInstance()).load(s).apply(new RequestOptions().placeholder(R.mipmap.zhanwei)).into((ImageView) holder.itemView.findViewById(R.id.img));
                holder.itemView.findViewById(R.id.img).setOnClickListener(view -> {
                    // The shared static ApplicationValues.data is emptied and refilled with just
                    // this grid's images before the viewer starts. The zero-based tapped position
                    // goes as extra "p", so tapping the third image passes 2.
                    ApplicationValues.data.clear();
                    ApplicationValues.data.addAll(imgs);
                    UiHelp.startActivity(ViewPagerActivity.class, position);
                });
            }
        });
    }
}
