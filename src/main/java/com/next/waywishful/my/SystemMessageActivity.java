/*
 * Shows a paged list of system messages with pull-to-refresh and load-more. setSmartRefresh
 * connects the refresh layout's gestures to getMeeage and starts a refresh at once. Each request
 * sends the current page with a page size of 10. ShowData then applies the returned list to the
 * adapter according to the state field. page is read when a request is sent, while state is read
 * only when its response arrives, and both are shared between the gesture listeners and the
 * network callback.
 */
package com.next.waywishful.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.bean.MessageBean;
import com.next.waywishful.fragment.orderstate.adapter.SystemMessageAdapter;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.Instance;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SystemMessageActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SystemMessageAdapter systemMessageAdapter;
    /**
     * Initial backing list handed to the adapter in setSmartRefresh; it starts empty.
     */
    private List<MessageBean.DataBean.AllMsgBean> allMsg = new ArrayList<>();

    /**
     * Starts at 0. A refresh resets it to 1 and each load-more adds 1 before its request, so a
     * load-more that comes before any refresh asks for page 1.
     */
    private int page = 0;

    private static final int STATE_NORMAL = 0;//普通状态，什么都不用做
    private static final int STATE_REFRESH = 1;//正在刷新，用于判断是否正在刷新
    private static final int STATE_MORE = 2;//正在加载更多，用于判断是否正在加载更多
    /**
     * Set by the refresh listeners just before each request and read in ShowData when the response
     * arrives, to choose between replacing and appending.
     */
    private int state = STATE_NORMAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.system_message;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        title.setText("消息通知");
        setSmartRefresh();
    }


    private void setSmartRefresh() {
        // Lets load-more fire even when the loaded items do not fill the screen, e.g. a first page
        // of only 3 messages.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                state = STATE_MORE;
                getMeeage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                state = STATE_REFRESH;
                getMeeage();
            }
        });
        // Triggers the first onRefresh, so the first request goes out with page 1 and state
        // STATE_REFRESH.
        refreshLayout.autoRefresh();

        // Built over the empty allMsg list; later pages reach this same adapter through
        // refreshData and loadMoreData instead of a new one.
        systemMessageAdapter = new SystemMessageAdapter(this, allMsg);
        recyclerView.setAdapter(systemMessageAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void getMeeage() {
        // Token, page and page size are sent as strings; on page 2 the call carries "2" and "10".
        Http.getHttpService().getMessage(ApplicationValues.token, page + "", "10").enqueue(new Callback<MessageBean>() {
            @Override
            public void onResponse(Call<MessageBean> call, Response<MessageBean> response) {
                // Both spinners stop on every response, whichever gesture started it, before the
                // code is checked.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // Only code 200 updates the list; any other code leaves the shown messages
                // unchanged.
                if (response.body().getCode() == 200) {
                    MessageBean.DataBean data = response.body().getData();
                    Logger.json(Instance.gson.toJson(data));
                    ShowData(data.getAllMsg());
                }

            }

            @Override
            public void onFailure(Call<MessageBean> call, Throwable t) {
                // On a network failure only the spinners stop and the list stays as it was.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void ShowData(List<MessageBean.DataBean.AllMsgBean> allMsgBeans) {
        // state picks how the page is applied: NORMAL clears and refills the adapter (creating it
        // if absent), REFRESH hands the list to refreshData, and MORE appends it.
        switch (state) {
            case STATE_NORMAL:
                if (systemMessageAdapter == null) {
                    systemMessageAdapter = new SystemMessageAdapter(this, allMsgBeans);
                    recyclerView.setAdapter(systemMessageAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                } else {
                    systemMessageAdapter = (SystemMessageAdapter) recyclerView.getAdapter();
                    systemMessageAdapter.clear();
                    systemMessageAdapter.addData(allMsgBeans);
                    systemMessageAdapter.notifyDataSetChanged();
                }
                break;
            case STATE_REFRESH:
                if (systemMessageAdapter != null) {
                    systemMessageAdapter.refreshData(allMsgBeans);
                    systemMessageAdapter.notifyDataSetChanged();
                }
                break;

            case STATE_MORE:

                if (systemMessageAdapter != null) {
                    systemMessageAdapter.loadMoreData(allMsgBeans);

                    // Scrolls to a position equal to the item count after appending, e.g. 20 after
                    // two pages of 10.
                    recyclerView.scrollToPosition(systemMessageAdapter.getDatas().size());
                }
                break;

        }
    }

    @OnClick({R.id.black})
    public void onClick(View view) {
        switch (view.getId()) {

            // The back control closes the screen.
            case R.id.black:
                finish();
                break;

        }
    }
}
