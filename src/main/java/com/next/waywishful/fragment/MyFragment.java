/*
 * Shows the signed-in user's profile tab: avatar, name, phone, and icons that flag unread messages
 * and customer-service notices. http fetches the profile with ApplicationValues.token and, on code
 * 200, fills the views, stores k_id and the phone number in ApplicationValues, and picks the
 * message icon from read_time. The fetch runs on every onResume, on pull-to-refresh, and when an
 * EvenBusInfor event arrives. A QQMessageEven switches the service icon, and opening customer
 * information switches it back.
 */
package com.next.waywishful.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.waywishful.R;
import com.next.waywishful.bean.MyInfoBean;
import com.next.waywishful.evenbus.EvenBusInfor;
import com.next.waywishful.evenbus.QQMessageEven;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.my.CustomerInformationActivity;
import com.next.waywishful.my.HistoricalOrderActivity;
import com.next.waywishful.my.MyCollectionActivity;
import com.next.waywishful.my.PersonalInformationActivity;
import com.next.waywishful.my.SettingActivity;
import com.next.waywishful.my.SystemMessageActivity;
import com.next.waywishful.utils.BaseFragment;
import com.next.waywishful.utils.ImageLoader;
import com.next.waywishful.utils.Instance;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 我的页面
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.head_img)
    RoundedImageView head_img;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.iv_msg)
    ImageView iv_msg;
    @BindView(R.id.iv_smsg)
    ImageView iv_smsg;
    /**
     * The last read_time value from the server; a value above 0 selects the new-message icon.
     */
    private int newmsgnum = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.myfragment, container, false);
        ButterKnife.bind(this, rootView);
        // The isRegistered check keeps a recreated view from registering the same fragment twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(MyFragment.this)) {
            EventBus.getDefault().register(MyFragment.this);
        }
        setSmartRefresh();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so data changed while another activity was open
        // appears on return.
        http();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EvenBusInfor infor) {
        // Re-running setSmartRefresh resets the listener and calls autoRefresh, which triggers a
        // fresh http call.
        setSmartRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(QQMessageEven QQMessageEven) {
        // Marks a customer-service notice by swapping the icon to kefu2. Tapping the customer
        // information entry swaps it back.
        iv_smsg.setImageDrawable(getResources().getDrawable(R.drawable.kefu2));
    }

    /**
     * One handler for all listed ids. iv_msg is listed but has no case, so tapping it does nothing
     * here.
     */
    @OnClick({R.id.iv_msg, R.id.personal,R.id.historical_order,R.id.setting, R.id.my_collection, R.id.system_message, R.id.customer_information })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal://个人资料
                startActivity(new Intent(getActivity(), PersonalInformationActivity.class));
                break;
            case R.id.my_collection://我的收藏
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.customer_information://客服资料
                startActivity(new Intent(getActivity(), CustomerInformationActivity.class));
                // Resets the icon to kefu, clearing the mark set by the QQMessageEven handler.
                iv_smsg.setImageDrawable(getResources().getDrawable(R.drawable.kefu));
                break;
            case R.id.historical_order://历史订单
                startActivity(new Intent(getActivity(), HistoricalOrderActivity.class));
                break;
            case R.id.setting:// 更多设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.system_message:// 系统消息
                startActivity(new Intent(getActivity(), SystemMessageActivity.class));
                break;
        }
    }

    /**
     * Only pull-to-refresh loads data here; the load-more callback is empty, and the
     * finishLoadMore calls in http end any load-more indicator.
     */
    private void setSmartRefresh() {
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                http();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.autoRefresh(); //第一次进入触发自动刷新
    }

    private void http() {
        Http.getHttpService().getMyInfo(ApplicationValues.token).
                enqueue(new Callback<MyInfoBean>() {
                    @Override
                    public void onResponse(Call<MyInfoBean> call, Response<MyInfoBean> response) {
                        // Both indicators are finished before the body is read, so neither keeps
                        // spinning whatever the result.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        MyInfoBean bean = response.body();
                        Logger.json(Instance.gson.toJson(bean));
                        if (bean.code == 200) {
                            ImageLoader.headWith(bean.data.head_img + "", head_img);
                            username.setText(bean.data.username + "");
                            mobile.setText(bean.data.mobile + "");
                            // Stores the user's k_id and phone in the shared ApplicationValues
                            // fields, overwriting them on every successful load.
                            ApplicationValues.k_id = bean.data.k_id;
                            ApplicationValues.phone = bean.data.mobile;
                            newmsgnum = bean.data.read_time;
                            // read_time is treated as a count. For example, 3 shows xiaoxi2new,
                            // while 0 or a negative value shows the plain xiaoxi2.
                            if (newmsgnum > 0){
                                iv_msg.setImageDrawable(getResources().getDrawable(R.drawable.xiaoxi2new));
                            }else{
                                iv_msg.setImageDrawable(getResources().getDrawable(R.drawable.xiaoxi2));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MyInfoBean> call, Throwable t) {
                        // On failure the indicators stop and the views keep their last loaded
                        // values.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
