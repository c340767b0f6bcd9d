/*
 * Shows the details of one order, fetched by its integer id, and lets the user cancel it or open a
 * chat with customer service. onViewCreated reads the id from the launching intent and builds the
 * cancel dialog once. initEventAndData then creates the progress dialog and calls requestData, so
 * both must run in that order before any request. requestData fills the views through showData on
 * code 200, sends the user to login on code 99, and otherwise toasts the server message.
 * Confirming the cancel dialog calls cancelOrder, which posts the same id and closes the screen
 * once a reply arrives.
 */
package com.next.waywishful.repair.orderstate;

import android.content.Context;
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
import com.next.waywishful.bean.Bean;
import com.next.waywishful.bean.OrderDetail;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The bound text views are filled only by showData, so until the detail request succeeds they keep
 * whatever text the layout gives them.
 */
public class OrderConfirmOrder1Activity extends BaseActivity {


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
    @BindView(R.id.tv_money)
    TextView tv_money;

    /**
     * Order id taken from the intent extra "id", or 0 when that extra is absent; it is sent as a
     * decimal string to both the detail request and the cancel request.
     */
    private int id;

    /**
     * The cancel dialog's view and the dialog itself are built once per activity and reused, and
     * dialog_cancel_order only rebinds the button listeners before showing it.
     */
    private View view_cancel;
    private MyDialog builder_cancel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderconfirm1;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id",0);

        view_cancel = View.inflate(this, R.layout.dialog_cancel_order, null);
        builder_cancel = new MyDialog(this, 0, 0, view_cancel, R.style.DialogTheme);

    }


    /**
     * Created in initEventAndData; requestData and cancelOrder both call it, so neither may run
     * before that method has run.
     */
    private EasyProgressDialog easyProgressDialog;

    @Override
    protected void initEventAndData() {
        easyProgressDialog = new EasyProgressDialog(this);

        requestData();

    }

    @BindView(R.id.recycler_details)
    RecyclerView recycler_details;

    /**
     * The switch picks the action by view id: back closes the screen, cancel opens the confirm
     * dialog, and the service button opens a private chat.
     */
    @OnClick({R.id.back, R.id.tv_cancel_order, R.id.tv_qqserver,R.id.tv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_cancel_order://取消订单
                dialog_cancel_order(this);
                break;
            case R.id.tv_qqserver:
                // The chat opens only when the IM client instance exists and a service account id
                // is known; an empty ApplicationValues.k_id shows a toast instead.
                if (RongIM.getInstance() != null) {
                    if(StringUtils.isEmpty(ApplicationValues.k_id)){
                        ToastUtil.makeToast(this,"客服不在线");
                    }else{
                        RongIM.getInstance().startConversation(OrderConfirmOrder1Activity.this, Conversation.ConversationType.PRIVATE,ApplicationValues.k_id, "客服");
                    }
                }
                break;
        }


    }


    /**
     * Loads the order detail for id using the stored token. The progress dialog shown first is
     * dismissed after the code is handled in onResponse, or straight away in onFailure.
     */
    public void requestData() {
        easyProgressDialog.showProgressDlg(R.string.loading);
        Http.getHttpService().getProblemDetail(ApplicationValues.token,"" + id).enqueue(new Callback<OrderDetail>() {
            @Override
            public void onResponse(Call<OrderDetail> call, Response<OrderDetail> response) {
                // A non-2xx reply goes to onFailure (see Http), so body() is set here.
                OrderDetail bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                // Code 200 fills the views; code 99 opens the login screen and finishes this one;
                // any other code toasts msg, where the "" + prefix makes a null msg print as the
                // text null.
                if (bean.getCode() == 200) {
                    showData(bean.getData());
                } else if (response.body().getCode() == 99) {
                    startActivity(new Intent(OrderConfirmOrder1Activity.this, LoginActvity.class));
                    finish();
                } else {
                    ToastUtil.show("" + bean.getMsg());
                }

                easyProgressDialog.dismissProgressDlg();
            }

            @Override
            public void onFailure(Call<OrderDetail> call, Throwable t) {
                // A network or conversion failure only hides the progress dialog; the views stay
                // as laid out and nothing is retried.
                easyProgressDialog.dismissProgressDlg();
            }
        });
    }




    /**
     * Copies the detail fields into the text views and, when the work photo list is not empty,
     * shows those photos in a three-column grid.
     */
    private void showData(OrderDetail.DataBean dataBean) {
        tv_order_number.setText(dataBean.getDetail().getOrder_no());
        // A non-empty local_addr is shown under the address label. Otherwise the label switches to
        // the city text and the address field is shown, so an empty local_addr with address set
        // shows address.
        if(!StringUtils.isEmpty(dataBean.getDetail().getLocal_addr())){
            tv_city_gps.setText("需求地址 :");
            tv_type_city.setText(dataBean.getDetail().getLocal_addr());
        }else{
            tv_city_gps.setText("需求城市 :");
            tv_type_city.setText(dataBean.getDetail().getAddress());
        }
        tv_address.setText(dataBean.getDetail().getDetail());
        tv_name.setText(dataBean.getDetail().getName());
        tv_time.setText(dataBean.getDetail().getWork_time());
        tv_release_time.setText(dataBean.getDetail().getCreate_time());
        tv_phone.setText(dataBean.getDetail().getMobile());
        tv_repair_text.setText(dataBean.getDetail().getWork_content());
        // getWork_img() must return a list; an empty one sets the grid to GONE so it takes no
        // space.
        if(dataBean.getDetail().getWork_img().size()>0){
            recycler_details.setVisibility(View.VISIBLE);
            CommonAdapter adapter = new CommonAdapter<String>(this, R.layout.item_img_release, dataBean.getDetail().getWork_img()) {
                @Override
                protected void convert(ViewHolder holder, String img, int position) {
                    // Glide is given the application context, so the load is not tied to this
                    // activity's lifecycle; the placeholder stays until the image arrives.
                    Glide.with(MyApplication.getInstance())
                            .load(img)
                            .apply(new RequestOptions().placeholder(R.mipmap.zhanwei))
                            .into((ImageView) holder.itemView.findViewById(R.id.img));
                    // A tap clears the shared ApplicationValues.data, so no earlier list mixes in,
                    // copies in the whole photo list and opens ViewPagerActivity with the tapped
                    // position, which is zero-based: the third photo passes 2.
                    holder.itemView.findViewById(R.id.img).setOnClickListener(view -> {
                        ApplicationValues.data.clear();
                        ApplicationValues.data.addAll(dataBean.getDetail().getWork_img());
                        UiHelp.startActivity(ViewPagerActivity.class, position);
                    });
                }
            };
            // Three columns per row, so seven photos fill three rows.
            recycler_details.setLayoutManager(new GridLayoutManager(this, 3));
            recycler_details.setAdapter(adapter);
        }else{
            recycler_details.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the cancel request for id. A reply toasts msg and closes the screen whatever the code
     * is, while a failure only hides the progress dialog and leaves the screen open.
     */
    public void cancelOrder() {
        easyProgressDialog.showProgressDlg("");
        Http.getHttpService().getProblemCancelOrder(ApplicationValues.token,"" + id).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                ToastUtil.show("" + bean.msg);
                easyProgressDialog.dismissProgressDlg();
                finish();
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {
                easyProgressDialog.dismissProgressDlg();
            }
        });
    }

    /**
     * Rebinds both buttons on the shared dialog view each time, replacing the earlier listeners so
     * repeated opens don't stack actions, then shows the dialog.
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

                // The dialog is dismissed before the request starts, so only the progress dialog
                // from cancelOrder is visible while the request runs.
                builder_cancel.dismiss();
                cancelOrder();

            }
        });

        builder_cancel.show();
    }
}
