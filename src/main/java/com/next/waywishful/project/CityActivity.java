/*
 * Lets the user pick a province and a city, then hands the choice back over EventBus. At start, a
 * pull-to-refresh is triggered automatically. It loads provinces into the left list and then the
 * first province's cities into a three-column grid on the right. Tapping a province reloads the
 * grid, tapping a city records it, and typing in the search box replaces the grid with search
 * results. The fields province_id, province_name, city_id and city_name carry the current choice
 * across all these callbacks, and the save button posts them as a CityEven before closing.
 */
package com.next.waywishful.project;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.bean.CityBean;
import com.next.waywishful.bean.CityEven;
import com.next.waywishful.evenbus.WakongEvent;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.RecyclerItemClickListener;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityActivity extends BaseActivity {
    @BindView(R.id.constrain)
    LinearLayout constrain;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.et_city)
    EditText et_city;
    @BindView(R.id.leftRecyclerView)
    RecyclerView leftRecyclerView;
    @BindView(R.id.rightRecyclerView)
    RecyclerView rightRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * select is the highlighted row in the left list and select2 the highlighted cell in the grid;
     * convert compares both with adapter positions. select is reset to 0 on every province load,
     * and select2 on every province tap, city load and search, so the first entry starts highlighted.
     */
    private int select, select2;
    /**
     * Each list is replaced by the response's list rather than filled in place, which is why the
     * matching adapter is rebuilt after every load instead of only being notified; the tap listener
     * is added only with the first adapter.
     */
    private List<CityBean.DataBean> listLeft = new ArrayList<>();
    private List<CityBean.DataBean> listRight = new ArrayList<>();

    /**
     * Starting choice, posted unchanged if the user saves before any response or tap; every
     * province load, city load, search and tap overwrites some of these.
     */
    private String city_id="380", city_name="东城区",province_id="1",province_name="北京市";

    @Override
    protected void onViewCreated(Bundle saveInstanceState) {
        // The guard keeps a repeated call from registering twice, which EventBus would reject with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WakongEvent messageEvent) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        constrain.setLayoutParams(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.city;
    }

    @Override
    protected void initEventAndData() {
        title.setText("选择城市");
        title2.setText("保存");
        // autoRefresh at the end of setSmartRefresh starts the province load, so this call is what
        // fills both lists.
        setSmartRefresh();
        Log.e("city",city_name);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
                // Empty text sends no request, so clearing the box leaves the last grid on screen;
                // each change with text starts a new search, and whichever response arrives last
                // sets the grid and the choice.
                if (et_city.getText().length()>0) {
                    sreachCity_http(et_city.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }
        };
        et_city.addTextChangedListener(textWatcher);

    }

    @OnClick({R.id.black,R.id.title2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.title2:
               // Posts whatever the four fields hold right now, so the last load, search or tap to
               // write them decides what is saved.
               EventBus.getDefault().post(new CityEven(province_id,province_name,city_id,city_name));
               finish();
                break;
        }
    }

    /**
     * Builds the province list over the current listLeft; province_http calls it after every load
     * because listLeft then points to a new list.
     */
    private void letf_adapter() {
        CommonAdapter<CityBean.DataBean> adapter = new CommonAdapter<CityBean.DataBean>(this,
                R.layout.item_left, listLeft) {
            @Override
            protected void convert(ViewHolder holder, CityBean.DataBean o, int position) {
                LinearLayout linearLayout =holder. getConvertView().findViewById(R.id.linear);
                TextView tv = holder.getConvertView().findViewById(R.id.text);
                tv.setText(""+o.name);
                ImageView imageView = holder.getConvertView().findViewById(R.id.img);
                // Only the row at select shows the marker image on white; every other row hides it
                // and uses the F9F background.
                if (select==position){
                    imageView.setVisibility(View.VISIBLE);
                    linearLayout.setBackgroundResource(R.color.white);
                }else {
                    imageView.setVisibility(View.GONE);
                    linearLayout.setBackgroundResource(R.color.F9F);
                }
            }
        };
        boolean first = leftRecyclerView.getAdapter() == null;
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        leftRecyclerView.setAdapter(adapter);
        if (first) leftRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Highlight state is set before notifying so the marker moves at once; the
                // province fields then take the tapped row, and city_http replaces the grid and
                // sets the city fields to its first entry.
                select = position;
                leftRecyclerView.getAdapter().notifyDataSetChanged();
                listRight.clear();
                if (rightRecyclerView.getAdapter() != null) rightRecyclerView.getAdapter().notifyDataSetChanged();
                select2 = 0;
                province_id=""+listLeft.get(position).id;
                province_name=listLeft.get(position).name;
                city_http(province_id);
            }
        }));
    }

    /**
     * Builds the three-column city grid over the current listRight; called after each city load,
     * search and city tap.
     */
    private void right_adapter() {
        CommonAdapter<CityBean.DataBean> adapter = new CommonAdapter<CityBean.DataBean>(this,
                R.layout.item_right, listRight) {
            @Override
            protected void convert(ViewHolder holder, CityBean.DataBean o, int position) {
                Button button = holder.getConvertView().findViewById(R.id.text);
                button.setText("" + o.name);
                // Besides styling, binding the cell at select2 writes city_name, so the saved name
                // follows the highlight; after a province tap select2 is 0, so drawing cell 0 sets
                // city_name to the first city.
                if (select2 == position) {
                    button.setBackgroundResource(R.drawable.shape_yellow);
                    button.setTextColor(getResources().getColor(R.color.white));
                    city_name=""+o.name;
                } else {
                    button.setBackgroundResource(R.drawable.shape_gray3);
                    button.setTextColor(getResources().getColor(R.color.color333));
                }
            }
        };
        boolean first = rightRecyclerView.getAdapter() == null;
        rightRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        rightRecyclerView.setAdapter(adapter);
        if (first) rightRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,
                new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stores the tapped city's id and name, then rebuilds the grid through
                // right_adapter so the new select2 highlight is drawn.
                select2 = position;
                adapter.notifyDataSetChanged();
                city_id=""+listRight.get(position).id;
                city_name=""+listRight.get(position).name;
                right_adapter();
                Log.e("city",city_name);
            }
        }));
    }

    /**
     * Asks getCity with "0" and an empty parent for the province list. On code 200 it fills the
     * left list and loads the first province's cities, making that province the current one. Code
     * 99 opens the login screen and closes this one; other codes leave everything as it was.
     */
    private void province_http() {
        Http.getHttpService().
                getCity("0","").
                enqueue(new Callback<CityBean>() {
                    @Override
                    public void onResponse(Call<CityBean> call, Response<CityBean> response) {
                        // Refresh is finished before the body is checked so the spinner stops
                        // whatever the response holds.
                        refreshLayout.finishRefresh();
                        CityBean body = response.body();
                        Logger.json(Instance.gson.toJson(body));
                        if (body.code == 200) {
                            listLeft = body.data;
                            select = 0;
                            letf_adapter();
                            if (listLeft.size() > 0) {
                                city_http("" + listLeft.get(0).id);
                                province_id=""+listLeft.get(0).id;
                                province_name=listLeft.get(0).name;
                            }

                        } else if (body.code == 99) {
                            startActivity(new Intent(CityActivity.this, LoginActvity.class));
                            finish();
                        }

                    }

                    @Override
                    public void onFailure(Call<CityBean> call, Throwable t) {
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Asks getCity with "1" and the given province id; on code 200 the first city becomes the
     * current choice and the grid is rebuilt over the new list. The parameter shadows the
     * province_id field, so the field is not changed here.
     */
    private void city_http(String province_id) {
        Http.getHttpService().
                getCity("1",province_id).
                enqueue(new Callback<CityBean>() {
                    @Override
                    public void onResponse(Call<CityBean> call, Response<CityBean> response) {
                        refreshLayout.finishRefresh();
                        CityBean body = response.body();
                        Logger.json(Instance.gson.toJson(body));
                        if (body.code == 200) {
                            if (body.data.size() > 0) {
                                city_name=""+body.data.get(0).name;
                                city_id =""+body.data.get(0).id;
                            }
                            select2 = 0;
                            listRight = body.data;
                            right_adapter();
                        }

                    }

                    @Override
                    public void onFailure(Call<CityBean> call, Throwable t) {
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Search results replace the grid. The first result also sets the province from its parent_id
     * and parent_name, so saving after a search needs no province tap. A null or empty data list
     * ends handling before the code is checked, and failures are ignored.
     */
    private void sreachCity_http(String keyword) {
        Http.getHttpService().
                searchCity(keyword).
                enqueue(new Callback<CityBean>() {
                    @Override
                    public void onResponse(Call<CityBean> call, Response<CityBean> response) {

                        CityBean body = response.body();
                        Logger.json(Instance.gson.toJson(body));
                        if (body.data==null || body.data.isEmpty()){
                            return;
                        }
                        if (body.code == 200) {
                            province_name=body.data.get(0).parent_name;
                            province_id=""+body.data.get(0).parent_id;
                            city_name=""+body.data.get(0).name;
                            city_id =""+body.data.get(0).id;
                            select2 = 0;
                            listRight = body.data;
                            right_adapter();
                        }

                    }

                    @Override
                    public void onFailure(Call<CityBean> call, Throwable t) {
                    }
                });
    }
    private void setSmartRefresh() {
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // A pull-down refresh reloads the provinces, which in turn reloads the first province's
        // cities and resets the choice.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                province_http();
            }
        });
        // Starts the first refresh right away, so the initial province load goes through
        // onRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated so no WakongEvent reaches the activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
