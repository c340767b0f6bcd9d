/*
 * Shows a paged list of orders fetched from getProblemList with the filter value "4", with
 * pull-to-refresh and load-more from a MaterialRefreshLayout. onCreateView binds the views and
 * calls initRefreshLayout, which registers on the EventBus and loads page 1. refreshData and
 * loadMoreData set curPage and state, and requestData's callback passes each successful page to
 * showDataTasks. showDataTasks picks how to update the OrderDoneAdapter from state. An
 * OrderDoneEven from elsewhere makes the list reload from page 1.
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
import com.next.waywishful.bean.OrderStatusBeanList;
import com.next.waywishful.evenbus.OrderDoneEven;
import com.next.waywishful.fragment.orderstate.adapter.OrderDoneAdapter;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.BaseFragment;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDoneFragment extends BaseFragment {
    /**
     * Passed as the last argument of getProblemList to select which orders this list shows.
     */
    private String type = "4";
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
     * Written by each load path before requestData and read in its callback, so it tells the
     * callback which kind of load finished.
     */
    private int state = STATE_NORMAL;

    /**
     * Null until a page is shown; showDataTasks creates it on the first page and updates it
     * afterwards.
     */
    private OrderDoneAdapter orderDoneAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_allorderstate, container, false);
        ButterKnife.bind(this, view);
        initRefreshLayout();
        return view;
    }

    /**
     * The isRegistered check stops a second registration when the view is recreated. The first
     * page is then loaded with STATE_NORMAL so the adapter gets created, anew for a recreated view.
     */
    private void initRefreshLayout() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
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
        state = STATE_NORMAL;
        curPage = 1;
        orderDoneAdapter = null;
        requestData();
    }

    /**
     * Delivered on the main thread so the reload can touch the views; it restarts from page 1 as a
     * pull-to-refresh would.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(OrderDoneEven even){
        refreshData();
    }

    /**
     * Removes the registration made in initRefreshLayout, so events stop reaching this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Page 1 with STATE_REFRESH: the reply replaces the list, scrolls to the top and ends the pull
     * indicator.
     */
    private void refreshData() {
        curPage = 1;
        state = STATE_REFRESH;//下拉刷新
        requestData();
    }

    private void loadMoreData() {
        // Incremented before the request and restored on failure, so a failed page is asked for
        // again on the next load-more.
        curPage++;
        state = STATE_MORE;//加载更多
        requestData();
    }

    /**
     * Sends the token, curPage as a string, and type. Code 200 shows the page, code 99 opens
     * LoginActvity while an activity is attached, and any other code shows the server message.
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
                    // A detached fragment has no activity to build the Intent from.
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
     * A page with more than five items turns load-more on; for example, 6 items enable it and 5
     * leave it unchanged.
     */
    private void showDataTasks(List<OrderStatusBeanList.DataBean> dataBeanList) {
        List<OrderStatusBeanList.DataBean> banlist = dataBeanList;
        if (banlist.size() > 5)
            refresh_layout.setLoadMore(true);
        // Makes the list visible whenever a page arrives.
        recyclerView.setVisibility(View.VISIBLE);

        switch (state) {
            case STATE_NORMAL:
                // The first page after initRefreshLayout finds the adapter null, so it builds the
                // adapter and its layout manager.
                if (orderDoneAdapter == null) {
                    orderDoneAdapter = new OrderDoneAdapter(getContext(),banlist);
                    recyclerView.setAdapter(orderDoneAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                } else {
                    // Otherwise the adapter is read back from the RecyclerView, emptied, and
                    // refilled with this page.
                    orderDoneAdapter = (OrderDoneAdapter) recyclerView.getAdapter();
                    orderDoneAdapter.clear();
                    orderDoneAdapter.addData(dataBeanList);
                    orderDoneAdapter.notifyDataSetChanged();
                }
                break;
            case STATE_REFRESH:
                // An existing adapter gets its items replaced; then the list returns to the top
                // and the pull indicator stops.
                if (orderDoneAdapter != null) {
                    orderDoneAdapter.refreshData(dataBeanList);
                    orderDoneAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                    refresh_layout.finishRefresh();
                    break;
                }

                // Without an adapter, a refresh builds one just as the first load does.
                orderDoneAdapter = new OrderDoneAdapter(getContext(),dataBeanList);
                recyclerView.setAdapter(orderDoneAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                break;
            case STATE_MORE:
                if (orderDoneAdapter != null) {
                    orderDoneAdapter.loadMoreData(dataBeanList);
                    // After the new page is handed to the adapter, scrolls to the index given by
                    // getDatas().size() and ends the load-more indicator.
                    recyclerView.scrollToPosition(orderDoneAdapter.getDatas().size());
                    refresh_layout.finishRefreshLoadMore();
                }
                break;
        }
    }
}
