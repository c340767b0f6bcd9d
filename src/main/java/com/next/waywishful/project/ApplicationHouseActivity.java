/*
 * Shows the details of one house order and starts its first payment. initEventAndData reads the
 * order id, type and title from the launching intent. It fills the contact fields from an optional
 * serialized MeasuringRoomBean. When the order id is non-empty it sends two independent requests:
 * getOrderInfo fills the house fields, and getPayInfo stores and shows the first payment amount.
 * The pay button opens a confirm dialog whose confirm action passes the order id, type and that
 * amount on to PayStypeActivity.
 */
package com.next.waywishful.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.bean.MeasuringRoomBean;
import com.next.waywishful.bean.OrderInfoBean;
import com.next.waywishful.bean.PayInfoBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.dialog.MyDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplicationHouseActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.room_type)
    TextView roomType;
    @BindView(R.id.room_area)
    TextView roomArea;
    @BindView(R.id.room_size)
    TextView roomSize;
    @BindView(R.id.room_types)
    TextView roomTypes;
    @BindView(R.id.room_budget)
    TextView roomBudget;
    @BindView(R.id.room_style)
    TextView roomStyle;
    @BindView(R.id.room_content)
    TextView roomContent;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.room_content2)
    TextView roomContent2;
    /**
     * Taken from the intent extra "order_id"; it is sent with both requests and passed on to the
     * payment screen.
     */
    private String order_id;
    private String strtitle;
    private String type;
    /**
     * Set only by a successful getPayInfo response and null before then, so confirming the dialog
     * earlier forwards null.
     */
    private String first_money;
    @BindView(R.id.money_tv)
    TextView moneyTv;

    @Override
    protected int getLayoutId() {
        return R.layout.ahouse;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        order_id = getIntent().getStringExtra("order_id");
        type = getIntent().getStringExtra("type");
        strtitle = getIntent().getStringExtra("title");
        title.setText(strtitle);

        // Contact fields are filled only when this extra is present; otherwise they keep the
        // layout's text.
        MeasuringRoomBean userInfo = (MeasuringRoomBean) getIntent().getSerializableExtra("userInfo");
        if (userInfo != null) {

            nameTv.setText("姓名：" + userInfo.getUserName());
            sexTv.setText("性别：" + userInfo.getSex());
            phoneTv.setText("手机号：" + userInfo.getPhone());
            roomContent2.setText("备注：" + userInfo.getContent());
        }

        // Order and payment details are fetched only for a non-empty order id; the two requests
        // may complete in either order.
        if (!order_id.isEmpty() ){
            getOrderInfo();
            getPayInfo();

        }


    }


    private void getOrderInfo() {
        // Both this request and getPayInfo send the stored token together with order_id.
        Http.getHttpService().orderInfo(ApplicationValues.token, order_id).enqueue(new Callback<OrderInfoBean>() {
            @Override
            public void onResponse(Call<OrderInfoBean> call, Response<OrderInfoBean> response) {

                if (response.body().getCode() == 200) {
                    OrderInfoBean.DataBean data = response.body().getData();

                    // City name and address are joined with no separator between them.
                    roomArea.setText(data.getCity_name()+data.getAddress());
                    roomSize.setText("房屋面积：" + data.getArea());
                    roomBudget.setText("装修预算：" + data.getMoney());
                    roomStyle.setText("装修风格：" + data.getStyle());
                    roomContent.setText("备注：" + data.getPs());
                    // room_num is a comma list read in a fixed order: rooms, halls, kitchens,
                    // bathrooms, balconies. For example, "3,2,1,2,1" becomes 房屋户型：3居室2厅1厨房2卫生间1阳台.
                    // A list with fewer than five parts throws an index exception.
                    String[] room = data.getRoom_num().split(",");
                    for (int i = 0; i < room.length; i++) {
                        roomTypes.setText("房屋户型：" + room[0] + "居室" + room[1] + "厅" + room[2] + "厨房" + room[3] + "卫生间" + room[4] + "阳台");

                    }

                    // Codes "1" to "10" each map to a house type label; any other value leaves
                    // roomType as it was.
                    switch (data.getType()) {
                        case "1":
                            roomType.setText("房屋类型：毛坯房");
                            break;
                        case "2":
                            roomType.setText("房屋类型：精装房");
                            break;
                        case "3":
                            roomType.setText("房屋类型：翻新房");
                            break;
                        case "4":
                            roomType.setText("房屋类型：其他");

                            break;
                        case "5":
                            roomType.setText("房屋类型：办公室");

                            break;
                        case "6":
                            roomType.setText("房屋类型：商铺");

                            break;
                        case "7":
                            roomType.setText("房屋类型：场所");

                            break;
                        case "8":
                            roomType.setText("房屋类型：宾馆");

                            break;
                        case "9":
                            roomType.setText("房屋类型：酒店");

                            break;
                        case "10":
                            roomType.setText("房屋类型：厂房");

                            break;
                    }


                } else if (response.body().getCode() == 99) {
                    // Code 99 opens the login screen and closes this one.
                    startActivity(new Intent(ApplicationHouseActivity.this, LoginActvity.class));
                    finish();
                }
            }

            // Failures are ignored, leaving every field as it was.
            @Override
            public void onFailure(Call<OrderInfoBean> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.black, R.id.pay})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.black:
                finish();
                break;
            case R.id.pay:

                // Payment only starts after the user confirms in the dialog.
                dialog5(this, "全景效果图设计费用支付完成后房屋信息将不能更改, 您确定信息无误吗？");


                break;

        }
    }


    /**
     * Builds a dialog from the dialog4 layout with message as its text; cancel only dismisses, and
     * confirm opens the payment screen.
     */
    public void dialog5(Context mContext, String message) {

        View viewInflater = View.inflate(mContext, R.layout.dialog4, null);

        final MyDialog builder = new MyDialog(mContext, 0, 0, viewInflater, R.style.DialogTheme);
        TextView tv = viewInflater.findViewById(R.id.text);
        tv.setText(message);
        //取消按钮
        TextView cancelBtn = viewInflater.findViewById(R.id.diss);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                builder.dismiss();
            }
        });

        //确定按钮
        TextView constomBtn = viewInflater.findViewById(R.id.sure);
        constomBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Forwards the current first_money as "money"; this screen finishes before the
                // dialog is dismissed.
                startActivity(new Intent(ApplicationHouseActivity.this, PayStypeActivity.class).putExtra("orderId", order_id).putExtra("type", type)
                        .putExtra("money", first_money));
                finish();
                builder.dismiss();

            }
        });

        builder.show();
    }


    private void getPayInfo() {
        Http.getHttpService().payInfo(ApplicationValues.token, order_id).enqueue(new Callback<PayInfoBean>() {
            @Override
            public void onResponse(Call<PayInfoBean> call, Response<PayInfoBean> response) {

                // Only code 200 sets the amount; other codes leave first_money and moneyTv
                // unchanged.
                if (response.body().getCode() == 200) {

                    PayInfoBean.DataBean data = response.body().getData();
                    first_money = data.getFirst_money();
                    moneyTv.setText(first_money);

                }

            }

            @Override
            public void onFailure(Call<PayInfoBean> call, Throwable t) {

            }
        });
    }

}
