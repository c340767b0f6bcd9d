/*
 * Shows a paged list of order-status items for request type "1" in a RecyclerView inside a
 * pull-to-refresh layout. Pulling down, pulling up and an OrderWillConfirmEven posted on EventBus
 * each go through refreshData or loadMoreData. Those methods set curPage and state before calling
 * requestData. The callback branches on the body's code, and on success showDataTasks reads state
 * to build the adapter, replace its items or append a page. The fragment subscribes to EventBus
 * when its view is set up and unsubscribes in onDestroy.
 */
package com.next.waywishful.fragment.orderstate;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.next.waywishful.R;
import com.next.waywishful.bean.OrderStatusBeanList;
import com.next.waywishful.evenbus.OrderWillConfirmEven;
import com.next.waywishful.fragment.orderstate.adapter.OrderWillConfirmAdapter;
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

public class OrderWillConfirmFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    MaterialRefreshLayout refresh_layout;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * The three states tell showDataTasks what an arriving page means: STATE_NORMAL is the first
     * load, STATE_REFRESH replaces the list from page 1, and STATE_MORE appends the next page.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    private int curPage = 1;
    private int state = STATE_NORMAL;
    private OrderWillConfirmAdapter willConfirmAdapter;
    /**
     * Sent as the third request argument; OrderWillStartFragment calls the same service with "2",
     * so this value is what separates the two lists.
     */
    private String type="1";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_allorderstate,container,false);
        ButterKnife.bind(this,view);
        initRefreshLayout();
        return view;
    }

    private void initRefreshLayout()  {
        // initRefreshLayout runs on every onCreateView while unregistering happens only in
        // onDestroy, so a recreated view would register the same fragment twice. EventBus throws
        // on a second registration of the same subscriber, and this check avoids that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refresh_layout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refreshData();
            }


            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadMoreData();
            }
        });
        // The first load runs in normal mode from page 1, so a new adapter is created, also for a
        // recreated view, whose list does not hold the old one.
        state = STATE_NORMAL;
        curPage = 1;
        willConfirmAdapter = null;
        requestData();
    }

    private void refreshData() {
        curPage = 1;
        // STATE_REFRESH makes showDataTasks swap the adapter's items, scroll to the top and stop
        // the pull-down spinner.
        state = STATE_REFRESH;
        requestData();
    }

    private void loadMoreData() {
        // The page is incremented before the request, and a failed load-more rolls it back, so
        // the next pull asks for the same page again.
        curPage++;
        state = STATE_MORE;
        requestData();
    }
    /**
     * Any OrderWillConfirmEven posted anywhere reloads page 1. ThreadMode.MAIN delivers it on the
     * UI thread, so the view updates that follow may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(OrderWillConfirmEven event) {
        refreshData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    public void requestData() {
        // Asynchronous call whose Retrofit callbacks arrive on the Android main thread; the page
        // goes as a string, e.g. curPage 3 is sent as "3", with the stored token and type.
        Http.getHttpService().getProblemList(ApplicationValues.token,curPage+"",type).enqueue(new Callback<OrderStatusBeanList>() {
            @Override
            public void onResponse(Call<OrderStatusBeanList> call, Response<OrderStatusBeanList> response) {
                // Non-2xx responses go to onFailure (Http's client), so the body is here.
                OrderStatusBeanList mBeanList = response.body();
                Logger.json(Instance.gson.toJson(mBeanList));
                // Code 200 carries the page's items, code 99 opens the login screen, and any other
                // code only shows the server's message, leaving the list and curPage unchanged.
                if (mBeanList.getCode() == 200) {
                    showDataTasks(mBeanList.getData()); //拿到数据开始处理数据
                } else if (mBeanList.getCode() == 99) {
                    // The response can arrive after the fragment is detached, when getActivity
                    // returns null and startActivity would throw.
                    if (getActivity() == null) return;
                    startActivity(new Intent(getActivity(), LoginActvity.class)); //申请用户登陆
                } else {
                    ToastUtil.show("" + mBeanList.getMsg());
                }
            }

            @Override
            public void onFailure(Call<OrderStatusBeanList> call, Throwable t) {
                // A failed load-more also finishes its spinner and gives back its page.
                refresh_layout.finishRefresh();
                if (state == STATE_MORE) {
                    curPage--;
                    refresh_layout.finishRefreshLoadMore();
                }
            }
        });
    }

    private void showDataTasks(List<OrderStatusBeanList.DataBean> list) {
        // Load-more is switched on only by a page of more than 5 items, e.g. 6 items enables it
        // while 5 leaves the setting as it was; nothing here switches it off.
        if (list.size() > 5) {
            refresh_layout.setLoadMore(true);
        }
        recyclerView.setVisibility(View.VISIBLE);
        switch (state) {
            case STATE_NORMAL:
                // Null after initRefreshLayout, so the first normal load creates the adapter and
                // layout manager; a later normal load reuses the RecyclerView's adapter and
                // replaces its items.
                if (willConfirmAdapter == null) {
                    willConfirmAdapter = new OrderWillConfirmAdapter(getContext(), list);
                    recyclerView.setAdapter(willConfirmAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                } else {
                    willConfirmAdapter = (OrderWillConfirmAdapter) recyclerView.getAdapter();
                    willConfirmAdapter.clear();
                    willConfirmAdapter.addData(list);
                    willConfirmAdapter.notifyDataSetChanged();
                }
                break;
            case STATE_REFRESH:
                // A refresh can arrive before any adapter exists, e.g. after a failed first load,
                // so this case builds the adapter instead.
                if (willConfirmAdapter != null) {
                    willConfirmAdapter.refreshData(list);
                    willConfirmAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                    refresh_layout.finishRefresh();
                } else {
                    willConfirmAdapter = new OrderWillConfirmAdapter(getContext(), list);
                    recyclerView.setAdapter(willConfirmAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                }
                break;
            case STATE_MORE:
                // A load-more page arriving with no adapter is dropped; otherwise it is appended,
                // the list moves toward its new end and the footer spinner stops.
                if (willConfirmAdapter != null) {
                    willConfirmAdapter.loadMoreData(list);
                    recyclerView.scrollToPosition(willConfirmAdapter.getDatas().size());
                    refresh_layout.finishRefreshLoadMore();
                }
                break;
        }
    }
}
