/*
 * Builds the message tab: a row of text tabs, a pull-to-refresh list filled from the GetRongId
 * reply, a RongIM conversation list, and a container that shows one project's
 * ApplyMessageFragment. onCreateView wires the tabs and starts an automatic refresh, which runs
 * requsetRongyun. It then adds the conversation list and calls projects(), which appends one tab
 * per project returned by myProject. Tapping a project tab swaps that order's fragment into
 * fl_order and shows it. Tapping tv_all hides fl_order again so the views underneath are visible.
 */
package com.next.waywishful.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.next.waywishful.R;
import com.next.waywishful.bean.MyProjectBean;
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
 * them ("全部"); a tab per project shows that order's ApplyMessageFragment instead.
 */
public class PersonMessageFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private LinearLayout llo_orders;
    /**
     * Overlay container for the selected project's ApplyMessageFragment; GONE while tv_all is
     * selected.
     */
    private View fl_order;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personmessagefragment, container, false);
        llo_orders = view.findViewById(R.id.llo_orders);
        fl_order = view.findViewById(R.id.fl_order);
        // Hiding fl_order is all it takes to return to the general view; the last project fragment
        // stays attached underneath.
        view.findViewById(R.id.tv_all).setOnClickListener(v -> {
            select(v);
            fl_order.setVisibility(View.GONE);
        });
        // Highlights tv_all among llo_orders' children before any project tabs exist.
        select(view.findViewById(R.id.tv_all));
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Nothing more is fetched on load-more; it only ends the animation so the footer
                // does not stay stuck.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requsetRongyun();
            }
        });
        // Fires onRefresh, and through it requsetRongyun, so the first load needs no separate
        // call.
        refreshLayout.autoRefresh();
        initConversationList();
        projects();
        return view;
    }

    /**
     * Matches tabs by identity, not by id, and casts every child of llo_orders to TextView.
     */
    private void select(View tab) {
        for (int i = 0; i < llo_orders.getChildCount(); i++) {
            ((TextView) llo_orders.getChildAt(i)).setTextColor(ContextCompat.getColor(getActivity(), llo_orders.getChildAt(i) == tab ? R.color.colorAccent : R.color.AAA));
        }
    }

    //每个项目一个标签，显示该订单的联系人
    private void projects() {
        Http.getHttpService().myProject(ApplicationValues.token).enqueue(new Callback<MyProjectBean>() {
            @Override
            public void onResponse(Call<MyProjectBean> call, Response<MyProjectBean> response) {
                MyProjectBean bean = response.body();
                // A missing body or a code other than 200 leaves the row with only the tabs it
                // already had, and shows no message.
                if (bean == null || bean.code != 200) return;
                for (int i = 0; i < bean.data.size(); i++) {
                    // Taken per iteration so each tab's click lambda keeps its own project id. The
                    // label is 1-based, so data index 0 becomes "项目1".
                    int order_id = bean.data.get(i).id;
                    TextView tab = new TextView(getActivity());
                    tab.setPadding(30, 30, 30, 30);
                    tab.setText("项目" + (i + 1));
                    tab.setOnClickListener(v -> {
                        select(v);
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", order_id);
                        // replace keeps at most one ApplyMessageFragment in fl_order; the order id
                        // reaches it through the bundle key "order_id".
                        getChildFragmentManager().beginTransaction().replace(R.id.fl_order, ApplyMessageFragment.getInstance(bundle)).commitAllowingStateLoss();
                        fl_order.setVisibility(View.VISIBLE);
                    });
                    llo_orders.addView(tab);
                }
                // Recolors the whole row, new tabs included, which start with the default text
                // color, and highlights the first child. This runs even when data was empty.
                select(llo_orders.getChildAt(0));
            }

            @Override
            public void onFailure(Call<MyProjectBean> call, Throwable t) {

            }
        });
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
        // add rather than replace, so each call puts another list into R.id.conversationFragment;
        // onCreateView calls it once per view.
        getChildFragmentManager().beginTransaction().add(R.id.conversationFragment, fragment).commitAllowingStateLoss();
    }

    private void requsetRongyun() {
        Http.getHttpService().GetRongId(ApplicationValues.token).enqueue(new Callback<RongyunIdBean>() {
            @Override
            public void onResponse(Call<RongyunIdBean> call, Response<RongyunIdBean> response) {
                // Runs before any check so the spinner stops on every reply, including an empty
                // body; onFailure does the same.
                refreshLayout.finishRefresh();
                RongyunIdBean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                if (bean == null) return;
                if (bean.getCode() == 200) {
                    // A new adapter is set on every successful refresh, so the list always shows
                    // only the latest reply.
                    recyclerView.setAdapter(BaseGoodsAdapter.getMessageAdapter(getActivity(), bean.getData()));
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
