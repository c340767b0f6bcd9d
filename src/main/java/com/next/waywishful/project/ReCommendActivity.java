/*
 * Shows recommended materials for an order in a two-column list with pull-to-refresh.
 * onViewCreated reads the order id and calls reMark, which requests the recommendations.
 * initEventAndData builds the adapter over the tjdata list and wraps it in
 * MyheaderAndFooterWrapper, so the list on screen shows whatever ShowData puts into tjdata.
 * onRefresh resets the paging state and requests again.
 */
package com.next.waywishful.project;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.bean.TuiJianBean;
import com.next.waywishful.fragment.orderstate.adapter.RecommendMaterialsAdapter;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.ImageLoader;
import com.next.waywishful.utils.MyheaderAndFooterWrapper;
import com.next.waywishful.utils.ToastUtil2;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReCommendActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.recyclerView_bottom)
    RecyclerView recyclerViewBottom;
    /**
     * The adapter bound to tjdata; the recycler shows it through mHeaderAndFooterWrapper, which is
     * what ShowData notifies.
     */
    private CommonAdapter adapter;
    private MyheaderAndFooterWrapper mHeaderAndFooterWrapper;
    private boolean isRefresh;
    /**
     * Starts at 1 and goes up by one for each non-empty response; onRefresh sets it back to 1.
     */
    private int currentPage = 1;
    private boolean shoulLoadMore = true;
    /**
     * The same list instance the adapter reads; it is only cleared and appended to, never
     * replaced, so notifying the wrapper is enough to show new items.
     */
    private List<TuiJianBean.DataBean> tjdata = new ArrayList<>();
    @BindView(R.id.tv_know)
    TextView tv_know;

    private String orderId;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // The order id comes from the "p" extra, not "orderId".
        orderId = getIntent().getStringExtra("p");
        title.setText("推荐材料");
        reMark();
    }



    @Override
    protected void initEventAndData() {
        refreshLayout.setOnRefreshListener(this);
        // The adapter comes from RecommendMaterialsAdapter and is built over tjdata.
        adapter = RecommendMaterialsAdapter.getGoodAdapter(this, tjdata);
        mHeaderAndFooterWrapper = new MyheaderAndFooterWrapper(adapter);
        recyclerViewBottom.setAdapter(mHeaderAndFooterWrapper);
        recyclerViewBottom.setLayoutManager(new GridLayoutManager(this,2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.black, R.id.title, R.id.tv_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:   finish();   break;
            // Tapping the title is caught but does nothing.
            case R.id.title:    break;
            case R.id.tv_know: finish();   break;
        }
    }

    /**
     *  推荐材料适配器
     */
    private void adapter(List<TuiJianBean.DataBean> data){
        // Binds each recommendation's image and title into the item_recomment layout.
        CommonAdapter adapter=new CommonAdapter<TuiJianBean.DataBean>(ReCommendActivity.this,R.layout.item_recomment,data) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, TuiJianBean.DataBean item, int position) {
                ImageView image = holder.getView(R.id.case_img);
                ImageLoader.defaultWith(item.getImg(),image);
                holder.setText(R.id.name_tv,item.getTitle());
            }
        };
        // Setting this adapter replaces the header/footer wrapper on the recycler.
        recyclerViewBottom.setAdapter(adapter);
        recyclerViewBottom.setLayoutManager(new GridLayoutManager(ReCommendActivity.this,2));
    }

    //推荐商品
    private void reMark(){
        // Requests the recommendations for orderId with the stored token.
        Http.getHttpService().reMakings(ApplicationValues.token,orderId).enqueue(new Callback<TuiJianBean>() {
            @Override
            public void onResponse(Call<TuiJianBean> call, Response<TuiJianBean> response) {

                // The spinner is stopped for any response, before the code is checked.
                refreshLayout.setRefreshing(false);

                TuiJianBean tuiJianBean = response.body();
                if (tuiJianBean.getCode()==200){
                    ShowData(tuiJianBean.getData());
                }else {
                    // A non-200 response shows the server's message and leaves the list as it is.
                    new ToastUtil2(ReCommendActivity.this,tuiJianBean.getMsg()).show();
                }
            }

            @Override
            public void onFailure(Call<TuiJianBean> call, Throwable t) {
                refreshLayout.setRefreshing(false);
            }
        });
     }

    /**
     * A non-empty page raises currentPage and keeps shoulLoadMore true; an empty or null page sets
     * shoulLoadMore false.
     */
    private void ShowData(List<TuiJianBean.DataBean> list) {
        if (list != null && list.size() != 0) {
            shoulLoadMore = true;
            currentPage = currentPage + 1;
        } else {
            shoulLoadMore = false;
        }
        // a missing list is treated like an empty page
        if (list == null) {
            list = new ArrayList<>();
        }
        if (isRefresh) {
            // A refresh replaces the list; otherwise new items are added after the existing ones.
            tjdata.clear();
        }
        tjdata.addAll(list);
        ((SimpleItemAnimator) recyclerViewBottom.getItemAnimator()).setSupportsChangeAnimations(false);
        // A refresh replaced every row; otherwise the new rows are inserted from the first new
        // index: with 4 items already shown and 6 received, tjdata holds 10 and 6 rows go in at 4.
        if (isRefresh) {
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        } else {
            mHeaderAndFooterWrapper.notifyItemRangeInserted(tjdata.size() - list.size(), list.size());
        }
    }
    @Override
    public void onRefresh() {
        // Sets the paging state back to the first page before asking again, so ShowData clears the
        // old items.
        isRefresh=true;
        currentPage=1;
        shoulLoadMore=true;
        reMark();
    }

}
