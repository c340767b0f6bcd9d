/*
 * Lets the user pick materials for an order from a two-level list, add a note, and submit the
 * pick. On start, type_http fetches the material types. On success it fills the horizontal top
 * list and loads the first type's items through http, which builds the two-column bottom grid with
 * adapter_bottom. Tick state lives in aMap, keyed by type id and then by item position, so ticks
 * survive switching between types. Each checkbox click also updates the "currently selected" label
 * through addMaterial or deleteMaterial and adds or drops its id in makId. The OK button sends
 * makId, the intent's orderId and the note text through findMakings.
 */
package com.next.waywishful.project;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.bean.CaiLiaoTypeBean;
import com.next.waywishful.bean.MakingsListBean;
import com.next.waywishful.home.MaterialDetailsActivity;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.ImageLoader;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.MyheaderAndFooterWrapper;
import com.next.waywishful.utils.RecyclerItemClickListener;
import com.next.waywishful.utils.StringUtils;
import com.next.waywishful.utils.UiHelp;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectMaterialActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recyclerView_top)
    RecyclerView recyclerView_top;
    @BindView(R.id.recyclerView_bottom)
    RecyclerView recyclerView_bottom;
    /**
     * Types from the getType response; a top-list position indexes this list, so select and
     * onItemClick both rely on that order.
     */
    private List<CaiLiaoTypeBean.DataBean> data;
    private MyheaderAndFooterWrapper mHeaderAndFooterWrapper;
    @BindView(R.id.current_tv)
    TextView currentTv;
    /**
     * Length of the note text, shown by mHandler as a count out of 500.
     */
    private int textnum;
    private String str="";
    /**
     * Ids of ticked items, kept by the checkbox click handler and sent comma-joined by findMakings.
     */
    Set<Integer> makId = new LinkedHashSet<>();
    /**
     * Position of the highlighted top tab; 0 matches the first type, which type_http loads
     * automatically.
     */
    private int select = 0;
    /**
     * Type id mapped to (item position mapped to ticked). For example, ticking the third item of
     * type 5 stores aMap.get(5).put(2, true).
     */
    Map<Integer, Map<Integer, Boolean>> aMap = new HashMap<>();
    /**
     * Comma-joined titles of ticked items, rebuilt by the checkbox handler and emptied by
     * clear_button.
     */
    final StringBuffer stringBuffer = new StringBuffer();
    /**
     * Id of the type tab last tapped, set in onItemClick.
     */
    private int type = 0;
    @BindView(R.id.clear_button)
    Button clearButton;
    @BindView(R.id.ok_btn)
    Button okBtn;
    @BindView(R.id.tv_textnum)
    TextView tv_textnum;
    @BindView(R.id.tv_repair_text)
    EditText tv_repair_text;

    @Override
    protected int getLayoutId() {
        return R.layout.select_material;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage updates the counter there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // For example, a 37-character note shows "37/500".
            tv_textnum.setText(textnum + "/500");
        }
    };

    @Override
    protected void initEventAndData() {
        title.setText("选择材料");
        // The type request drives the rest of the screen: its callback builds the top list and
        // loads the first type's items.
        type_http();
        // Used later by the chakan button and by findMakings.
        orderId = getIntent().getStringExtra("orderId");

        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 记录已输入字数，由tv_textnum显示
                textnum = s.length();
                // The counter text is set through the handler message, not directly in the
                // watcher.
                mHandler.sendEmptyMessage(0);
            }
        };
        tv_repair_text.addTextChangedListener(mTextWatcher);
    }


    /**
     * Only the back view is wired here; tapping it closes the screen.
     */
    @OnClick(R.id.black)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.black:
                finish();
        }
    }


    /**
     * 顶部类型
     */
    private void adapter_top() {

        // Shows each type title. Only the row at position select shows the img marker and
        // fake-bold text.
        CommonAdapter adapter = new CommonAdapter<CaiLiaoTypeBean.DataBean>(this, R.layout.item_top, data) {

            @Override
            protected void convert(ViewHolder holder, CaiLiaoTypeBean.DataBean typeBean, int position) {
                ImageView img = holder.getConvertView().findViewById(R.id.img);
                TextView text = holder.getConvertView().findViewById(R.id.text);
                text.setText(typeBean.title + "");


                //设置字体样式
                TextPaint paint = text.getPaint();
                if (select == position) {
                    img.setVisibility(View.VISIBLE);
                    paint.setFakeBoldText(true);
                } else {
                    img.setVisibility(View.GONE);
                    paint.setFakeBoldText(false);
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_top.setLayoutManager(manager);
        recyclerView_top.setAdapter(adapter);
        // Tapping a tab moves the highlight, redraws every row so the old tab loses its marker,
        // and loads that type's items.
        recyclerView_top.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                select = position;
                adapter.notifyDataSetChanged();
                // The id travels as a string because http and adapter_bottom receive it that way
                // and parse it back with Integer.parseInt.
                http(data.get(position).id + "");
                type = data.get(position).id;

            }
        }));
    }


    private String orderId;


    /**
     * @param type
     */
    private void http(final String type) {

        // On code 200 the bottom grid is rebuilt for this type; other codes and failures leave the
        // grid as it was.
        Http.getHttpService().makingsList(ApplicationValues.token, type, "0", ApplicationValues.limit).enqueue(new Callback<MakingsListBean>() {
            @Override
            public void onResponse(Call<MakingsListBean> call, Response<MakingsListBean> response) {
                MakingsListBean makingsListBean = response.body();
                Logger.json(Instance.gson.toJson(makingsListBean));
                if (makingsListBean.code == 200) {
                    adapter_bottom(makingsListBean.data, type);
                }
            }

            @Override
            public void onFailure(Call<MakingsListBean> call, Throwable t) {

            }
        });
    }

    /**
     * Adapter of the grid currently shown, replaced on each item load; clear_button refreshes it.
     */
    private CommonAdapter adapter;


    /**
     * 底部类型
     *
     * @param data
     */
    private void adapter_bottom(List<MakingsListBean.DataBean> data, String typeId) {
        //存放复选框id和状态的map上取出boolean
        Map<Integer, Boolean> map = aMap.get(Integer.parseInt(typeId));
        //如果map为空 设置下标和状态
        if (aMap.get(Integer.parseInt(typeId)) == null) {
            map = new HashMap<>();
            //值表示状态 ，false=未选中,true=选中
            //i表示id，每一组子条目的位置，做子条目的id
            for (int i = 0; i < data.size(); i++) {
                map.put(i, false);
            }
            //存放一级父类型和以及map的键值对
            aMap.put(Integer.parseInt(typeId), map);
        }

        //在Adapter中判断状态
        adapter = new CommonAdapter<MakingsListBean.DataBean>(this, R.layout.item_selectmater, data) {
            @Override
            protected void convert(ViewHolder holder, MakingsListBean.DataBean dataBean, int position) {
                holder.setText(R.id.name_tv, dataBean.title);
                ImageLoader.bgWith(dataBean.img, holder.getView(R.id.case_img));
                //子页面
                holder.getView(R.id.case_img).setOnClickListener(v -> startActivity(new Intent(SelectMaterialActivity.this, MaterialDetailsActivity.class).putExtra("id", dataBean.id + "")));
                holder.getView(R.id.checkbox_iv1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //复选框的点击，boolean状态取反
                        //typeId父类id 当前position位置（子条目id）
                        if (aMap.get(Integer.parseInt(typeId)).get(position)) {
                            aMap.get(Integer.parseInt(typeId)).put(position, false);
                            makId.remove(dataBean.id);
                            //在数据没有变化时，刷新UI，将状态更新回未选中
                            notifyDataSetChanged();
                            deleteMaterial(dataBean.title);
                        } else {
                            aMap.get(Integer.parseInt(typeId)).put(position, true);
                            makId.add(dataBean.id);
                            notifyDataSetChanged();
                            addMaterial(dataBean.title);
                        }



                        //遍历aMap ，判断状态
                        final Iterator<Map.Entry<Integer, Map<Integer, Boolean>>> iterator = aMap.entrySet().iterator();
                        //把项目id和状态拼接成字符串，让接口直接获取
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, Map<Integer, Boolean>> next = iterator.next();
                            Map<Integer, Boolean> value = next.getValue();
                            for (Map.Entry<Integer, Boolean> entry : value.entrySet()) {
                                Boolean checked = entry.getValue();//状态
                                Integer itemPosition = entry.getKey();//子条目id
                                //只处理当前类型下的子条目
                                if (Integer.parseInt(typeId) == next.getKey()) {
                                    //取出对应的子条目数据
                                    final MakingsListBean.DataBean material = data.get(itemPosition);
                                    //把选中的父类中的boolean等于true 选中项目id，就按照字符窜拼接好
                                    if (checked) {
                                        if (stringBuffer.toString().isEmpty()) {
                                            stringBuffer.append(material.title);
                                        } else {
                                            // A title is added only if the buffer doesn't already
                                            // contain it as a substring.
                                            if (!(stringBuffer.toString().contains(material.title))) {
                                                stringBuffer.append("," + material.title);
                                            }

                                        }

                                    } else {
                                        // For an unticked entry, the titles are split on commas,
                                        // trimmed, matches are dropped and the rest are rejoined;
                                        // for example "A,B,C" with B unticked becomes "A,C".
                                        String[] split = stringBuffer.toString().split(",");
                                        //把array转换成ArrayList，便于删除
                                        ArrayList<String> strings = new ArrayList<>();
                                        for (int i = 0; i < split.length; i++) {
                                            strings.add(split[i].trim());
                                        }

                                        for (int i = 0; i < strings.size(); i++) {
                                            if (material.title.equals(strings.get(i))) {
                                                strings.remove(i);
                                            }
                                        }
                                        // The buffer is emptied before rejoining so the kept
                                        // titles are written once.
                                        if (stringBuffer.length() > 0) {
                                            stringBuffer.setLength(0);

                                        }
                                        for (int i = 0; i < strings.size(); i++) {
                                            if (!TextUtils.isEmpty(stringBuffer)) {
                                                stringBuffer.append("," + strings.get(i));
                                            } else {
                                                stringBuffer.append(strings.get(i));
                                            }
                                        }
                                    }


                                }
                            }
                        }

                    }
                });
                //获取第一级type typeId，获取boolean状态
                Map<Integer, Boolean> typeTicks = aMap.get(Integer.parseInt(typeId));
                ImageView checkbox_iv1 = holder.getView(R.id.checkbox_iv1);
                if (typeTicks.get(position)) {
                    checkbox_iv1.setImageResource(R.drawable.xuanzhong2);
                } else {
                    checkbox_iv1.setImageResource(R.drawable.weixuanzhong);
                }


            }
        };

        // Items are laid out two per row.
        recyclerView_bottom.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView_bottom.setAdapter(adapter);


    }

    /**
     * Text of the selection label and the list it is built from; clear_button resets both.
     */
    private String texts = "";
    private List<String> textlist = new ArrayList<>();

    /**
     * When texts is empty the title is stored alone, with no trailing comma; otherwise the list is
     * rejoined with a comma after each entry.
     */
    final void addMaterial(String t) {
        if (!StringUtils.isEmpty(texts)) {
            for (int i = 0; i < textlist.size(); i++) {
                if (!textlist.get(i).equals(t)) {
                    textlist.add(t);
                    break;
                }
            }
            texts = "";
            for (int i = 0; i < textlist.size(); i++) {
                texts = texts + textlist.get(i) + ",";
            }
        } else {
            texts = t;
            textlist.add(t);
        }


        currentTv.setText("当前已选:" + texts);

    }

    /**
     * Removes the first title equal to t, then rejoins the rest with a comma after each; for
     * example ["A","C"] gives "A,C,".
     */
    final void deleteMaterial(String t) {
        for (int i = 0; i < textlist.size(); i++) {
            if (textlist.get(i).equals(t)) {
                textlist.remove(i);
                break;
            }
        }
        texts = "";
        for (int i = 0; i < textlist.size(); i++) {
            texts = texts + textlist.get(i) + ",";
        }
        currentTv.setText("当前已选:" + texts);
    }


    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick methods through
        // SelectMaterialActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves three views, routed by view id.
     */
    @OnClick({R.id.chakan, R.id.clear_button, R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chakan:
                UiHelp.startActivity(ReCommendActivity.class,orderId);
                break;
            case R.id.clear_button:
                // Clearing empties the title buffer, the ids and the label, sets every stored
                // position of every type to unticked, and redraws the grid on screen.
                stringBuffer.delete(0, stringBuffer.length());
                textlist.clear();
                makId.clear();
                texts = "";
                currentTv.setText("当前已选:");
                final Iterator<Map.Entry<Integer, Map<Integer, Boolean>>> iterator = aMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map<Integer, Boolean> value = iterator.next().getValue();
                    for (Map.Entry<Integer, Boolean> entry : value.entrySet()) {
                        entry.setValue(false);
                    }
                }
                // 材料列表尚未加载时没有 adapter
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.ok_btn:
                findMakings();
                break;
        }
    }

    /**
     * Submits the selection; on code 200 it opens LookPriceActivity with the same orderId and
     * closes this screen. The server's msg is shown as a toast whatever the code.
     */
    private void findMakings() {
        Http.getHttpService().findMakings(ApplicationValues.token,TextUtils.join(",", makId),orderId,tv_repair_text.getText().toString()).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                if (response.body().code==200) {
                    startActivity(new Intent(SelectMaterialActivity.this, LookPriceActivity.class).putExtra("orderId", orderId));
                    finish();
                }
                ToastUtil.show(response.body().msg);
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the material types; on code 200 with at least one type it builds the top list and
     * fetches the first type's items, while an empty list leaves both lists blank.
     */
    private void type_http() {
        Http.getHttpService().getType(ApplicationValues.token).enqueue(new Callback<CaiLiaoTypeBean>() {
            @Override
            public void onResponse(Call<CaiLiaoTypeBean> call, Response<CaiLiaoTypeBean> response) {
                CaiLiaoTypeBean body = response.body();
                Logger.json(Instance.gson.toJson(body));
                if (body.code == 200) {
                    data = body.data;
                    if (data.size()>0) {
                        adapter_top();
                        http(data.get(0).id+"");
                    }
                }
            }

            @Override
            public void onFailure(Call<CaiLiaoTypeBean> call, Throwable t) {

            }
        });
    }
}
