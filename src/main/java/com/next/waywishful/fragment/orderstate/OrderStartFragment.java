/*
 * Shows a paged list of orders fetched from getProblemList with the filter value "3", with
 * pull-to-refresh and load-more, and confirms an order when a ConfirmOrderEven arrives.
 * onCreateView binds the views and calls initRefreshLayout, which registers on the EventBus,
 * creates the progress dialog and loads page 1. Each load path sets curPage and state before
 * requestData, and the callback gives successful pages to showDataTasks, which picks the adapter
 * update from state. An OrderStartEven reloads from page 1. A confirmation posts OrdersEven and
 * also reloads this list.
 */
package com.next.waywishful.fragment.orderstate;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.bean.OrderStatusBeanList;
import com.next.waywishful.evenbus.ConfirmOrderEven;
import com.next.waywishful.evenbus.OrderStartEven;
import com.next.waywishful.evenbus.OrdersEven;
import com.next.waywishful.fragment.orderstate.adapter.OrderStartAdapter;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.BaseFragment;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.dialog.EasyProgressDialog;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderStartFragment extends BaseFragment {

    /**
     * Sent unchanged as the last argument of getProblemList to pick this list's orders.
     */
    private String type = "3";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.refresh_layout)
    MaterialRefreshLayout refresh_layout;

    private int curPage = 1;// 当前页的编号，从1开始
    private static final int STATE_NORMAL = 0;// 默认的
    private static final int STATE_REFRESH = 1;// 下拉刷新
    private static final int STATE_MORE = 2;// 加载更多
    /**
     * Set just before each request and read by the callback when the reply or failure comes back.
     */
    private int state = STATE_NORMAL;
    /**
     * Null until a page is shown; showDataTasks tests it to choose between building and updating.
     */
    private OrderStartAdapter orderStartAdapter;
    /**
     * Shown only while orderConfrim's request is running.
     */
    private EasyProgressDialog easyProgressDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_allorderstate, container, false);
        ButterKnife.bind(this, view);
        initRefreshLayout();
        return view;
    }

    /**
     * Called from onCreateView, so it runs for every new view; the isRegistered check avoids a
     * second EventBus registration.
     */
    private void initRefreshLayout() {

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        easyProgressDialog = new EasyProgressDialog(getActivity());
        refresh_layout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                refreshData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadMoreData();
            }
        });
        // A recreated view gets a new adapter; the kept one is on the old view.
        state = STATE_NORMAL;
        curPage = 1;
        orderStartAdapter = null;
        requestData();
    }


    /**
     * Restarts at page 1 in STATE_REFRESH, so the reply replaces the items and scrolls to the top.
     */
    private void refreshData() {
        curPage = 1;
        state = STATE_REFRESH;//下拉刷新
        requestData();
    }

    private void loadMoreData() {
        // Moves to the next page before requesting it. A failure moves the counter back.
        curPage++;
        state = STATE_MORE;//加载更多
        requestData();
    }

    /**
     * Sends the token, curPage as a string, and type. On reply, code 200 goes to showDataTasks,
     * code 99 opens LoginActvity, and other codes show the server message.
     */
    public void requestData() {
        Http.getHttpService().getProblemList(ApplicationValues.token, "" + curPage, type).enqueue(new Callback<OrderStatusBeanList>() {
            @Override
            public void onResponse(Call<OrderStatusBeanList> call, Response<OrderStatusBeanList> response) {
                OrderStatusBeanList bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                if (bean.getCode() == 200) {
                    showDataTasks(bean.getData());
                } else if (bean.getCode() == 99) {
                    // Needed because getActivity() is null after the fragment detaches, and the
                    // Intent uses it.
                    if (getActivity() == null) return;
                    startActivity(new Intent(getActivity(), LoginActvity.class));
                } else {
                    ToastUtil.show(bean.getMsg() + "");
                }
            }

            @Override
            public void onFailure(Call<OrderStatusBeanList> call, Throwable t) {
                // A failed load-more also ends its indicator and gives back its page.
                refresh_layout.finishRefresh();
                if (state == STATE_MORE) {
                    curPage--;
                    refresh_layout.finishRefreshLoadMore();
                }
            }
        });
    }

    /**
     * Runs on the main thread, since orderConfrim opens a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ConfirmOrderEven even) {
        orderConfrim(even.id);
    }

    /**
     * A reload request from elsewhere; it starts again at page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(OrderStartEven even) {
        refreshData();
    }

    /**
     * After any server reply, posts OrdersEven so the other lists reload, then reloads this list
     * from page 1.
     */
    private void orderConfrim(int id) {
        // The dialog opens before the request and closes in both callbacks.
        easyProgressDialog.showProgressDlg("");
        Http.getHttpService().getProblemConfirmOrder(ApplicationValues.token, "" + id).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                ToastUtil.show(bean.msg + "");
                easyProgressDialog.dismissProgressDlg();
                EventBus.getDefault().post(new OrdersEven());
                // This fragment does not subscribe to OrdersEven, so it reloads itself directly
                // here.
                refreshData();
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {
                easyProgressDialog.dismissProgressDlg();
            }
        });
    }

    /**
     * Removes the registration made in initRefreshLayout before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Load-more is enabled when a page has more than five items (6 enables it, 5 does not). No
     * path here disables it.
     */
    private void showDataTasks(List<OrderStatusBeanList.DataBean> dataBeanList) {
        List<OrderStatusBeanList.DataBean> banlist = dataBeanList;
        if (banlist.size() > 5)
            refresh_layout.setLoadMore(true);
        // Makes the list visible whenever a page arrives.
        recyclerView.setVisibility(View.VISIBLE);

        switch (state) {
            case STATE_NORMAL:
                // The first page after initRefreshLayout finds a null adapter, so the adapter and
                // layout manager are created here.
                if (orderStartAdapter == null) {
                    orderStartAdapter = new OrderStartAdapter(getContext(), banlist);
                    recyclerView.setAdapter(orderStartAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                } else {
                    // Otherwise the adapter is fetched from the RecyclerView, emptied, and given
                    // the new page.
                    orderStartAdapter = (OrderStartAdapter) recyclerView.getAdapter();
                    orderStartAdapter.clear();
                    orderStartAdapter.addData(dataBeanList);
                    orderStartAdapter.notifyDataSetChanged();
                }
                break;
            case STATE_REFRESH:
                // An existing adapter has its items replaced through refreshData; the list goes
                // back to the top and the pull indicator ends.
                if (orderStartAdapter != null) {
                    orderStartAdapter.refreshData(dataBeanList);
                    orderStartAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                    refresh_layout.finishRefresh();
                    break;
                }
                // With no adapter yet, a refresh builds one as the first load does.
                orderStartAdapter = new OrderStartAdapter(getContext(), dataBeanList);
                recyclerView.setAdapter(orderStartAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                break;
            case STATE_MORE:
                if (orderStartAdapter != null) {
                    orderStartAdapter.loadMoreData(dataBeanList);
                    // Scrolls to the index given by getDatas().size() once the adapter has the new
                    // page, then stops the load-more indicator.
                    recyclerView.scrollToPosition(orderStartAdapter.getDatas().size());
                    refresh_layout.finishRefreshLoadMore();
                }
                break;
        }

    }
}
