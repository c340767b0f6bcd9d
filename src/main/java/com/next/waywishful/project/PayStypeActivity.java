/*
 * Lets the user pay for a project order through one of three channels, after loading from the
 * server the amount due for the current stage. initEventAndData reads orderId, type, money and
 * enterType from the Intent, picks the label, and calls getPayInfo; its reply sets payMoney and
 * rewrites type to the stage number. The channel icons only record payType. The pay button then
 * routes to aliPay, wxPay or getCCurl, each of which posts ApplicationValues.token and orderId to
 * the backend and hands the reply to the matching SDK.
 */
package com.next.waywishful.project;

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
import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.ccb.ccbnetpay.platform.CcbPayPlatform;
import com.ccb.ccbnetpay.platform.Platform;
import com.next.waywishful.R;
import com.next.waywishful.bean.AliPayBean;
import com.next.waywishful.bean.JianhangBean;
import com.next.waywishful.bean.PayInfoBean;
import com.next.waywishful.bean.WxPayBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.PayResult;
import com.next.waywishful.utils.StringUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Iterator;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayStypeActivity extends BaseActivity {
    /**
     * Stored in Message.what for the PayTask result, but handleMessage treats every message the
     * same whatever its what value.
     */
    private int SDK_PAY_FLAG = 200;
    @BindView(R.id.pay_price_tv)
    TextView pay_price_tv;
    @BindView(R.id.title)
    TextView title;
    // 支付金额
    private String money;
    // 服务订单编号
    private String orderId;
    @BindView(R.id.zhifubap)
    ImageView zhifubap;
    @BindView(R.id.weixin)
    ImageView weixin;
    @BindView(R.id.bank)
    ImageView bank;
    @BindView(R.id.tv_text)
    TextView tv_text;
    //支付方式 0-支付宝，1-微信，2-银行卡
    private int payType = 0;
    // 支付类型
    private int type;
    /**
     * Shown in pay_price_tv and sent by aliPay; it stays null until getPayInfo gets a code 200
     * reply that matches a stage, and aliPay and wxPay toast and return while it is null.
     */
    private String payMoney;

    /**
     * Stage number from the "enterType" int extra, 0 when absent; values 2 to 6 choose both the
     * label and the money field getPayInfo reads, and 7 (安装工程) the final balance as type 7 does.
     */
    private int enterType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.pay_stype;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        title.setText("选择付款方式");

        orderId = getIntent().getStringExtra("orderId");
        // type arrives as a String extra and is parsed only when it is non-empty, so it stays 0
        // when missing; a non-numeric value makes parseInt throw NumberFormatException.
        String type1 = getIntent().getStringExtra("type");
        if (!StringUtils.isEmpty(type1))
            type=Integer.parseInt(type1);
        money = getIntent().getStringExtra("money");
        enterType=getIntent().getIntExtra("enterType",0);
        // All three icons start unhighlighted even though payType starts at 0, so pressing pay
        // without choosing a channel goes to aliPay.
        zhifubap.setBackgroundResource(R.mipmap.hui);
        weixin.setBackgroundResource(R.mipmap.hui);
        bank.setBackgroundResource(R.mipmap.hui);
        // type 1 is tested before enterType, so it wins when both are set; any other combination
        // keeps the layout's own text.
        if (type == 1) {
            tv_text.setText("全景效果图费");
        }else   if (enterType == 2) {
            tv_text.setText("定金（修整清场）");
        }
 else   if (enterType == 3) {
            tv_text.setText("铺设水电");
        }
 else   if (enterType == 4) {
            tv_text.setText("泥工作业");
        }
        else   if (enterType == 5) {
            tv_text.setText("木工作业");
        }
        else   if (enterType == 6) {
            tv_text.setText("油漆涂刷");
        }

        getPayInfo();
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Map<String, String> msgMap = (Map<String, String>) msg.obj;
            PayResult payResult = new PayResult(msgMap);
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (resultInfo.equals("9000")) {
                // PaySuccessActivity is opened with no extras, and both this branch and the
                // failure branch finish this screen.
                startActivity(new Intent(PayStypeActivity.this, PaySuccessActivity.class));
                finish();
            } else {
                // 判断resultStatus 为非9000则代表可能支付失败
                Toast.makeText(PayStypeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    };
    @OnClick({R.id.black, R.id.zhifubap,R.id.weixin,R.id.bank,R.id.pay})
    public void onClick(View view) {
        // Each channel icon sets payType and gives itself xuanzhong2 while the other two get hui;
        // pay dispatches on the stored payType, so the last icon tapped decides the channel.
        switch (view.getId()) {
            case R.id.bank:
                //支付方式 0-支付宝，1-微信，2-银行卡
                payType=2;
                zhifubap.setBackgroundResource(R.mipmap.hui);
                weixin.setBackgroundResource(R.mipmap.hui);
                bank.setBackgroundResource(R.mipmap.xuanzhong2);
                break;
            case R.id.black:
                finish();
                break;
            case R.id.pay:
                //支付方式 0-支付宝，1-微信，2-银行卡
                if (payType==0)
                    aliPay();
                else if (payType==1)
                    wxPay();
                else if (payType==2)
                getCCurl();
                break;
            case R.id.weixin:
                zhifubap.setBackgroundResource(R.mipmap.hui);
                weixin.setBackgroundResource(R.mipmap.xuanzhong2);
                bank.setBackgroundResource(R.mipmap.hui);
                payType=1;
                break;
            case R.id.zhifubap:
                zhifubap.setBackgroundResource(R.mipmap.xuanzhong2);
                weixin.setBackgroundResource(R.mipmap.hui);
                bank.setBackgroundResource(R.mipmap.hui);
                payType=0;
                break;
            default:
                break;
        }
    }


    /**
     * Stores the backend's bank payment data in the static ApplicationValues.ccparams and only
     * then calls bankPay, which reads that field; calling bankPay first would pass whatever value
     * an earlier payment left there.
     */
    private void getCCurl() {
        Http.getHttpService().getCCurl(ApplicationValues.token, orderId).enqueue(new Callback<JianhangBean>() {
            @Override
            public void onResponse(Call<JianhangBean> call, Response<JianhangBean> response) {
                ApplicationValues.ccparams=response.body().getData();
                Log.i("###", "ccparams: "+ApplicationValues.ccparams);
                bankPay();
            }

            @Override
            public void onFailure(Call<JianhangBean> call, Throwable t) {
                // The failure is only logged; no payment starts and the screen stays open.
                Log.i("###",t.toString());
            }
        });
    }

    /**
     * Passes ApplicationValues.ccparams to CcbPayPlatform in APP_OR_H5_PAY style. On success the
     * listener copies the result's CCBPARAM entry, when present, back into
     * ApplicationValues.ccparams. Neither callback finishes this screen or opens
     * PaySuccessActivity.
     */
    private void bankPay() {
        new CcbPayPlatform.Builder()
                .setActivity(this)
                .setListener(new CcbPayResultListener() {
                    @Override
                    public void onSuccess(Map<String, String> resultMap) {
                        Log.i("###","接口请求成功 --"+resultMap);
                        Iterator<Map.Entry<String, String>> iterator = resultMap.entrySet().iterator();
                        while (iterator.hasNext()){
                            Map.Entry<String, String> entry = iterator.next();
                            Log.i("###","key --"+entry.getKey()+" value --"+entry.getValue());
                            if (entry.getKey().equals("CCBPARAM"))
                                ApplicationValues.ccparams=entry.getValue().toString();
                        }
                    }

                    @Override
                    public void onFailed(String resultMap) {
                        Log.i("###","接口请求失败 --"+resultMap);
                    }
                })
                .setParams(ApplicationValues.ccparams)
                .setPayStyle(Platform.PayStyle.APP_OR_H5_PAY)
                .build()
                .pay();
    }

    //微信支付
    private void wxPay() {
        // 支付金额未获取到时，type 还不是阶段号
        if (payMoney == null) {
            Toast.makeText(PayStypeActivity.this, "未获取到支付金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends the money extra from the Intent rather than payMoney, with orderId before type;
        // the backend message is toasted whatever the code, and only code 200 goes on to goToWX.
        Http.getHttpService().wxPay(ApplicationValues.token,orderId,type+"",money).enqueue(new Callback<WxPayBean>() {
            @Override
            public void onResponse(Call<WxPayBean> call, Response<WxPayBean> response) {

                Toast.makeText(PayStypeActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                if (response.body().getCode()==200) {
                    goToWX(response.body().getData());
                }

            }

            @Override
            public void onFailure(Call<WxPayBean> call, Throwable t) {

            }
        });
    }
    /**
     * Fills a PayReq under one app id from the prepay fields the backend returned (partner id,
     * prepay id, nonce, timestamp, package and signature) and sends it to the payment app. This
     * screen finishes right after sendReq and never sees the outcome.
     */
    public void goToWX(WxPayBean.DataBean data) {
        String appID = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(this, appID, true);
        // 将该app注册到微信
        api.registerApp(appID);
        if (null != api) {
            PayReq req = new PayReq();
            req.appId = appID;
            req.partnerId = data.getPartnerid();
            req.prepayId = data.getPrepayid();
            req.nonceStr = data.getNoncestr();
            req.timeStamp = data.getTimestamp();
            req.packageValue = data.getPackageX();
            req.sign = data.getSign();
            api.sendReq(req);
            finish();
        }
    }
    //获取支付金额
    private void getPayInfo() {
        // On code 200 this picks the stage amount and writes the stage number into type, so that
        // later aliPay and wxPay calls send it. Example: with no type extra and enterType 4,
        // payMoney becomes getFourth_money() and type becomes 4. type 7 (or enterType 7) is tested
        // last, so it is reached only when type is not 1 and enterType is not 2 to 6.
        Http.getHttpService().payInfo(ApplicationValues.token,orderId).enqueue(new Callback<PayInfoBean>() {
            @Override
            public void onResponse(Call<PayInfoBean> call, Response<PayInfoBean> response) {
                if (response.body().getCode() == 200) {
                    PayInfoBean.DataBean data = response.body().getData();
                    if (type == 1) {
                        payMoney = data.getFirst_money();
                        type=1;
                    }
                  else  if (enterType == 2) {
                        payMoney = data.getSecond_money();
                        type=2;
                    }
                   else   if (enterType == 3) {
                        payMoney = data.getThird_money();
                        type=3;
                    }
                    else  if (enterType == 4) {
                        payMoney = data.getFourth_money();
                        type=4;
                    }
                    else  if (enterType == 5) {
                        payMoney = data.getFifth_money();
                        type=5;
                    }
                    else  if (enterType == 6) {
                        payMoney = data.getSixth_money();
                        type=6;
                    }
                    else  if (type == 7 || enterType == 7) {
                        payMoney = data.getEnd_money();
                        type=7;
                    }

                    pay_price_tv.setText(payMoney);

                }
            }

            @Override
            public void onFailure(Call<PayInfoBean> call, Throwable t) {

            }
        });
    }



    //支付宝支付
    private void aliPay() {
        if (payMoney == null) {
            Toast.makeText(PayStypeActivity.this, "未获取到支付金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends token, type, orderId and payMoney in that order; the data of a code 200 reply is
        // the order string passed to alyHandler, and any other outcome leaves the screen open
        // without a message.
        Http.getHttpService().aliPay(ApplicationValues.token,type+"",orderId,payMoney).enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                if (response.body().getCode() == 200) {
                    alyHandler(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {

            }
        });
    }



    /**
     * 阿里支付
     */
    private void alyHandler(final String orderInfo) {
        // PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread, and the
        // result map is posted to mHandler instead of touching views here.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayStypeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }
}
