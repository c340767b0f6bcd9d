package com.next.waywishful;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.next.easynavigation.constant.Anim;
import com.next.easynavigation.view.EasyNavigationBar;
import com.next.waywishful.evenbus.EvenMainTab;
import com.next.waywishful.evenbus.EventBusExit;
import com.next.waywishful.evenbus.MessageRefreshEven;
import com.next.waywishful.fragment.HomeFragment;
import com.next.waywishful.fragment.MyFragment;
import com.next.waywishful.fragment.OrderTaskFragment;
import com.next.waywishful.fragment.PersonMessageFragment;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.utils.BaseActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页视图
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;
    private long backTime;
    private String[] tabText = {"首页", "需求", "消息","我的"};
    //未选中icon
    private int[] normalIcon = {R.mipmap.shouye_hui, R.mipmap.repair, R.mipmap.xiaoxi_hui, R.mipmap.wode_hui};
    //选中时icon
    private int[] selectIcon = {R.mipmap.shouye, R.mipmap.repaired, R.mipmap.xiaoxi, R.mipmap.wode};
    //装载fragment的集合
    private List<Fragment> fragments = new ArrayList<>();

    private Conversation.ConversationType[] conversationTypes;
    //未读消息监听，重新添加前和页面销毁时移除
    private IUnReadMessageObserver unReadObserver;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        if (null!=savedInstanceState) {
            ApplicationValues.token = savedInstanceState.getString("token");
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("token", ApplicationValues.token);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("###","mainactivity : "+"onresume");
        connect();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        setNagation();
    }

    private void setNagation() {
        //首次加载时向集合中添加fragment
        fragments.add(new HomeFragment());
        fragments.add(new OrderTaskFragment());
        fragments.add(new PersonMessageFragment());
        fragments.add(new MyFragment());

        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .smoothScroll(true)
                .canScroll(false)
                .anim(Anim.ZoomIn)
                .selectTextColor(ContextCompat.getColor(this, R.color.colorAccent))
                .normalTextColor(ContextCompat.getColor(this, R.color.AAA))
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .build();
        navigationBar.onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
            @Override
            public boolean onTabClickEvent(View view, int position) {
                EventBus.getDefault().post(new EvenMainTab(position));
                return false;
            }
        });
        refreshMessage();
    }


    private void refreshMessage() {
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadObserver);
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unReadObserver = count -> {
            if (count<1){
                navigationBar.setMsgPointCount(3,0);
                navigationBar.setHintPoint(3,false);
            }
            else if (count<100){
                navigationBar.setMsgPointCount(3,count);
                navigationBar.setHintPoint(3,true);
            }else {
                navigationBar.setMsgPointCount(3,109);
                navigationBar.setHintPoint(3,true);
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    //MessageRefreshEven
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageRefreshEven even) {
        refreshMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EvenMainTab even) {
        navigationBar.selectTab(even.maintab);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusExit even) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadObserver);
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - backTime) < 3000) {
            finish();
            System.exit(0);
        } else {
            backTime = currentTime;
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
        }
    }



    public void connect() {
        SharedPreferences preferences = getSharedPreferences("login", MODE_PRIVATE);
        String token = preferences.getString("token", "");
        String rtok = preferences.getString("rtok", "");
        ApplicationValues.token = token;
        ApplicationValues.rtok = rtok;
        RongIMClient.connect(ApplicationValues.rtok, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {

                Log.i("rong", "onTokenIncorrect" + " : ");
            }

            @Override
            public void onSuccess(String s) {
                ApplicationValues.mytargetId = s;
                Log.i("rong", "onSuccess" + " : " + s);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.i("rong", "onError" + " : " + errorCode);
            }
        });
    }
}
