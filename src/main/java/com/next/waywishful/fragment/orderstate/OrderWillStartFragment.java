/*
 * Lists order-status items for request type "2" in a RecyclerView under a pull-to-refresh layout,
 * paged by curPage. Pull-down and a posted OrderWillStartEven both call refreshData, which resets
 * to page 1; pull-up calls loadMoreData for the next page. Each path records its mode in state and
 * then calls requestData. The response is handed to showDataTasks, which picks from state whether
 * to create, refill or extend OrderWillStartAdapter. EventBus registration happens during view
 * setup and lasts until onDestroy.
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
import com.next.waywishful.evenbus.OrderWillStartEven;
import com.next.waywishful.fragment.orderstate.adapter.OrderWillStartAdapter;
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

public class OrderWillStartFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    MaterialRefreshLayout refresh_layout;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * Built on the first successful page; reset to null on each view creation so a new
     * RecyclerView gets its own adapter.
     */
    private OrderWillStartAdapter orderWillStartAdapter;
    /**
     * Mode flags read by showDataTasks when a page arrives: initial load, replace from page 1, or
     * append.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    private int curPage = 1;
    private int state = STATE_NORMAL;
    /**
     * Third request argument; the confirm-list fragment sends "1" to the same service, so this
     * value selects which orders come back.
     */
    private String type="2";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_allorderstate,container,false);
        ButterKnife.bind(this,view);
        initRefreshLayout();
        return view;
    }
    private void initRefreshLayout()  {
        // Registering an already registered subscriber makes EventBus throw. This method runs
        // again for each recreated view while unregistering waits for onDestroy, hence the check.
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
        // The initial load runs in normal mode from page 1, so an adapter is built on first data,
        // also for a recreated view, whose list does not hold the old one.
        state = STATE_NORMAL;
        curPage = 1;
        orderWillStartAdapter = null;
        requestData();
    }
    /**
     * Delivered on the UI thread, so any OrderWillStartEven post, from any thread, reloads page 1
     * and may update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(OrderWillStartEven event) {
        refreshData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initRefreshLayout; since it is in onDestroy, events still
        // arrive while only the view is destroyed.
        EventBus.getDefault().unregister(this);
    }
    private void refreshData() {
        curPage = 1;
        state = STATE_REFRESH;
        requestData();
    }

    private void loadMoreData() {
        // The page is advanced before requesting; it is reverted on failure but not on an error
        // code.
        curPage++;
        state = STATE_MORE;
        requestData();
    }
    public void requestData() {
        // Retrofit enqueues the call and runs the callbacks on the Android main thread; the page
        // number is sent as text, e.g. page 2 as "2".
        Http.getHttpService().getProblemList(ApplicationValues.token,curPage+"",type).enqueue(new Callback<OrderStatusBeanList>() {
            @Override
            public void onResponse(Call<OrderStatusBeanList> call, Response<OrderStatusBeanList> response) {
                // Non-2xx HTTP responses go to onFailure (Http's client), so the body is here.
                OrderStatusBeanList mBeanList = response.body();
                Logger.json(Instance.gson.toJson(mBeanList));
                // Only code 200 updates the list; 99 opens login and other codes toast the
                // server's message.
                if (mBeanList.getCode() == 200) {
                    showDataTasks(mBeanList.getData()); //拿到数据开始处理数据
                } else if (mBeanList.getCode() == 99) {
                    // A detached fragment has no activity, and starting one from it would throw,
                    // so the login redirect is skipped.
                    if (getActivity() == null) return;
                    startActivity(new Intent(getActivity(), LoginActvity.class)); //申请用户登陆
                } else {
                    ToastUtil.show("" + mBeanList.getMsg());
                }
            }

            @Override
            public void onFailure(Call<OrderStatusBeanList> call, Throwable t) {
                // A failed load-more also finishes its indicator and gives back its page.
                refresh_layout.finishRefresh();
                if (state == STATE_MORE) {
                    curPage--;
                    refresh_layout.finishRefreshLoadMore();
                }
            }
        });
    }

    private void showDataTasks(List<OrderStatusBeanList.DataBean> list) {
        // A page of 6 or more items enables pulling up for more; a shorter page leaves the setting
        // unchanged, and it is never turned off here.
        if (list.size() > 5) {
            refresh_layout.setLoadMore(true);
        }
        recyclerView.setVisibility(View.VISIBLE);
        switch (state) {
            case STATE_NORMAL:
                // A normal load with no adapter creates it together with a LinearLayoutManager;
                // otherwise the adapter is refilled with this page.
                if (orderWillStartAdapter == null) {
                    orderWillStartAdapter = new OrderWillStartAdapter(getContext(), list);
                    recyclerView.setAdapter(orderWillStartAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                } else {
                    orderWillStartAdapter = (OrderWillStartAdapter) recyclerView.getAdapter();
                    orderWillStartAdapter.clear();
                    orderWillStartAdapter.addData(list);
                    orderWillStartAdapter.notifyDataSetChanged();
                }
                break;
            case STATE_REFRESH:
                // A refresh before any adapter exists, e.g. after a failed first load, creates the
                // adapter instead of refreshing it.
                if (orderWillStartAdapter != null) {
                    orderWillStartAdapter.refreshData(list);
                    orderWillStartAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                    refresh_layout.finishRefresh();
                } else {
                    orderWillStartAdapter = new OrderWillStartAdapter(getContext(), list);
                    recyclerView.setAdapter(orderWillStartAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                }
                break;
            case STATE_MORE:
                // Appended data scrolls the list toward its end; without an adapter the page is
                // discarded.
                if (orderWillStartAdapter != null) {
                    orderWillStartAdapter.loadMoreData(list);
                    recyclerView.scrollToPosition(orderWillStartAdapter.getDatas().size());
                    refresh_layout.finishRefreshLoadMore();
                }
                break;
        }
    }
}
