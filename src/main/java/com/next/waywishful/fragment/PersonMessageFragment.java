package com.next.waywishful.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.next.waywishful.R;
import com.next.waywishful.bean.RongyunIdBean;
import com.next.waywishful.fragment.orderstate.adapter.BaseGoodsAdapter;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseFragment;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消息 tab: the user's contacts (housekeeper, customer service) and the conversation list below
 * them; ApplyMessageFragment is the same for one order.
 */
public class PersonMessageFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.applymessagefragment, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requsetRongyun();
            }
        });
        refreshLayout.autoRefresh();
        initConversationList();
        return view;
    }

    //容云消息
    private void initConversationList() {
        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        fragment.setUri(uri);
        getChildFragmentManager().beginTransaction().add(R.id.conversationFragment, fragment).commitAllowingStateLoss();
    }

    private void requsetRongyun() {
        Http.getHttpService().GetRongId(ApplicationValues.token).enqueue(new Callback<RongyunIdBean>() {
            @Override
            public void onResponse(Call<RongyunIdBean> call, Response<RongyunIdBean> response) {
                refreshLayout.finishRefresh();
                RongyunIdBean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                if (bean == null) return;
                if (bean.getCode() == 200) {
                    recyclerView.setAdapter(BaseGoodsAdapter.getMessageAdapter(bean.getData()));
                } else {
                    ToastUtil.show("" + bean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<RongyunIdBean> call, Throwable t) {
                refreshLayout.finishRefresh();
            }
        });
    }
}
