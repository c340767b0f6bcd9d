/*
 * Lets the user choose a payment method for an order and pay it through the Alipay or WeChat SDK.
 * The order id, amount and entry values come from the launching Intent in initEventAndData.
 * onClick records the chosen method in payType, and the pay button asks the backend for payment
 * data. For Alipay, the returned order string is paid on a worker thread and the result is posted
 * back to mHandler, which opens PaySuccessActivity or shows a failure toast. For WeChat, the
 * returned fields are sent as a PayReq and the screen closes at once.
 */
package com.next.waywishful.repair;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.next.waywishful.R;
import com.next.waywishful.bean.AliPayBean;
import com.next.waywishful.bean.PayInfoBean;
import com.next.waywishful.bean.WxPayBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.project.PaySuccessActivity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.PayResult;
import com.next.waywishful.utils.toast.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayOrderActivity extends BaseActivity {

    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.zhifubap)
    ImageView zhifubap;
    @BindView(R.id.weixin)
    ImageView weixin;
    @BindView(R.id.bank)
    ImageView bank;
    private String orderId;
    private String type;
    /**
     * The amount is an int read from the "money" extra, or 0 when that extra is absent. It is
     * shown on screen and sent as text to both pay endpoints.
     */
    private int money;
    private String enterType;
    /**
     * Filled only by getPayInfo, from the server's price breakdown, using type and enterType to
     * pick one part.
     */
    private String payMoney;
    /**
     * Starts at 0, so pressing pay without touching any method goes to Alipay.
     */
    private int payType = 0; //0 为 支付宝  1为微信  2为银行卡
    private int SDK_PAY_FLAG = 200;
    @BindView(R.id.pay_price_tv)
    TextView pay_price_tv;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResultStatus();
            // Only the status "9000" leads to PaySuccessActivity, and any other status shows the
            // failure toast. Both branches finish this screen.
            if (resultInfo.equals("9000")) {
                startActivity(new Intent(PayOrderActivity.this, PaySuccessActivity.class));
                finish();
            } else {
                Toast.makeText(PayOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    };


    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initEventAndData() {
        title.setText("支付订单");
        // type and enterType are null when their extras are missing. getPayInfo guards against
        // that before comparing them.
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        money = getIntent().getIntExtra("money", 0);
        enterType = getIntent().getStringExtra("enterType");
        // All three method icons start unselected, even though payType already defaults to Alipay.
        zhifubap.setBackgroundResource(R.mipmap.hui);
        weixin.setBackgroundResource(R.mipmap.hui);
        bank.setBackgroundResource(R.mipmap.hui);
        // Appending "" turns the int into text. Passing the int itself to setText would be taken
        // as a string resource id.
        pay_price_tv.setText(money + "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order;
    }


    @OnClick({R.id.black, R.id.zhifubap, R.id.weixin, R.id.bank, R.id.pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black://返回
                finish();
                break;
            case R.id.zhifubap://支付宝
                // Each method case sets its own icon to xuanzhong2 and the other two to hui, so
                // exactly one appears selected.
                zhifubap.setBackgroundResource(R.mipmap.xuanzhong2);
                weixin.setBackgroundResource(R.mipmap.hui);
                bank.setBackgroundResource(R.mipmap.hui);
                payType = 0;
                break;
            case R.id.weixin://微信
                zhifubap.setBackgroundResource(R.mipmap.hui);
                weixin.setBackgroundResource(R.mipmap.xuanzhong2);
                bank.setBackgroundResource(R.mipmap.hui);
                payType = 1;
                // Only the WeChat choice also writes the shared ApplicationValues.payType. The
                // other choices leave that value unchanged.
                ApplicationValues.payType = 1;//支付方式
                break;
            case R.id.bank:
                payType = 2;
                zhifubap.setBackgroundResource(R.mipmap.hui);
                weixin.setBackgroundResource(R.mipmap.hui);
                bank.setBackgroundResource(R.mipmap.xuanzhong2);
                break;
            case R.id.pay:
                if (payType == 0) {//支付宝
                    aliPay();
                } else if (payType == 1) {//微信
                    wxPay();
                }
                break;
        }
    }

    private void wxPay() {
        // Sends the token, the amount as text and the order id. Only code 200 continues to goToWX;
        // other codes and network failures leave the screen as it is, with no message.
        Http.getHttpService().problemWxPay(ApplicationValues.token, money + "", orderId).enqueue(new Callback<WxPayBean>() {
            @Override
            public void onResponse(Call<WxPayBean> call, Response<WxPayBean> response) {
                if (response.body().getCode() == 200) {
                    goToWX(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<WxPayBean> call, Throwable t) {

            }
        });
    }

    public void goToWX(WxPayBean.DataBean bean) {
        // Creates and registers the API with the app id, then copies the partner, prepay, nonce,
        // timestamp, package and sign values from the server response into the request.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        if (api != null) {
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = bean.getPartnerid();
            request.prepayId = bean.getPrepayid();
            request.nonceStr = bean.getNoncestr();
            request.timeStamp = bean.getTimestamp();
            request.packageValue = bean.getPackageX();
            request.sign = bean.getSign();
            api.sendReq(request);
            // The screen closes right after handing the request to WeChat, so no payment result
            // returns to this activity.
            finish();
        }
    }


    /**
     * Picks one money field from the breakdown. Type "7" takes end money and "1" takes first
     * money. enterType "2", "3" or "4" then takes third, fourth or fifth money; because it is
     * checked second, it wins. For example, type "1" with enterType "3" shows the fourth money.
     */
    private void getPayInfo() {
        Http.getHttpService().payInfo(ApplicationValues.token, orderId).enqueue(new Callback<PayInfoBean>() {
            @Override
            public void onResponse(Call<PayInfoBean> call, Response<PayInfoBean> response) {
                if (response.body().getCode() == 200) {
                    PayInfoBean.DataBean data = response.body().getData();
                    if (type != null) {
                        if (type.equals("7")) {
                            payMoney = data.getEnd_money();
                        } else if (type.equals("1")) {
                            payMoney = data.getFirst_money();
                        }
                    }
                    if (enterType != null) {
                        if (enterType.equals("2")) {
                            payMoney = data.getThird_money();
                        } else if (enterType.equals("3")) {
                            payMoney = data.getFourth_money();
                        } else if (enterType.equals("4")) {
                            payMoney = data.getFifth_money();
                        }
                    }
                    pay_price_tv.setText(payMoney);

                }
            }

            @Override
            public void onFailure(Call<PayInfoBean> call, Throwable t) {
                Log.i("###", "payorder onFailure");
            }
        });
    }


    /**
     * 支付宝支付
     */
    private void aliPay() {
        // Same request parameters as wxPay. Code 200 passes the order string to alyHandler, and
        // any other code toasts the server's message.
        Http.getHttpService().problemAliPay(ApplicationValues.token, money + "", orderId).enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                if (response.body().getCode() == 200) {
                    alyHandler(response.body().getData());
                } else {
                    ToastUtil.makeToast(PayOrderActivity.this, "" + response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                // A network failure is only logged, and the screen stays open.
                Log.i("wwf", t.getMessage());
            }
        });
    }

    /**
     * 支付宝处理
     *
     * @param orderInfo 订单信息字符串
     */
    private void alyHandler(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayOrderActivity.this);
                // payV2 blocks until the payment flow ends, which is why it runs on its own thread
                // instead of the main thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posting to mHandler moves the result back onto the main thread, where
                // handleMessage reads it.
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }


}
