/*
 * Shows a paged list of orders fetched from getProblemList with the filter value "0", with
 * pull-to-refresh and load-more from a MaterialRefreshLayout, and confirms an order when an
 * AllConfirmOrderEven arrives. onCreateView binds the views and calls initRefreshLayout, which
 * registers on the default EventBus and loads page 1. Each load path sets curPage and state first
 * and then calls requestData, whose callback hands the items to showDataTasks. showDataTasks reads
 * state to decide whether to build, replace or extend the adapter. A confirmation posts
 * OrdersEven, which this fragment also receives, so the list then reloads from page 1.
 */
package com.next.waywishful.fragment.orderstate;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.next.waywishful.evenbus.AllConfirmOrderEven;
import com.next.waywishful.evenbus.OrdersEven;
import com.next.waywishful.fragment.orderstate.adapter.AllOrderStateAdapter;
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

public class AllOrderStateFragment extends BaseFragment {

    /**
     * Sent unchanged as the last argument of getProblemList; the other fragments in this package
     * send their own value here.
     */
    private String type = "0";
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
     * Set by each load path just before requestData, but read only when the reply or failure
     * arrives, so it holds whichever load path ran last at that moment.
     */
    private int state = STATE_NORMAL;
    /**
     * Stays null until a page is shown; showDataTasks uses the null to choose between creating the
     * adapter and updating the existing one.
     */
    private AllOrderStateAdapter taskAdapter;
    private EasyProgressDialog easyProgressDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_allorderstate, container, false);
        ButterKnife.bind(this, view);
        initRefreshLayout();
        return view;
    }

    /**
     * Only logs, then leaves the answer to BaseFragment.
     */
    @Override
    protected boolean isFragmentVisible() {
        Log.i("###", "allorder isFragmentVisible");
        return super.isFragmentVisible();
    }

    /**
     * Runs from onCreateView, so it runs again whenever the view is recreated; the isRegistered
     * check keeps a single EventBus registration, which onDestroy removes.
     */
    private void initRefreshLayout() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // A new dialog for each view, tied to the current activity; orderConfrim is its only user
        // here.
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
        // The first load uses STATE_NORMAL, so showDataTasks builds the adapter instead of
        // refreshing one. A recreated view gets a new adapter; the kept one is on the old view.
        state = STATE_NORMAL;
        curPage = 1;
        taskAdapter = null;
        requestData();
    }

    /**
     * Starts over at page 1; STATE_REFRESH makes showDataTasks replace the adapter's items, scroll
     * to the top and end the pull indicator.
     */
    private void refreshData() {
        curPage = 1;
        state = STATE_REFRESH;//下拉刷新
        requestData();
    }

    private void loadMoreData() {
        // The page number goes up before the request and is rolled back if the request fails,
        // so the next load-more asks for the same page again.
        curPage++;
        state = STATE_MORE;//加载更多
        requestData();
    }

    /**
     * Delivered on the main thread because refreshData ends in view updates; the OrdersEven that
     * orderConfrim posts also arrives here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(OrdersEven order) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AllConfirmOrderEven even) {
        orderConfrim(even.id);
    }

    /**
     * Shows the progress dialog and sends the confirmation with the id as a string. On any reply
     * it shows the server message, closes the dialog and posts OrdersEven, which reloads this
     * list. A network failure only closes the dialog.
     */
    private void orderConfrim(int id) {
        easyProgressDialog.showProgressDlg("");
        Http.getHttpService().getProblemConfirmOrder(ApplicationValues.token, "" + id).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                ToastUtil.show(bean.msg + "");
                easyProgressDialog.dismissProgressDlg();
                EventBus.getDefault().post(new OrdersEven());

            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {
                easyProgressDialog.dismissProgressDlg();
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sends the token, curPage as a string, and type. Code 200 passes the items to showDataTasks,
     * code 99 opens LoginActvity, and any other code shows the server's message.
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
                    // getActivity() returns null once the fragment is detached, and the Intent
                    // needs an activity.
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
     * Load-more is switched on once a page holds more than five items: 6 items enable it, while 5
     * leave it as it was. Nothing here turns it off again.
     */
    private void showDataTasks(List<OrderStatusBeanList.DataBean> dataBeanList) {
        List<OrderStatusBeanList.DataBean> banlist = dataBeanList;
        if (banlist.size() > 5)
            refresh_layout.setLoadMore(true);
        switch (state) {
            case STATE_NORMAL:
                // initRefreshLayout set the adapter to null, so the first page after it builds a
                // new adapter and layout manager here.
                if (taskAdapter == null) {
                    taskAdapter = new AllOrderStateAdapter(getContext(), banlist);
                    recyclerView.setAdapter(taskAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                } else {
                    // Otherwise the adapter is taken back from the RecyclerView, emptied, and
                    // given the new page.
                    taskAdapter = (AllOrderStateAdapter) recyclerView.getAdapter();
                    taskAdapter.clear();
                    taskAdapter.addData(dataBeanList);
                    taskAdapter.notifyDataSetChanged();
                }
                break;
            case STATE_REFRESH:
                // With an adapter present, a refresh replaces its items through refreshData,
                // returns to the top and ends the pull indicator.
                if (taskAdapter != null) {
                    taskAdapter.refreshData(dataBeanList);
                    taskAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                    refresh_layout.finishRefresh();
                    break;
                }
                // With no adapter yet, a refresh builds one the same way as the first load.
                taskAdapter = new AllOrderStateAdapter(getContext(), dataBeanList);
                recyclerView.setAdapter(taskAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                break;
            case STATE_MORE:
                if (taskAdapter != null) {
                    taskAdapter.loadMoreData(dataBeanList);
                    // Scrolls to the index given by getDatas().size() after the new page is handed
                    // to the adapter, then ends the load-more indicator.
                    recyclerView.scrollToPosition(taskAdapter.getDatas().size());
                    refresh_layout.finishRefreshLoadMore();
                }
                break;
        }
    }


}
