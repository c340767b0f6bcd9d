/*
 * Builds the home tab: a pull-to-refresh screen with a banner, a text block and three horizontal
 * lists. onCreateView binds the views and calls setSmartRefresh, which runs a one-time version
 * check and then auto-refreshes. Each refresh or load-more gesture calls http, which fetches the
 * index data with ApplicationValues.token and, on code 200, fills the banner, text and lists. Each
 * list handler replaces its backing field with the response list and rebuilds its adapter, so the
 * click listeners, which read the field at tap time, index into the same list the adapter shows.
 * Taps on the fixed entries open an activity, post a bus event or show a toast.
 */
package com.next.waywishful.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.next.waywishful.MyApplication;
import com.next.waywishful.R;
import com.next.waywishful.bean.HomeBean;
import com.next.waywishful.bean.VersionBean;
import com.next.waywishful.evenbus.EvenMainTab;
import com.next.waywishful.home.CaseDetailsActivity;
import com.next.waywishful.home.MaterialActivity;
import com.next.waywishful.home.MaterialDetailsActivity;
import com.next.waywishful.home.PastCaseActivity;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.AppUtils;
import com.next.waywishful.utils.BaseFragment;
import com.next.waywishful.utils.GlideImageLoader;
import com.next.waywishful.utils.ImageLoader;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.RecyclerItemClickListener;
import com.next.waywishful.utils.dialog.UpdateDialog;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 首页
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.jiazhuang_recycler)
    RecyclerView jiazhuang_recycler;
    @BindView(R.id.gongzhuang_recycler)
    RecyclerView gongzhuang_recycler;
    @BindView(R.id.jingpin_recycler)
    RecyclerView jingpin_recycler;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.iv_design)
    ImageView iv_design;
    @BindView(R.id.iv_repair)
    ImageView iv_repair;

    /**
     * Backing lists for the three horizontal recyclers. http replaces these references rather than
     * filling them, which is why each adapter is rebuilt after a response.
     */
    private List<HomeBean.DataBean.CaseHouseBean> jiazhuangList = new ArrayList<>();
    private List<HomeBean.DataBean.CaseCompanyBean> gongzhuangList= new ArrayList<>();
    private List<HomeBean.DataBean.MakingsBean> jingpinList= new ArrayList<>();
    /**
     * Banner image URLs. They are cleared and refilled on each successful response, so repeated
     * refreshes don't append duplicates.
     */
    ArrayList<String> images = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.homefragment, container, false);
        // Views must be bound before setSmartRefresh, which uses refreshLayout at once; without
        // this the field would still be null.
        ButterKnife.bind(this, rootView);
        setSmartRefresh();
        return rootView;
    }

    /**
     * One handler for all five tap targets, dispatched by view id. The binding class wires each of
     * these views to this method.
     */
    @OnClick({R.id.jiazhuang_linear,R.id.gongzhuang_linear,R.id.material_linear,R.id.iv_repair,R.id.iv_design})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_repair://跳帮修
                // Posts an EvenMainTab carrying 1 on the default bus. Whatever subscribes to that
                // event decides what is shown, so this fragment needs no reference to its host.
                EventBus.getDefault().post(new EvenMainTab(1));
                break;
            case R.id.iv_design://在线设计
                Toast.makeText(getContext(),"正在升级中",Toast.LENGTH_SHORT).show();
                break;
            case R.id.jiazhuang_linear://过往案例
                // The type extra is passed as the String "1", not as an int, so the receiving side
                // has to read it as a String.
                startActivity(new Intent(getActivity(), PastCaseActivity.class).putExtra("type","1"));
                break;
            case R.id.gongzhuang_linear://工装作品
                Toast.makeText(getContext(),"正在升级中",Toast.LENGTH_SHORT).show();
                break;
            case R.id.material_linear://家居精品
                startActivity(new Intent(getActivity(), MaterialActivity.class));
                break;
        }
    }

    /**
     * Builds a fresh adapter over the current jiazhuangList and attaches it to jiazhuang_recycler
     * in a horizontal linear layout. It is called from http after the list field has been
     * replaced.
     */
    private void jiazhuang_adapter() {
        CommonAdapter<HomeBean.DataBean.CaseHouseBean> caseAdapter = new CommonAdapter<HomeBean.DataBean.CaseHouseBean>(
                getActivity(), R.layout.item_jiazhuang, jiazhuangList
        ) {
            @Override
            protected void convert(ViewHolder viewHolder, HomeBean.DataBean.CaseHouseBean bean, int i) {
                ImageView bgImg = viewHolder.getConvertView().findViewById(R.id.img);
                // Concatenating with "" turns a null img into the text "null" instead of passing
                // null to the loader. The same applies to the titles below.
                ImageLoader.bgWith(bean.img + "", bgImg);
                viewHolder.setText(R.id.title, bean.title + "");
                viewHolder.setText(R.id.title_sec, bean.title_sec + "");

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        jiazhuang_recycler.setLayoutManager(manager);
        jiazhuang_recycler.setAdapter(caseAdapter);
        // The id is read from jiazhuangList at tap time and sent as a String extra, so a tap maps
        // to the row the current adapter shows.
        jiazhuang_recycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(getActivity(), CaseDetailsActivity.class).putExtra("id", jiazhuangList.get(position).id + ""));
            }
        }));
    }

    /**
     * Follows the same pattern as jiazhuang_adapter, but over gongzhuangList, and reuses the
     * item_jiazhuang row layout. Its taps only show the upgrading toast and open nothing.
     */
    private void gongzhuang_dapter() {
        CommonAdapter<HomeBean.DataBean.CaseCompanyBean> caseAdapter = new CommonAdapter<HomeBean.DataBean.CaseCompanyBean>(
                getActivity(), R.layout.item_jiazhuang, gongzhuangList
        ) {
            @Override
            protected void convert(ViewHolder viewHolder, HomeBean.DataBean.CaseCompanyBean bean, int i) {
                ImageView bgImg = viewHolder.getConvertView().findViewById(R.id.img);
                ImageLoader.bgWith(bean.img + "", bgImg);
                viewHolder.setText(R.id.title, bean.title + "");
                viewHolder.setText(R.id.title_sec, bean.title_sec + "");

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gongzhuang_recycler.setLayoutManager(manager);
        gongzhuang_recycler.setAdapter(caseAdapter);
        gongzhuang_recycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Toast.makeText(getContext(),"正在升级中",Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Follows the same pattern for jingpinList with the item_jingpin layout, whose rows bind only
     * an image and a title.
     */
    private void jingpin_adapter() {
        CommonAdapter<HomeBean.DataBean.MakingsBean> caseAdapter = new CommonAdapter<HomeBean.DataBean.MakingsBean>(
                getActivity(), R.layout.item_jingpin, jingpinList
        ) {
            @Override
            protected void convert(ViewHolder viewHolder, HomeBean.DataBean.MakingsBean bean, int i) {
                ImageView bgImg = viewHolder.getConvertView().findViewById(R.id.img);
                // Unlike the two case lists, img is passed as is, so a null value reaches
                // ImageLoader.bgWith unchanged.
                ImageLoader.bgWith(bean.img, bgImg);
                viewHolder.setText(R.id.title, bean.title + "");
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        jingpin_recycler.setLayoutManager(manager);
        jingpin_recycler.setAdapter(caseAdapter);
        jingpin_recycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens MaterialDetailsActivity with the tapped item's id as a String extra.
                startActivity(new Intent(getActivity(), MaterialDetailsActivity.class).putExtra("id", jingpinList.get(position).id + ""));
            }
        }));
    }

    /**
     * Requests the home data asynchronously. Retrofit delivers these callbacks on the Android main
     * thread, so the views are updated directly inside them.
     */
    private void http() {
        Http.getHttpService().index(ApplicationValues.token).
                enqueue(new Callback<HomeBean>() {
                    @Override
                    public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                        // The refresh header is finished first, before the body is inspected, so
                        // the spinner stops even when the code is not 200.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        HomeBean bean = response.body();
                        Logger.json(Instance.gson.toJson(bean));
                        // Any code other than 200 leaves every view as it was after the last
                        // successful load.
                        if (bean.code == 200) {
                            // A missing banner list keeps the previous images. An empty list
                            // clears them and starts the banner with no images.
                            if (bean.data.banner != null){
                                //轮播图
                                images.clear();
                                for (HomeBean.DataBean.BannerBean x : bean.data.banner) {
                                    images.add(x.img);
                                }
                                //设置图片加载器
                                banner.setImageLoader(new GlideImageLoader());
                                //设置图片集合
                                banner.setImages(images);
                                //设置标题集合（当banner样式有显示title时）
                                banner.setBannerTitles(images);
                                //设置轮播时间
                                banner.setDelayTime(4000);
                                //banner设置方法全部调用完毕时最后调用
                                banner.start();

                            }
                            // Concatenation shows the text "null" when content is absent, rather
                            // than an empty view.
                            content.setText(bean.data.content + "");
                            // Each list is replaced only when present, so a response missing one
                            // section keeps that section's previous items on screen.
                            if (bean.data.case_house != null) {
                                jiazhuangList = bean.data.case_house;
                                jiazhuang_adapter();
                            }
                            if (bean.data.case_company != null) {
                                gongzhuangList = bean.data.case_company;
                                gongzhuang_dapter();
                            }
                            if (bean.data.makings != null) {
                                jingpinList = bean.data.makings;
                                jingpin_adapter();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeBean> call, Throwable t) {
                        // On a network failure only the header and footer are stopped; the screen
                        // keeps its last loaded data.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Configures the refresh layout each time the view is created. Order matters: autoRefresh at
     * the end fires onRefresh, which calls http, so the listener must be set before it.
     */
    private void setSmartRefresh() {
        // ApplicationValues.versionChecked works as a shared flag. The version check runs only while it is 0
        // and is then set to 1, so recreating the fragment does not check again unless other code
        // resets it.
        if (ApplicationValues.versionChecked == 0){
            updateVersion();
            ApplicationValues.versionChecked = 1;
        }

        // Allows the load-more gesture even when the lists don't fill the screen. Both gestures
        // reload the same full home data.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                http();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                http();
            }
        });
        refreshLayout.autoRefresh(); //第一次进入触发自动刷新
    }

    /**
     * Asks the server for the latest version and shows UpdateDialog when an_version, read as a
     * decimal number, is greater than the installed version name. For example, 2.1 against an
     * installed 2.0 shows the dialog, while 2.0 against 2.0 does not.
     */
    private void updateVersion() {
        Http.getHttpService().UpdateVersion().
                enqueue(new Callback<VersionBean>() {
                    @Override
                    public void onResponse(Call<VersionBean> call, Response<VersionBean> response) {
                        VersionBean bean = response.body();
                        Logger.json(Instance.gson.toJson(bean));
                        if (bean.getCode() == 200) {
                            if (Double.parseDouble(bean.getData().getAn_version()) > Double.parseDouble(AppUtils.getVersionName(MyApplication.getAppContext()))){
                                new UpdateDialog(getActivity(),bean).show();
                            }
                        }
                    }

                    // Failures are ignored and no dialog appears. Since versionChecked is already 1, this
                    // fragment does not retry the check.
                    @Override
                    public void onFailure(Call<VersionBean> call, Throwable t) {

                    }
                });
    }
}
