/*
 * Lists user comments page by page for the id passed in the intent, with pull to refresh and load
 * more. The first load and both gestures set curPage and state and then call requestData. Its
 * reply goes to showData, where state decides whether to build the adapter, replace its items or
 * append to them. A reply with code 99 opens the login screen and closes this one. Any other
 * failing reply or transport error stops both indicators and takes back the page that a load more
 * had advanced.
 */
package com.next.waywishful.repair;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.next.waywishful.R;
import com.next.waywishful.bean.WorkerComments;
import com.next.waywishful.fragment.orderstate.adapter.AllCommentsAdapter;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.dialog.EasyProgressDialog;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentlistActivity extends BaseActivity {

    private EasyProgressDialog easyProgressDialog;

    @BindView(R.id.refresh_layout)
    MaterialRefreshLayout refresh_layout;

    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AllCommentsAdapter allCommentsAdapter;
    /**
     * Page number sent to the server; it starts at 1, refresh resets it to 1 and load more
     * advances it.
     */
    private int curPage = 1;
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    /**
     * Tells showData which gesture the pending reply belongs to. It is read when the reply
     * arrives, so a new gesture started before then changes how that reply is shown.
     */
    private int state = STATE_NORMAL;
    private List<String> list = new ArrayList<>();
    /**
     * Taken from the "id" extra, 0 when absent, and sent as a string with every request.
     */
    private int id = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_comments;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        id =getIntent().getIntExtra("id",0);

        easyProgressDialog = new EasyProgressDialog(this);


    }




    @Override
    protected void initEventAndData() {
        easyProgressDialog = new EasyProgressDialog(this);
        initRefreshLayout();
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
        // Enables the pull-up load-more gesture in addition to pull-down refresh.
        refresh_layout.setLoadMore(true);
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
        // The first load asks for page 1 in NORMAL state, so showData builds the adapter.
        state = STATE_NORMAL;
        curPage = 1;
        requestData();
    }

    private void refreshData() {
        curPage = 1;
        // 首次加载的回复前刷新：列表还没建，仍按首次加载处理
        state = allCommentsAdapter == null ? STATE_NORMAL : STATE_REFRESH;

        requestData();
    }

    private void loadMoreData() {
        // The page moves forward before the request and is rolled back when the load fails.
        curPage += 1;
        state = STATE_MORE;

        requestData();
    }


    public void requestData() {
        // Sends the token, id and page as strings; Retrofit runs the callback on the main thread,
        // so views can be updated directly.
        Http.getHttpService().getCommentWorkers(ApplicationValues.token, id+"", curPage + "").enqueue(new Callback<WorkerComments>() {
            @Override
            public void onResponse(Call<WorkerComments> call, Response<WorkerComments> response) {
                // A non-2xx reply goes to onFailure (see Http), so body() is set here.
                WorkerComments comments = response.body();
                Logger.json(Instance.gson.toJson(comments));
                // Code 200 carries the total count and the page of comments.
                if (comments.getCode() == 200) {
                    showData(comments.getData());
                } else if (comments.getCode() == 99) {
                    // Code 99 leaves for the login screen and closes this list.
                    startActivity(new Intent(CommentlistActivity.this, LoginActvity.class));
                    finish();

                } else {
                    ToastUtil.show(comments.getMsg() + "");
                    // 失败：结束刷新和加载，退回页码
                    if (state == STATE_MORE) curPage -= 1;
                    refresh_layout.finishRefresh();
                    refresh_layout.finishRefreshLoadMore();
                }
            }

            @Override
            public void onFailure(Call<WorkerComments> call, Throwable t) {
                // Rolls back the page a load more added: page 3 drops back to 2, so the next pull
                // asks for 3 again.
                if (state == STATE_MORE) curPage -= 1;
                refresh_layout.finishRefresh();
                refresh_layout.finishRefreshLoadMore();
            }
        });
    }

    private void showData(WorkerComments.DataBean data) {
        // The header shows the total from the reply, for example "用户评价(12)" for a count of 12.
        tv_comment_num.setText("用户评价("+data.getCount()+")");
        switch (state) {
            case STATE_NORMAL:
                // The first NORMAL reply builds the adapter and sets the layout manager; later
                // NORMAL replies reuse the adapter on the view.
                if (allCommentsAdapter == null) {
                    allCommentsAdapter = new AllCommentsAdapter(this, data.getRes());
                    recyclerView.setAdapter(allCommentsAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                } else {
                    // A repeat normal load clears the list and refills it with the new page.
                    allCommentsAdapter = (AllCommentsAdapter) recyclerView.getAdapter();
                    allCommentsAdapter.clear();
                    allCommentsAdapter.addData(data.getRes());
                    allCommentsAdapter.notifyDataSetChanged();
                }
                refresh_layout.finishRefresh();

                break;
            case STATE_REFRESH:
                // A refresh before the adapter exists is a NORMAL load (refreshData); load-more
                // replies that arrive before any adapter exists are dropped.
                if (allCommentsAdapter != null) {
                    allCommentsAdapter.refreshData(data.getRes());
                    allCommentsAdapter.notifyDataSetChanged();
                    // After a refresh the list jumps back to the top.
                    recyclerView.scrollToPosition(0);
                    refresh_layout.finishRefresh();
                }

                break;
            case STATE_MORE:
                if (allCommentsAdapter != null) {
                    allCommentsAdapter.loadMoreData(data.getRes());
                    // Scrolls toward the appended items, using the new item total as the target
                    // position.
                    recyclerView.scrollToPosition(allCommentsAdapter.getDatas().size());
                    // Only the load-more indicator is stopped here.
                    refresh_layout.finishRefreshLoadMore();
                }
                break;
        }

    }

}
