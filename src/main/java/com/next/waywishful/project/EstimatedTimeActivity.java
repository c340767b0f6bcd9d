/*
 * Shows a schedule of six order stages. Each stage gets an expected-time text, a status label, an
 * icon and a coloured progress marker, all derived from the OrderInfoBean.DataBean passed in the
 * launching Intent under "info". initEventAndData stores that bean in the data field and hands it
 * to initOrderStatus, which fills every bound view from the bean's time list and six status codes.
 * The same data field later supplies the order id when bt_connect asks the server, through
 * getWorkeInfo, whether a worker is assigned; the reply either shows a toast or opens
 * HeaderPersonActivity. Views are bound by ButterKnife in onCreate, so the layout from getLayoutId
 * must contain every id referenced here.
 */
package com.next.waywishful.project;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.waywishful.R;
import com.next.waywishful.bean.OrderInfoBean;
import com.next.waywishful.bean.WorkerInfoBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.ToastUtil2;
import com.next.waywishful.utils.UiHelp;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity by supplying getLayoutId, initEventAndData and onViewCreated; none of the
 * three is called in this class, so when they run is decided by BaseActivity.
 */
public class EstimatedTimeActivity extends BaseActivity {

    /**
     * Expected-time text for each stage, filled by index from getExpectTime(): this view takes
     * index 0, and shuidiantime through anzhuangtime take indexes 1 to 5 in declaration order.
     */
    @BindView(R.id.qingchangtime)
    TextView qingchangtime;

    @BindView(R.id.shuidiantime)
    TextView shuidiantime;

    @BindView(R.id.nigongtime)
    TextView nigongtime;

    @BindView(R.id.mugongtime)
    TextView mugongtime;

    @BindView(R.id.youqitime)
    TextView youqitime;

    @BindView(R.id.anzhuangtime)
    TextView anzhuangtime;

    /**
     * Status labels for each stage; each receives one of seven fixed strings, chosen by that
     * stage's status code in initOrderStatus.
     */
    @BindView(R.id.qingchangstatus)
    TextView qingchangstatus;

    @BindView(R.id.shuidianstatus)
    TextView shuidianstatus;

    @BindView(R.id.nigongstatus)
    TextView nigongstatus;

    @BindView(R.id.mugongstatus)
    TextView mugongstatus;

    @BindView(R.id.youqistatus)
    TextView youqistatus;

    @BindView(R.id.anzhuangstatus)
    TextView anzhuangstatus;


    @BindView(R.id.title)
    TextView title;

    /**
     * Stage icons; initOrderStatus gives each one three possible image resources per stage: one
     * for codes "0" and "1", one for "2", "3" and "5", and one for "4" and "6".
     */
    @BindView(R.id.qingchang)
    ImageView qingchang;
    @BindView(R.id.shuidian)
    ImageView shuidian;
    @BindView(R.id.nigong)
    ImageView nigong;
    @BindView(R.id.mugong)
    ImageView mugong;
    @BindView(R.id.youqi)
    ImageView youqi;
    @BindView(R.id.anzhuang)
    ImageView anzhuang;



    /**
     * Progress marker for stage one plus its two connector images; all three always receive the
     * same drawable, so the dot and the lines leading out of it share a colour.
     */
    @BindView(R.id.iv_1)
    RoundedImageView iv_1;
    @BindView(R.id.line_1)
    ImageView line1;
    @BindView(R.id.line_1_1)
    ImageView line_1_1;


    @BindView(R.id.iv_2)
    RoundedImageView iv_2;
    @BindView(R.id.line_2)
    ImageView line2;
    @BindView(R.id.line_2_2)
    ImageView line_2_2;


    @BindView(R.id.iv_3)
    RoundedImageView iv_3;
    @BindView(R.id.line_3)
    ImageView line3;
    @BindView(R.id.line_3_3)
    ImageView line_3_3;


    @BindView(R.id.iv_4)
    RoundedImageView iv_4;
    @BindView(R.id.line_4)
    ImageView line4;
    @BindView(R.id.line_4_4)
    ImageView line_4_4;


    @BindView(R.id.iv_5)
    RoundedImageView iv_5;
    @BindView(R.id.line_5)
    ImageView line5;
    @BindView(R.id.line_5_5)
    ImageView line_5_5;


    /**
     * The sixth marker has no connector images, so the last switch in initOrderStatus sets only
     * this view.
     */
    @BindView(R.id.iv_6)
    RoundedImageView iv_6;



    /**
     * Reused for every launch of HeaderPersonActivity; each successful lookup overwrites the
     * order_id and type keys instead of creating a fresh Bundle.
     */
    private Bundle bundle = new Bundle();



    /**
     * Assigned in initEventAndData from the Intent. getWorkeInfo reads its id, so that method
     * depends on initEventAndData having run first.
     */
    private OrderInfoBean.DataBean data;
    @Override
    protected void initEventAndData() {
        title.setText("预期时间");
        // The launching Intent must carry a DataBean under "info". Otherwise getSerializableExtra
        // returns null, and initOrderStatus dereferences the bean on its first line.
        data = (OrderInfoBean.DataBean) getIntent().getSerializableExtra("info");

        // Statuses are rendered once, here; nothing in this class redraws them if the order
        // changes while the screen is open.
        initOrderStatus(data);

    }

    // Each stage's status code ("0".."6") selects its label, icon and progress-dot colour.
    private void initOrderStatus(OrderInfoBean.DataBean data) {
        // Times are read by position: index 0 belongs to the first stage and index 5 to the sixth.
        List<String> expectTime = data.getExpectTime();
        // Only emptiness is checked, so a non-empty list must hold at least six entries. An empty
        // list leaves the six time views showing whatever the layout provides.
        if (expectTime.size() > 0) {
            qingchangtime.setText(expectTime.get(0));
            shuidiantime.setText(expectTime.get(1));
            nigongtime.setText(expectTime.get(2));
            mugongtime.setText(expectTime.get(3));
            youqitime.setText(expectTime.get(4));
            anzhuangtime.setText(expectTime.get(5));
        }

        // Codes map to colours in three groups: "0" and "1" give gray, "2", "3" and "5" give red,
        // and "4" and "6" give green. A code outside "0".."6" matches no case and leaves the
        // stage's views unchanged. For example, a first status of "5" sets the sixth label string,
        // the qingli_hong icon, and point_red on iv_1, line1 and line_1_1.
        switch (data.getFirst_status()) {
            case "0":
                qingchangstatus.setText("未开始");
                qingchang.setImageResource(R.mipmap.qingli_hui);

                iv_1.setImageResource(R.drawable.point_gray);
                line1.setImageResource(R.drawable.point_gray);
                line_1_1.setImageResource(R.drawable.point_gray);

                break;
            case "1":
                qingchangstatus.setText("待付款");
                qingchang.setImageResource(R.mipmap.qingli_hui);

                iv_1.setImageResource(R.drawable.point_gray);
                line1.setImageResource(R.drawable.point_gray);
                line_1_1.setImageResource(R.drawable.point_gray);
                break;
            case "2":
                qingchangstatus.setText("进行中");
                qingchang.setImageResource(R.mipmap.qingli_hong);

                iv_1.setImageResource(R.drawable.point_red);
                line1.setImageResource(R.drawable.point_red);
                line_1_1.setImageResource(R.drawable.point_red);
                break;
            case "3":
                qingchangstatus.setText("后台确认完成");
                qingchang.setImageResource(R.mipmap.qingli_hong);

                iv_1.setImageResource(R.drawable.point_red);
                line1.setImageResource(R.drawable.point_red);
                line_1_1.setImageResource(R.drawable.point_red);
                break;
            case "4":
                qingchangstatus.setText("用户确认完成");
                qingchang.setImageResource(R.mipmap.qingli);

                iv_1.setImageResource(R.drawable.point_green);
                line1.setImageResource(R.drawable.point_green);
                line_1_1.setImageResource(R.drawable.point_green);
                break;
            case "5":
                qingchangstatus.setText("申请调整进度");
                qingchang.setImageResource(R.mipmap.qingli_hong);

                iv_1.setImageResource(R.drawable.point_red);
                line1.setImageResource(R.drawable.point_red);
                line_1_1.setImageResource(R.drawable.point_red);
                break;
            case "6":
                qingchangstatus.setText("该阶段完成");
                qingchang.setImageResource(R.mipmap.qingli);

                iv_1.setImageResource(R.drawable.point_green);
                line1.setImageResource(R.drawable.point_green);
                line_1_1.setImageResource(R.drawable.point_green);
                break;


        }

        // Uses the same colour grouping as the first stage. Here the red state uses the plain
        // shuidian icon, while gray and green use the _hui and _lv variants.
        switch (data.getSecond_status()) {
            case "0":
                shuidianstatus.setText("未开始");
                shuidian.setImageResource(R.mipmap.shuidian_hui);

                iv_2.setImageResource(R.drawable.point_gray);
                line2.setImageResource(R.drawable.point_gray);
                line_2_2.setImageResource(R.drawable.point_gray);

                break;
            case "1":
                shuidianstatus.setText("待付款");
                shuidian.setImageResource(R.mipmap.shuidian_hui);

                iv_2.setImageResource(R.drawable.point_gray);
                line2.setImageResource(R.drawable.point_gray);
                line_2_2.setImageResource(R.drawable.point_gray);
                break;
            case "2":
                shuidianstatus.setText("进行中");
                shuidian.setImageResource(R.mipmap.shuidian);

                iv_2.setImageResource(R.drawable.point_red);
                line2.setImageResource(R.drawable.point_red);
                line_2_2.setImageResource(R.drawable.point_red);
                break;
            case "3":
                shuidianstatus.setText("后台确认完成");
                shuidian.setImageResource(R.mipmap.shuidian);

                iv_2.setImageResource(R.drawable.point_red);
                line2.setImageResource(R.drawable.point_red);
                line_2_2.setImageResource(R.drawable.point_red);
                break;
            case "4":
                shuidianstatus.setText("用户确认完成");
                shuidian.setImageResource(R.mipmap.shuidian_lv);

                iv_2.setImageResource(R.drawable.point_green);
                line2.setImageResource(R.drawable.point_green);
                line_2_2.setImageResource(R.drawable.point_green);
                break;
            case "5":
                shuidianstatus.setText("申请调整进度");
                shuidian.setImageResource(R.mipmap.shuidian);

                iv_2.setImageResource(R.drawable.point_red);
                line2.setImageResource(R.drawable.point_red);
                line_2_2.setImageResource(R.drawable.point_red);
                break;
            case "6":
                shuidianstatus.setText("该阶段完成");
                shuidian.setImageResource(R.mipmap.shuidian_lv);

                iv_2.setImageResource(R.drawable.point_green);
                line2.setImageResource(R.drawable.point_green);
                line_2_2.setImageResource(R.drawable.point_green);
                break;
        }

        // For this stage the plain nigong icon marks the gray state, and the red and green states
        // use the _hong and _lv variants.
        switch (data.getThird_status()) {
            case "0":
                nigongstatus.setText("未开始");
                nigong.setImageResource(R.mipmap.nigong);

                iv_3.setImageResource(R.drawable.point_gray);
                line3.setImageResource(R.drawable.point_gray);
                line_3_3.setImageResource(R.drawable.point_gray);
                break;
            case "1":
                nigongstatus.setText("待付款");
                nigong.setImageResource(R.mipmap.nigong);

                iv_3.setImageResource(R.drawable.point_gray);
                line3.setImageResource(R.drawable.point_gray);
                line_3_3.setImageResource(R.drawable.point_gray);
                break;
            case "2":
                nigongstatus.setText("进行中");
                nigong.setImageResource(R.mipmap.nigong_hong);

                iv_3.setImageResource(R.drawable.point_red);
                line3.setImageResource(R.drawable.point_red);
                line_3_3.setImageResource(R.drawable.point_red);
                break;
            case "3":
                nigongstatus.setText("后台确认完成");
                nigong.setImageResource(R.mipmap.nigong_hong);

                iv_3.setImageResource(R.drawable.point_red);
                line3.setImageResource(R.drawable.point_red);
                line_3_3.setImageResource(R.drawable.point_red);
                break;
            case "4":
                nigongstatus.setText("用户确认完成");
                nigong.setImageResource(R.mipmap.nigong_lv);

                iv_3.setImageResource(R.drawable.point_green);
                line3.setImageResource(R.drawable.point_green);
                line_3_3.setImageResource(R.drawable.point_green);
                break;
            case "5":
                nigongstatus.setText("申请调整进度");
                nigong.setImageResource(R.mipmap.nigong_hong);

                iv_3.setImageResource(R.drawable.point_red);
                line3.setImageResource(R.drawable.point_red);
                line_3_3.setImageResource(R.drawable.point_red);
                break;
            case "6":
                nigongstatus.setText("该阶段完成");
                nigong.setImageResource(R.mipmap.nigong_lv);

                iv_3.setImageResource(R.drawable.point_green);
                line3.setImageResource(R.drawable.point_green);
                line_3_3.setImageResource(R.drawable.point_green);
                break;
        }

        // Follows the third stage's pattern with the mugong icon set: plain for gray, _hong for
        // red, _lv for green.
        switch (data.getFourth_status()) {
            case "0":
                mugongstatus.setText("未开始");
                mugong.setImageResource(R.mipmap.mugong);

                iv_4.setImageResource(R.drawable.point_gray);
                line4.setImageResource(R.drawable.point_gray);
                line_4_4.setImageResource(R.drawable.point_gray);
                break;
            case "1":
                mugongstatus.setText("待付款");
                mugong.setImageResource(R.mipmap.mugong);

                iv_4.setImageResource(R.drawable.point_gray);
                line4.setImageResource(R.drawable.point_gray);
                line_4_4.setImageResource(R.drawable.point_gray);
                break;
            case "2":
                mugongstatus.setText("进行中");
                mugong.setImageResource(R.mipmap.mugong_hong);

                iv_4.setImageResource(R.drawable.point_red);
                line4.setImageResource(R.drawable.point_red);
                line_4_4.setImageResource(R.drawable.point_red);
                break;
            case "3":
                mugongstatus.setText("后台确认完成");
                mugong.setImageResource(R.mipmap.mugong_hong);

                iv_4.setImageResource(R.drawable.point_red);
                line4.setImageResource(R.drawable.point_red);
                line_4_4.setImageResource(R.drawable.point_red);
                break;
            case "4":
                mugongstatus.setText("用户确认完成");
                mugong.setImageResource(R.mipmap.mugong_lv);

                iv_4.setImageResource(R.drawable.point_green);
                line4.setImageResource(R.drawable.point_green);
                line_4_4.setImageResource(R.drawable.point_green);
                break;
            case "5":
                mugongstatus.setText("申请调整进度");
                mugong.setImageResource(R.mipmap.mugong_hong);

                iv_4.setImageResource(R.drawable.point_red);
                line4.setImageResource(R.drawable.point_red);
                line_4_4.setImageResource(R.drawable.point_red);
                break;
            case "6":
                mugongstatus.setText("该阶段完成");
                mugong.setImageResource(R.mipmap.mugong_lv);

                iv_4.setImageResource(R.drawable.point_green);
                line4.setImageResource(R.drawable.point_green);
                line_4_4.setImageResource(R.drawable.point_green);
                break;
        }

        // Follows the third stage's pattern with the youqi icon set: plain for gray, _hong for
        // red, _lv for green.
        switch (data.getFifth_status()) {
            case "0":
                youqistatus.setText("未开始");
                youqi.setImageResource(R.mipmap.youqi);

                iv_5.setImageResource(R.drawable.point_gray);
                line5.setImageResource(R.drawable.point_gray);
                line_5_5.setImageResource(R.drawable.point_gray);
                break;
            case "1":
                youqistatus.setText("待付款");
                youqi.setImageResource(R.mipmap.youqi);

                iv_5.setImageResource(R.drawable.point_gray);
                line5.setImageResource(R.drawable.point_gray);
                line_5_5.setImageResource(R.drawable.point_gray);
                break;
            case "2":
                youqistatus.setText("进行中");
                youqi.setImageResource(R.mipmap.youqi_hong);

                iv_5.setImageResource(R.drawable.point_red);
                line5.setImageResource(R.drawable.point_red);
                line_5_5.setImageResource(R.drawable.point_red);
                break;
            case "3":
                youqistatus.setText("后台确认完成");
                youqi.setImageResource(R.mipmap.youqi_hong);

                iv_5.setImageResource(R.drawable.point_red);
                line5.setImageResource(R.drawable.point_red);
                line_5_5.setImageResource(R.drawable.point_red);
                break;
            case "4":
                youqistatus.setText("用户确认完成");
                youqi.setImageResource(R.mipmap.youqi_lv);

                iv_5.setImageResource(R.drawable.point_green);
                line5.setImageResource(R.drawable.point_green);
                line_5_5.setImageResource(R.drawable.point_green);
                break;
            case "5":
                youqistatus.setText("申请调整进度");
                youqi.setImageResource(R.mipmap.youqi_hong);

                iv_5.setImageResource(R.drawable.point_red);
                line5.setImageResource(R.drawable.point_red);
                line_5_5.setImageResource(R.drawable.point_red);
                break;
            case "6":
                youqistatus.setText("该阶段完成");
                youqi.setImageResource(R.mipmap.youqi_lv);

                iv_5.setImageResource(R.drawable.point_green);
                line5.setImageResource(R.drawable.point_green);
                line_5_5.setImageResource(R.drawable.point_green);
                break;
        }
        // The last stage updates only iv_6 because it has no connector after it. Its icon is drawn
        // from the anzhuang resources, as ProjectFragment draws this stage.
        switch (data.getSixth_status()) {
            case "0":
                anzhuangstatus.setText("未开始");
                anzhuang.setImageResource(R.mipmap.anzhuang);

                iv_6.setImageResource(R.drawable.point_gray);
                break;
            case "1":
                anzhuangstatus.setText("待付款");
                anzhuang.setImageResource(R.mipmap.anzhuang);

                iv_6.setImageResource(R.drawable.point_gray);
                break;
            case "2":
                anzhuangstatus.setText("进行中");
                anzhuang.setImageResource(R.mipmap.anzhuang_hong);

                iv_6.setImageResource(R.drawable.point_red);
                break;
            case "3":
                anzhuangstatus.setText("后台确认完成");
                anzhuang.setImageResource(R.mipmap.anzhuang_hong);

                iv_6.setImageResource(R.drawable.point_red);
                break;
            case "4":
                anzhuangstatus.setText("用户确认完成");
                anzhuang.setImageResource(R.mipmap.anzhuang_lv);

                iv_6.setImageResource(R.drawable.point_green);
                break;
            case "5":
                anzhuangstatus.setText("申请调整进度");
                anzhuang.setImageResource(R.mipmap.anzhuang_hong);

                iv_6.setImageResource(R.drawable.point_red);
                break;
            case "6":
                anzhuangstatus.setText("该阶段完成");
                anzhuang.setImageResource(R.mipmap.anzhuang_lv);

                iv_6.setImageResource(R.drawable.point_green);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and the @OnClick handler in this class to this activity's
        // views; the view fields stay null until this call returns.
        ButterKnife.bind(this);
    }



    @Override
    protected int getLayoutId() {
        // The layout inflated for this screen; its ids must cover every binding declared above.
        return R.layout.estimated_time;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    /**
     * One handler serves both buttons: ButterKnife routes clicks on either id here, and the switch
     * tells them apart by view id.
     */
    @OnClick({R.id.black, R.id.bt_connect})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.black:
                finish();
                break;
            case R.id.bt_connect:
                // Requests worker information with type "5". The same string is later forwarded to
                // HeaderPersonActivity under the "type" key.
                getWorkeInfo("5");
                break;
            default:
                break;
        }
    }

    private void getWorkeInfo(String type) {
        // The token is read from a static application value at call time, so it reflects whatever
        // was stored there last.
        // The request runs asynchronously through enqueue: this method returns at once and the
        // callback handles the outcome. Concatenating with an empty string turns the order id into
        // the String the service takes. On Android, Retrofit delivers these callbacks on the main
        // thread, which the toast and the activity launch rely on.
        Http.getHttpService()
                .workerInfo(ApplicationValues.token, "" + data.getId(), type)
                .enqueue(new Callback<WorkerInfoBean>() {
                    @Override
                    public void onResponse(Call<WorkerInfoBean> call, Response<WorkerInfoBean> response) {
                        WorkerInfoBean body = response.body();
                        // Logs the parsed body as JSON before any of the checks below.
                        Logger.json(Instance.gson.toJson(body));
                        // Only a non-null body with code 200 is acted on. Other codes, and HTTP
                        // error responses where Retrofit's body() is null, fall through with no
                        // feedback to the user.
                        if (body != null && body.getCode() == 200) {
                            // Status "0" shows a toast telling the user that no worker is assigned
                            // yet and asking them to contact platform support. Any other status
                            // value, including unexpected ones, opens HeaderPersonActivity.
                            if (body.getData().getStatus().equals("0")) {
                                new ToastUtil2(EstimatedTimeActivity.this, "您的项目暂未分配工作人员，请联系平台客服").show();

                            } else {
                                // Both keys are written into the shared bundle field before
                                // launch, so HeaderPersonActivity receives the current order id
                                // and the type passed to this method.
                                bundle.putString("order_id", "" + data.getId());
                                bundle.putString("type", type);
                                UiHelp.startActivity(HeaderPersonActivity.class, bundle);
                            }
                        }
                    }

                    // Network and conversion failures arrive here and are ignored, so the click
                    // then produces no visible result.
                    @Override
                    public void onFailure(Call<WorkerInfoBean> call, Throwable t) {

                    }
                });
    }
}
