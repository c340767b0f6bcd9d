/*
 * Shows worker comment statuses for the id passed in the intent, with pull to refresh and a fresh
 * reload whenever a RefreshCommentWorkerEven is posted on EventBus. The first load and each
 * refresh set curPage and state and then call requestData. Its reply goes to showData, which
 * builds the adapter on the first reply and replaces its items on later ones. Load more is
 * switched off on the layout, and the activity stays registered with EventBus from onViewCreated
 * until onDestroy.
 */
package com.next.waywishful.repair;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.next.waywishful.R;
import com.next.waywishful.bean.WorkerStatusList;
import com.next.waywishful.evenbus.RefreshCommentWorkerEven;
import com.next.waywishful.fragment.orderstate.adapter.AllWorkerCommentsAdapter;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.dialog.EasyProgressDialog;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommetWorkerlistActivity extends BaseActivity {

    private EasyProgressDialog easyProgressDialog;

    @BindView(R.id.refresh_layout)
    MaterialRefreshLayout refresh_layout;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Null until the first successful reply; refreshData uses this to choose between NORMAL and
     * REFRESH.
     */
    private AllWorkerCommentsAdapter allCommentsAdapter;
    private int curPage = 1;
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    private int state = STATE_NORMAL;
    private List<String> list = new ArrayList<>();
    /**
     * Taken from the "id" extra, 0 when absent, and sent with every request.
     */
    private int id = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_status_comments;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        id =getIntent().getIntExtra("id",0);

        easyProgressDialog = new EasyProgressDialog(this);

        // Registering lets Event receive posts; it is paired with the unregister in onDestroy so
        // the bus stops holding this activity.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initEventAndData() {
        easyProgressDialog = new EasyProgressDialog(this);
        initRefreshLayout();
    }




    /**
     * Delivered on the main thread, so each event reloads page 1 from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 0)
    public void Event(RefreshCommentWorkerEven even) {
        refreshData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
    @OnClick(R.id.back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void initRefreshLayout() {
        // Turns off the pull-up gesture, so only pull-down refresh is offered.
        refresh_layout.setLoadMore(false);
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
        state = STATE_NORMAL;
        curPage = 1;
        // The first load asks for page 1 in NORMAL state, so showData builds the adapter.
        requestData();
    }

    private void refreshData() {
        curPage = 1;
        // 首次加载的回复前刷新：列表还没建，仍按首次加载处理
        state = allCommentsAdapter == null ? STATE_NORMAL : STATE_REFRESH;

        requestData();
    }

    private void loadMoreData() {
        curPage += 1;
        state = STATE_MORE;

        requestData();
    }


    public void requestData() {
        // Sends the token, id and page as strings; the whole reply object goes to showData, which
        // reads its data list.
        Http.getHttpService().getCommentStatusWorkers(ApplicationValues.token, id+"", curPage + "").enqueue(new Callback<WorkerStatusList>() {
            @Override
            public void onResponse(Call<WorkerStatusList> call, Response<WorkerStatusList> response) {
                // An HTTP error goes to onFailure (see Http), so the body is set here.
                WorkerStatusList comments = response.body();
                Logger.json(Instance.gson.toJson(comments));
                if (comments.getCode() == 200) {
                    showData(comments);
                }  else {
                    ToastUtil.show(comments.getMsg() + "");
                    // Only the refresh indicator is stopped on a failing code.
                    refresh_layout.finishRefresh();
                }
            }

            @Override
            public void onFailure(Call<WorkerStatusList> call, Throwable t) {
                refresh_layout.finishRefresh();
            }
        });
    }

    private void showData(WorkerStatusList data) {
        switch (state) {
            case STATE_NORMAL:
                if (allCommentsAdapter == null) {
                    // The first NORMAL reply builds the adapter and sets the layout manager once.
                    allCommentsAdapter = new AllWorkerCommentsAdapter(this, data.getData());
                    recyclerView.setAdapter(allCommentsAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                } else {
                    allCommentsAdapter = (AllWorkerCommentsAdapter) recyclerView.getAdapter();
                    // A repeat normal load clears the list and refills it with the new items.
                    allCommentsAdapter.clear();
                    allCommentsAdapter.addData(data.getData());
                    allCommentsAdapter.notifyDataSetChanged();
                }
                refresh_layout.finishRefresh();

                break;
            case STATE_REFRESH:
                // A refresh that comes before the first load has built the adapter is a NORMAL
                // load (refreshData).
                if (allCommentsAdapter != null) {
                    allCommentsAdapter.refreshData(data.getData());
                    allCommentsAdapter.notifyDataSetChanged();
                    // After a refresh the list jumps back to the top.
                    recyclerView.scrollToPosition(0);
                    refresh_layout.finishRefresh();
                }

                break;
            case STATE_MORE:
                if (allCommentsAdapter != null) {
                    allCommentsAdapter.loadMoreData(data.getData());
                    recyclerView.scrollToPosition(allCommentsAdapter.getDatas().size());
                    refresh_layout.finishRefreshLoadMore();
                }
                break;
        }

    }

}
