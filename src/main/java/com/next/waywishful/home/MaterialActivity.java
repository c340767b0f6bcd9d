/*
 * Shows premium materials as a horizontal strip of categories above a two-column grid of items.
 * Categories are fetched first, and the first one's id becomes the current type whose items are
 * loaded. Tapping a category marks it selected, empties the grid list and loads that type. Item
 * requests append their result to list_bottom and rebuild the grid adapter, while pull-to-refresh
 * empties the list first and load-more asks for the next page. Code 99 from either request sends
 * the user to login.
 */
package com.next.waywishful.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.bean.CaiLiaoTypeBean;
import com.next.waywishful.bean.MakingsListBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.ImageLoader;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.RecyclerItemClickListener;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaterialActivity extends BaseActivity {

    @BindView(R.id.recyclerView_top)
    RecyclerView recyclerView_top;
    @BindView(R.id.recyclerView_bottom)
    RecyclerView recyclerView_bottom;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Categories shown in the strip; replaced by the server's list on each successful category
     * response.
     */
    private List<CaiLiaoTypeBean.DataBean> list_top = new ArrayList<>();
    /**
     * Position of the highlighted category, starting at the first one.
     */
    private int select = 0;
    /**
     * Items behind the grid; every caller but load-more empties it before a new request.
     */
    private List<MakingsListBean.DataBean> list_bottom = new ArrayList<>();
    /**
     * Sent as the page number: reset to 1 on pull-to-refresh and on a category tap, advanced by
     * load-more.
     */
    private int page = 0;
    /**
     * Category id as a string, sent with each item request; set from the first category, then from
     * each tap.
     */
    private String type = "";

    @Override
    protected void initEventAndData() {
        title.setText("精品材料");
        type_http();
        setSmartRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.material;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @OnClick(R.id.black)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.black:
                finish();
                break;
        }

    }

    /**
     * Rebuilt each time categories arrive. Highlighting depends on select at bind time, so a tap
     * changes select first and then refreshes the whole strip.
     */
    private void adapter_top() {
        CommonAdapter adapter = new CommonAdapter<CaiLiaoTypeBean.DataBean>(MaterialActivity.this, R.layout.item_top, list_top) {
            @Override
            protected void convert(ViewHolder viewHolder, CaiLiaoTypeBean.DataBean item, int position) {
                ImageView img = viewHolder.getConvertView().findViewById(R.id.img);
                TextView text = viewHolder.getConvertView().findViewById(R.id.text);
                text.setText(item.title + "");
                TextPaint paint = text.getPaint();
                // For example, with select 2 only the third cell shows its indicator image and
                // bold text; the rest hide the image and drop the bold.
                if (select == position) {
                    img.setVisibility(View.VISIBLE);
                    paint.setFakeBoldText(true);
                } else {
                    img.setVisibility(View.GONE);
                    paint.setFakeBoldText(false);
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(MaterialActivity.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_top.setLayoutManager(manager);
        recyclerView_top.setAdapter(adapter);
        recyclerView_top.addOnItemTouchListener(new RecyclerItemClickListener(MaterialActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                select = position;
                adapter.notifyDataSetChanged();
                // Emptied before the new type's request so items of the previous type are not
                // kept.
                list_bottom.clear();
                page = 1;
                type = "" + list_top.get(position).id;
                http();
            }
        }));
    }

    /**
     * Rebuilt after every successful item response, with list_bottom as its data, in a two-column
     * grid.
     */
    private void adapter_bottom() {
        CommonAdapter adapter = new CommonAdapter<MakingsListBean.DataBean>(MaterialActivity.this, R.layout.item_bottom, list_bottom) {
            @Override
            protected void convert(ViewHolder viewHolder, MakingsListBean.DataBean item, int position) {
                ImageView img = viewHolder.getConvertView().findViewById(R.id.img);
                ImageLoader.bgWith(item.img, img);
                viewHolder.setText(R.id.title, item.title + "");
            }
        };
        recyclerView_bottom.setLayoutManager(new GridLayoutManager(MaterialActivity.this, 2));
        recyclerView_bottom.setAdapter(adapter);
        recyclerView_bottom.addOnItemTouchListener(new RecyclerItemClickListener(MaterialActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item id is sent as a string under "id".
                startActivity(new Intent(MaterialActivity.this, MaterialDetailsActivity.class).putExtra("id", "" + list_bottom.get(position).id));
            }
        }));
    }

    /**
     * Both the refresh and load-more indicators are stopped on success and on failure.
     */
    private void type_http() {
        Http.getHttpService().getType(ApplicationValues.token).enqueue(new Callback<CaiLiaoTypeBean>() {
            @Override
            public void onResponse(Call<CaiLiaoTypeBean> call, Response<CaiLiaoTypeBean> response) {
                CaiLiaoTypeBean bean = response.body();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Logger.json(Instance.gson.toJson(bean));
                if (bean.code == 200) {
                    // The field is replaced rather than filled, so the strip adapter has to be
                    // built after this line to see the new data.
                    list_top = bean.data;
                    adapter_top();
                    if (list_top.size() > 0) {
                        // For example, a first category with id 7 sets type to "7" before the
                        // first item request; an empty category list loads no items.
                        type = list_top.get(0).id + "";
                        // 清掉打开时按空分类请求到的结果，只留第一个分类的
                        list_bottom.clear();
                        http();
                    }
                } else if (response.body().code == 99) {
                    startActivity(new Intent(MaterialActivity.this, LoginActvity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<CaiLiaoTypeBean> call, Throwable t) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void http() {
        // 记下请求的分类：回来时分类已换，结果丢弃，不追加到新分类的列表里
        final String request_type = type;
        // The page and type go as strings, along with ApplicationValues.limit and the token.
        Http.getHttpService().makingsList(ApplicationValues.token, type, page + "", ApplicationValues.limit).enqueue(new Callback<MakingsListBean>() {
            @Override
            public void onResponse(Call<MakingsListBean> call, Response<MakingsListBean> response) {
                MakingsListBean bean = response.body();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Logger.json(Instance.gson.toJson(bean));
                if (bean.code == 200 && request_type.equals(type)) {
                    // Results are appended, not assigned, so the grid shows whatever list_bottom
                    // held before plus this response.
                    list_bottom.addAll(bean.data);
                    adapter_bottom();
                } else if (response.body().code == 99) {
                    startActivity(new Intent(MaterialActivity.this, LoginActvity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<MakingsListBean> call, Throwable t) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void setSmartRefresh() {
        // Allows load-more even when the grid does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                // 翻到下一页，结果追加到列表后面
                page++;
                http();

            }

            @Override
            public void onRefresh(RefreshLayout refresh) {
                list_bottom.clear();
                // Refresh also starts again from page 1.
                page = 1;
                http();
            }
        });
        // Starts a refresh at once, which runs onRefresh and so sends an item request with
        // whatever type is set at that moment.
        refreshLayout.autoRefresh();
    }
}
