/*
 * Shows the design plans for one order as a list in which one plan at a time is selected and
 * expanded. initEventAndData registers for EventBus so that a CloseDesignEven closes the screen,
 * reads the extras, requests the list and builds the opinion popup; onDestroy unregisters. The
 * list response decides which of the list, the action layouts and the empty view are visible, then
 * passes the data to adapter. Binding the selected row stores its id in designId, which sendIdea
 * posts along with the text typed into the popup. The confirm button passes the selected bean on,
 * and both upload buttons open the upload screen with the order id.
 */
package com.next.waywishful.project;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.bean.DesignBean;
import com.next.waywishful.evenbus.CloseDesignEven;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.GlideImageLoader;
import com.next.waywishful.utils.StringUtils;
import com.next.waywishful.utils.UiHelp;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DesignActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.data_layout)
    LinearLayout dataLayout;
    @BindView(R.id.data_layout1)
    LinearLayout dataLayout1;
    @BindView(R.id.nodata_layout)
    RelativeLayout nodataLayout;
    /**
     * The last list received from designList. It stays null until a response with code 200
     * arrives, which is why the sure branch checks it before indexing.
     */
    private List<DesignBean.DataBean> data;
    private String orderId = "";
    private PopupWindow popupWindow;
    private String start_status = "";
    //记录当前选中
    private int selectPosition = 0;
    /**
     * Set while binding the row at selectPosition and submitted by sendIdea. It stays 0 until such
     * a row has been bound.
     */
    private int designId;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initEventAndData() {
        // EventBus rejects a second registration of the same subscriber, so registration happens
        // only when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        title.setText("设计方案");
        // Both extras are read as strings; start_status is parsed as an integer only when the list
        // arrives.
        orderId = getIntent().getExtras().getString("order_id");
        start_status = getIntent().getExtras().getString("start_status");
        design();
        // The popup is built once here, so showWindow can rely on popupWindow being set.
        initWindow();
    }

    /**
     * Runs on the main thread whenever a CloseDesignEven is posted while this activity is
     * registered, which lets other screens close this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CloseDesignEven even) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.design;
    }


    @Override
    protected void onDestroy() {
        // Unregistering stops a destroyed activity from receiving further events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

    }

    /**
     * 获取设计方案列表数据
     */
    private void design() {
        // Sends the token and order id to designList. Code 200 fills the screen, 99 opens login
        // and closes this screen, and any other code or a failure leaves the layout unchanged.
        Http.getHttpService().designList(ApplicationValues.token, orderId).enqueue(new Callback<DesignBean>() {
            @Override
            public void onResponse(Call<DesignBean> call, Response<DesignBean> response) {
                if (response.body().getCode() == 200) {
                    data = response.body().getData();
                    Log.d("dayta", "" + data.size());
                    if (data.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodataLayout.setVisibility(View.GONE);
                        // A status above 2 hides both action layouts while the list stays visible.
                        // For example, "3" hides them and "2" shows them.
                        if (Integer.parseInt(start_status) > 2) {
                            dataLayout.setVisibility(View.GONE);
                            dataLayout1.setVisibility(View.GONE);
                        } else {
                            dataLayout.setVisibility(View.VISIBLE);
                            dataLayout1.setVisibility(View.VISIBLE);
                        }
                        adapter(data);

                    } else {
                        // An empty list leaves only nodataLayout visible.
                        dataLayout.setVisibility(View.GONE);
                        dataLayout1.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        nodataLayout.setVisibility(View.VISIBLE);
                    }
                } else if (response.body().getCode() == 99) {
                    startActivity(new Intent(DesignActivity.this, LoginActvity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<DesignBean> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.black, R.id.sure, R.id.up, R.id.upload_btn, R.id.setIdea_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.sure:
                // Opens the confirmation screen with the bean at selectPosition. With no list
                // loaded, the tap does nothing.
                if (data != null && data.size() > 0) {
                    DesignBean.DataBean bean = data.get(selectPosition);
                    startActivity(new Intent(DesignActivity.this, ConfirmationPlanActivity.class).putExtra("designBean", bean));
                }
                break;
            case R.id.up:
                //上传方案
                startActivity(new Intent(DesignActivity.this, UpPlanActivity.class).putExtra("orderId", orderId));
                // up and upload_btn take the same action: open UpPlanActivity with orderId and
                // finish this screen.
                finish();
                break;
            case R.id.upload_btn://上传方案
                startActivity(new Intent(DesignActivity.this, UpPlanActivity.class).putExtra("orderId", orderId));
                finish();
                break;
            case R.id.setIdea_tv:
                showWindow();
                break;
        }
    }

    //让背景变暗
    public void backgroundAlpha(float bgAlpha) {
        // Changes the whole window's alpha through its layout params. showWindow dims the window
        // to 0.5, and the popup's dismiss listener restores 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //初始化弹框
    private void initWindow() {
        Display display = getWindowManager().getDefaultDisplay();
        // The popup is the display width minus 40 pixels wide and as tall as its content. For
        // example, a 1080-pixel display gives 1040.
        popupWindow = new PopupWindow(display.getWidth() - 40, WindowManager.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.design_window_layout, null);
        View cancelTv;
        View okTv;
        cancelTv = view.findViewById(R.id.cancel_tv);
        okTv = view.findViewById(R.id.ok_tv);
        EditText content_ed = view.findViewById(R.id.content_ed);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input only shows a toast. Otherwise the trimmed text is
                // sent, and the popup stays open while the request runs.
                if (content_ed.getText().toString().trim().isEmpty()) {
                    Toast.makeText(DesignActivity.this, "请输入意见", Toast.LENGTH_SHORT).show();
                } else {
                    //发送方案意见
                    sendIdea(content_ed.getText().toString().trim());
                }
            }
        });

        // 设置 PopupWindow 弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setContentView(view);
        // Making the popup focusable lets its EditText receive keyboard input.
        popupWindow.setFocusable(true);
        // Every dismissal, whether from cancel or otherwise, restores full window opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 发送方案意见接口
     */
    private void sendIdea(String conetnt) {
        // designId is sent as a string and holds the id of the row last bound as selected.
        Http.getHttpService().setIdea(ApplicationValues.token, designId + "", conetnt).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                // The server message is toasted for every response. Code 200 closes the screen,
                // and 99 goes to login.
                Toast.makeText(DesignActivity.this, response.body().msg, Toast.LENGTH_SHORT).show();
                if (response.body().code == 200) {
                    finish();
                } else if (response.body().code == 99) {
                    startActivity(new Intent(DesignActivity.this, LoginActvity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });
    }

    //展示意见弹框
    private void showWindow() {
        // Skips showing when the popup is already visible, so the dim is not applied twice.
        // nodataLayout only supplies the parent for the centered popup.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(nodataLayout, Gravity.CENTER, 0, 0);
            backgroundAlpha(0.5f);
        }
    }

    //设计方案列表
    private void adapter(final List<DesignBean.DataBean> data) {
        // Each row shows a banner of its plan's images plus its detail text. Only the row at
        // selectPosition shows the banner and detail and gets the selected icons.
        CommonAdapter commonAdapter = new CommonAdapter<DesignBean.DataBean>(DesignActivity.this, R.layout.item_case_details, data) {

            @Override
            protected void convert(ViewHolder holder, final DesignBean.DataBean item, final int position) {
                Log.d("itemsize", item.getImg().size() + "-" + item.getImg().toString());
                Banner view = holder.getView(R.id.banner);
                view.setImageLoader(new GlideImageLoader());
                view.setDelayTime(4000);
                view.setImages(item.getImg());
                //banner设置方法全部调用完毕时最后调用
                view.start();
                // A banner tap opens jump_url in WebViewActivity when it is set. Otherwise, if the
                // selected plan has images, this row's images go into ApplicationValues.data and
                // ViewPagerActivity opens at tapped index i.
                view.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int i) {
                        if (data.size() == 0) {
                            return;
                        }

                        if (!StringUtils.isEmpty(item.getJump_url())) {
                            startActivity(new Intent(DesignActivity.this, WebViewActivity.class).putExtra("url", item.getJump_url()));
                        } else {
                            if (data.get(selectPosition).getImg().size() > 0) {
                                ApplicationValues.data = item.getImg();
                                UiHelp.startActivity(ViewPagerActivity.class, i);
                            }
                        }

                    }
                });
                holder.setText(R.id.details_tv, item.getDetail());
                //点击选择
                holder.getView(R.id.select_linear).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks this row as selected and redraws every row, which moves the
                        // expanded state and, through the binding below, updates designId.
                        selectPosition = position;
                        notifyDataSetChanged();
                    }
                });
                if (position == selectPosition) {
                    // designId is refreshed only here, so it follows selectPosition once that row
                    // has been bound again.
                    designId = data.get(position).getId();
                    holder.getView(R.id.nameTv).setVisibility(View.GONE);
                    holder.getView(R.id.banner).setVisibility(View.VISIBLE);
                    holder.getView(R.id.details_tv).setVisibility(View.VISIBLE);
                    //选中的时候
                    holder.setImageResource(R.id.select, R.mipmap.xuanzhong2);
                    holder.setImageResource(R.id.up_down, R.mipmap.xia);
                } else {
                    holder.getView(R.id.nameTv).setVisibility(View.GONE);
                    holder.getView(R.id.banner).setVisibility(View.GONE);
                    holder.getView(R.id.details_tv).setVisibility(View.GONE);
                    //没有选中的时候
                    holder.setImageResource(R.id.select, R.mipmap.weixuanzhong);
                    holder.setImageResource(R.id.up_down, R.mipmap.shang);
                }

            }
        };
        // Each call installs a new layout manager and adapter, replacing any earlier list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
    }
}
