package com.next.waywishful;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.ccb.ccbnetpay.platform.CCBWXPayAPI;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.next.waywishful.evenbus.EventBusExit;
import com.next.waywishful.evenbus.MessageRefreshEven;
import com.next.waywishful.evenbus.QQMessageEven;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.okgo.HeaderInterceptor;
import com.next.waywishful.utils.pictureselector.GlideEngine;
import com.next.waywishful.utils.toast.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends Application {

    private String s = "";
    private static MyApplication instance;
    public static UMShareAPI umShareAPI;

    public static Context getAppContext() {
        return mContenx.getApplicationContext();
    }


    private static Context mContenx;

    @Override
    public void onCreate() {

        super.onCreate();
        instance = this;
        mHandler = new Handler();
        mContenx = this;
        initUM();
        initCC();
        ToastUtil.init(this);
        PictureSelectionConfig.imageEngine = new GlideEngine();
        initOkGo();

        initRong();


        initTXwebView();
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                //指定为经典Header
                return new ClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context);
            }
        });
    }

    private void initTXwebView() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                ;
            }

            @Override
            public void onViewInitFinished(boolean b) {
                Log.e("@@", "加载内核是否成功:" + b);
            }
        };
        QbSdk.initX5Environment(this, cb);
    }

    private void initCC() {
        CCBWXPayAPI.getInstance().init(this, "YOUR_WECHAT_APP_ID");
        CcbPayResultListener listener = new CcbPayResultListener() {
            @Override
            public void onSuccess(Map<String,String> result) {
                Log.d("###","接口请求成功 --"+result);
                for (Map.Entry<String,String> entry : result.entrySet()){
                    Log.d("###","key --"+entry.getKey()+" value "+entry.getValue());

                }
            }
            @Override
            public void onFailed(String errorMsg) {
                Log.d("###","接口请求失败 --"+errorMsg);
            }
        };
    }


    private void initRong() {
        if (getApplicationInfo().packageName.equals(MyApplication.getCurProcessName(getApplicationContext())) ||
                "io.rong.push".equals(MyApplication.getCurProcessName(getApplicationContext()))) {
            /**
             * IMKit SDK调用第一步 初始化
             */
            RongIM.init(this, ApplicationValues.appkey);
        }
        RongIMClient.connect(ApplicationValues.rtok, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {

                Log.i("###", "myapplication onTokenIncorrect" + " : ");
            }

            @Override
            public void onSuccess(String s) {
                ApplicationValues.mytargetId = s;
                Log.i("###", "myapplication onSuccess" + " : " + s);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.i("###", "myapplication onError" + " : " + errorCode);
            }
        });

        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                Log.d("融云消息--", message.getSenderUserId() + "--" + message.getTargetId());
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {

                return false;
            }
        });



        RongIM.getInstance().setMessageInterceptor(new RongIM.MessageInterceptor() {
            @Override
            public boolean intercept(Message message) {
                Log.d("设置未读消息数变化监听器--", "targetid: " + message.getTargetId() + " senduserid: " + message.getSenderUserId());
                if (ApplicationValues.k_id.equals(message.getSenderUserId())) {
                    EventBus.getDefault().post(new QQMessageEven());
                }
                return false;
            }
        });

        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                if (connectionStatus == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                    EventBus.getDefault().post(new EventBusExit());
                    ToastUtil.show("您的账号已在其他设备上登录，请确认是否为本人操作，如非本人操作，请及时更改密码！");
                    startActivity(new Intent(MyApplication.getAppContext(), LoginActvity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }

            }
        });

        RongIM.setConversationListBehaviorListener(new RongIM.ConversationListBehaviorListener() {
            @Override
            public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
                EventBus.getDefault().post(new MessageRefreshEven());
                return false;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
                return false;
            }

            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }
        });
    }

    private void initUM() {
        // init(context, appkey, channel, type, secret);
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","umeng", UMConfigure.DEVICE_TYPE_PHONE,"");

        UMConfigure.setLogEnabled(true);
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        UMShareAPI.init(MyApplication.this, "YOUR_UMENG_APP_KEY");
        umShareAPI = UMShareAPI.get(MyApplication.this);
    }


    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }


    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OKGO");  //log打印
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(loggingInterceptor);

        //超时时间设置，60秒
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);   //全局的连接超时时间

        OkGo.getInstance().init(this)                           //必须调用初始化
                .setOkHttpClient(builder.build())               //必须设置OkHttpClient
                .setRetryCount(3);                               //全局的重试次数

    }

    private static Handler mHandler;

    public static Handler getMainHandler() {
        return mHandler;
    }

    public static void setMainHandler(Handler mMainHandler) {
        MyApplication.mHandler = mMainHandler;
    }

}
