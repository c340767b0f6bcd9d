/*
 * Collects a customer's name, sex, phone and notes for an order and submits them as a room
 * application, then opens ApplicationHouseActivity with the entered data. The order id and start
 * status arrive as intent extras in initEventAndData, and a bottom picker fills the sex field. Two
 * buttons lead to applyRoom: the measuring button sends type 1 after checking that name and phone
 * are filled in, and the other button sends type 2 only after the user confirms a dialog. On a
 * code 200 reply the form values are copied into a MeasuringRoomBean, passed on as an extra, and
 * this screen finishes.
 */
package com.next.waywishful.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.bean.MeasuringRoomBean;
import com.next.waywishful.bean.OrderInfoBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.dialog.EasyProgressDialog;
import com.next.waywishful.utils.dialog.MyDialog;
import com.next.waywishful.utils.toast.ToastUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditextformationActivity extends BaseActivity {

    @BindView(R.id.name_ed)
    EditText nameEd;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.content_ed)
    EditText contentEd;
    @BindView(R.id.title)
    TextView title;
    /**
     * Built once in initSexPicker and reused for every tap on the sex field.
     */
    private OptionsPickerView<String> sexPicker;
    /**
     * Starts as the same value as picker option 0, so a user who never opens the picker still
     * submits a consistent sex.
     */
    private String sex = "男";
    private String orderId;
    private String start_status;
    private EasyProgressDialog easyProgressDialog;
    /**
     * Set by whichever button was pressed and forwarded as the "title" extra once the request
     * succeeds.
     */
    private String strtitle;
    /**
     * Created lazily on the first successful reply, then overwritten with the current form values
     * on each later success.
     */
    private MeasuringRoomBean measuringRoomBean;

    @Override
    protected void initEventAndData() {
        title.setText("填写资料");
        // getExtras() is null when the intent carries no extras, so this screen must be started
        // with an extras bundle or this line throws.
        orderId = getIntent().getExtras().getString("order_id");
        start_status = getIntent().getExtras().getString("start_status");
        ArrayList<String> data = new ArrayList<>();
        data.add("男");
        data.add("女");
        initSexPicker(data);
        if (easyProgressDialog == null) {
            easyProgressDialog = new EasyProgressDialog(this);
        }
        orderId.isEmpty();

    }

    /**
     * Enqueues an asynchronous order-info request for the given order; both callbacks leave the
     * outcome unused.
     */
    private void getOrderInfo(String orderId)
    {
        Http.getHttpService()
                .orderInfo(ApplicationValues.token,orderId )
                .enqueue(new Callback<OrderInfoBean>() {
                    @Override
                    public void onResponse(Call<OrderInfoBean> call, Response<OrderInfoBean> response) {
                    }

                    @Override
                    public void onFailure(Call<OrderInfoBean> call, Throwable t) {

                    }
                });
    }


    /**
     * type selects the request kind (1 from the measuring button, 2 from the confirm dialog);
     * sexCode is 1 for "男" and anything else 2.
     */
    private void applyRoom( int type,final int sexCode)
    {
        Http.getHttpService()
                .applyRoom(ApplicationValues.token, orderId, type, nameEd.getText().toString(), sexCode, phoneEd.getText().toString(), contentEd.getText().toString())
                .enqueue(new Callback<Bean>() {
                    @Override
                    public void onResponse(Call<Bean> call, Response<Bean> response) {
                        // Retrofit returns a null body for non-2xx responses, so the null check
                        // covers HTTP errors as well as a non-200 code in the payload.
                        Bean bean = response.body();
                        if(bean != null && bean.code == 200)
                        {
                            if(measuringRoomBean == null)
                            {
                                measuringRoomBean = new MeasuringRoomBean();
                            }
                            // The sex label string is stored here, not the numeric sexCode sent to
                            // the server.
                            measuringRoomBean.setSex(sex);
                            measuringRoomBean.setPhone(phoneEd.getText().toString());
                            measuringRoomBean.setUserName(nameEd.getText().toString());
                            measuringRoomBean.setContent(contentEd.getText().toString());



                            // The "type" extra is always "1", whichever request type was sent; the
                            // bean goes through the intent, so MeasuringRoomBean must be
                            // Parcelable or Serializable.
                            startActivity(new Intent(EditextformationActivity.this, ApplicationHouseActivity.class)
                                    .putExtra("order_id", orderId)
                                    .putExtra("userInfo", measuringRoomBean)
                                    .putExtra("title", strtitle)
                                    .putExtra("type", "1")
                            );
                            // Finishing removes this form from the back stack, so Back from the
                            // next screen skips it.
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<Bean> call, Throwable t) {

                    }
                });
    }



    /**
     * 将数据设置给PickerView
     */
    private void initSexPicker(final ArrayList<String> options) {
        // option1 indexes the same list later handed to setPicker, so picking index 1 sets sex to
        // "女" and shows it in sexTv.
        sexPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                sex = options.get(option1);
                sexTv.setText(sex);
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setTitleText("选择性别")
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.pickerview_title_text_color))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setSelectOptions(0).build();

        // The list must be attached after build(); the listener above reads from this same list.
        sexPicker.setPicker(options);
    }


    @OnClick({R.id.sex_tv, R.id.black, R.id.liangfang, R.id.no_liang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sex_tv:
                // Guarding on isShowing keeps a repeated tap from showing the picker twice.
                if (!sexPicker.isShowing()) {
                    sexPicker.show();
                }
                break;
            case R.id.liangfang:
                // The title is set before validation, so it changes even when a toast aborts the
                // request.
                strtitle = "申请量房";
                // Only name and phone are required; the content field may be empty.
                if(nameEd.getText().toString().isEmpty())
                {
                    ToastUtil.show("请输入您的称呼");
                    return ;
                }
                if (phoneEd.getText().toString().isEmpty())
                {
                    ToastUtil.show("请输入您的手机号码");
                    return ;
                }
                // Maps the label to the server code: "男" sends 1; any other value, such as "女",
                // sends 2.
                if(sex.equals("男"))
                {
                    applyRoom(1,1);
                }
                else{
                    applyRoom(1,2);
                }
                break;
            case R.id.no_liang:
                strtitle = "房屋信息";
                // Type 2 is sent only from the dialog's confirm button, so cancelling sends
                // nothing.
                dialog5(EditextformationActivity.this, "全景效果图设计费用支付完成后房屋信息将不能更改, 您确定信息无误吗？");
                break;
            case R.id.black:
                finish();
                break;

        }
    }

    /**
     * Inflates dialog4, sets its message text, and wires cancel to dismiss; confirm sends
     * applyRoom type 2 and then dismisses at once, without waiting for the reply.
     */
    public void dialog5(Context context, String message) {
        final View view = View.inflate(context, R.layout.dialog4, null);
        final MyDialog builder = new MyDialog(context, 0, 0, view, R.style.DialogTheme);
        TextView tv = view.findViewById(R.id.text);
        tv.setText(message);
        view.findViewById(R.id.diss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sex.equals("男"))
                {
                    applyRoom(2,1);
                }
                else{
                    applyRoom(2,2);
                }
                builder.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers by looking the views up in this activity's
        // window.
        ButterKnife.bind(this);
    }

    @Override
    protected void onViewCreated(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        // Layout that must contain every id bound above, or binding throws.
        return R.layout.editextformation;
    }
}
