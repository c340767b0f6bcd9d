/*
 * Shows the renovation order details passed in Intent extras so the user can check them, then
 * submits them with any house photos to the server's Order/setOrder endpoint. initEventAndData
 * copies every extra into the String fields and fills the text views. commit later posts those
 * same fields, so they must be set before the sure button is pressed. Photos arrive as File
 * objects inside an ImageBean and are listed vertically; tapping one copies the list into the
 * shared ApplicationValues.dataFile and opens ViewPagerFileActivity. A successful submit
 * broadcasts CloseFillEven and ReleseProjectEven over EventBus before the screen closes.
 */
package com.next.waywishful.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.bean.ImageBean;
import com.next.waywishful.bean.OrderInfoBean;
import com.next.waywishful.evenbus.CloseFillEven;
import com.next.waywishful.evenbus.ReleseProjectEven;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.ImageLoader;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.UiHelp;
import com.next.waywishful.utils.dialog.MyDialog;
import com.next.waywishful.utils.okgo.DialogCallback;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;

public class VerifyInformationActivity extends BaseActivity {
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.huxing)
    TextView huxing;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.ps)
    TextView ps;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.style)
    TextView style;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_house)
    TextView tv_house;
    @BindView(R.id.type_tv)
    TextView type_tv;
    /**
     * Raw values from the Intent extras, kept as strings so commit can post them as they arrived.
     */
    private String addressStr;
    private String areaStr;
    private String moneyStr;
    private String psStr;
    private String room_num;
    private String setType;
    private String styleStr;
    private String type;
    private String type_ps;
    private String province;
    private String city;
    /**
     * city_id is what commit sends as the city parameter; province and city are only used to build
     * the address text.
     */
    private String city_id;
    /**
     * set_type is posted to the server, while setType only chooses a branch in initEventAndData;
     * they are read from different extras.
     */
    private String set_type;
    /**
     * Starts empty so the adapter and the upload still have a list when no ImageBean extra is
     * passed.
     */
    List<File> imglist = new ArrayList();
    /**
     * Overwritten with the order_id extra in initEventAndData, which makes it null if that extra
     * is absent.
     */
    private String order_id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.verify_information;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    /**
     * black and change both close the screen without submitting; only sure calls commit, and any
     * other id does nothing.
     */
    @OnClick({R.id.black, R.id.sure, R.id.change})
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.black) {
            if (id != R.id.change) {
                if (id == R.id.sure) {
                    commit();
                    return;
                }
                return;
            }
            finish();
            return;
        }
        finish();
    }

    @Override
    protected void initEventAndData() {
        this.order_id = getIntent().getStringExtra("order_id");
        this.title.setText("核实信息");
        this.set_type = getIntent().getStringExtra("set_type");
        this.type = getIntent().getStringExtra("type");
        this.type_ps = getIntent().getStringExtra("type_ps");
        this.province = getIntent().getStringExtra("province");
        this.city = getIntent().getStringExtra("city");
        this.city_id = getIntent().getStringExtra("city_id");
        this.addressStr = getIntent().getStringExtra("address");
        this.areaStr = getIntent().getStringExtra("area");
        this.room_num = getIntent().getStringExtra("room_num");
        this.moneyStr = getIntent().getStringExtra("money");
        this.styleStr = getIntent().getStringExtra("style");
        this.psStr = getIntent().getStringExtra("ps");
        this.setType = getIntent().getStringExtra("setType");
        // setType must be present, because equals on a null extra throws NullPointerException.
        // Both branches act alike: an ImageBean under img[] replaces imglist, builds the list and
        // shows tv_house; without one, tv_house is hidden and imglist stays empty.
        if (this.setType.equals("1")) {
            ImageBean imageBean = (ImageBean) getIntent().getSerializableExtra("img[]");
            if (imageBean != null) {
                this.imglist = imageBean.getImgFile();
                img();
                this.tv_house.setVisibility(View.VISIBLE);
            } else {
                this.tv_house.setVisibility(View.GONE);
            }
        } else {
            ImageBean imageBean = (ImageBean) getIntent().getSerializableExtra("img[]");
            if (imageBean != null) {
                this.imglist = imageBean.getImgFile();
                img();
                this.tv_house.setVisibility(View.VISIBLE);
            } else {
                this.tv_house.setVisibility(View.GONE);
            }
        }
        // Each type code maps to a fixed label, except code "4", which shows the free text from
        // type_ps. An unknown code leaves type_tv as the layout set it, and a missing type extra
        // throws here.
        if (this.type.equals("1")) {
            this.type_tv.setText("房屋类型：毛坯房");
        }
        if (this.type.equals("2")) {
            this.type_tv.setText("房屋类型：精装房");
        }
        if (this.type.equals("3")) {
            this.type_tv.setText("房屋类型：翻新房");
        }
        if (this.type.equals("5")) {
            this.type_tv.setText("房屋类型：办公室");
        }
        if (this.type.equals("6")) {
            this.type_tv.setText("房屋类型：商铺");
        }
        if (this.type.equals("7")) {
            this.type_tv.setText("房屋类型：场所");
        }
        if (this.type.equals("8")) {
            this.type_tv.setText("房屋类型：宾馆");
        }
        if (this.type.equals("9")) {
            this.type_tv.setText("房屋类型：酒店");
        }
        if (this.type.equals("10")) {
            this.type_tv.setText("房屋类型：厂房");
        }
        if (this.type.equals("4")) {
            this.type_tv.setText("房屋类型：" + this.type_ps);
        }
        // Province and city are joined with no separator, and the street address follows after one
        // space; a missing extra prints as "null" through string concatenation.
        this.address.setText(this.province + this.city + " " + this.addressStr);
        this.area.setText("房屋面积：" + this.areaStr);
        // room_num must hold five comma-separated counts in the order rooms, halls, kitchens,
        // bathrooms, balconies. For example, "3,2,1,2,1" gives 房屋户型：3居室2厅1厨房2卫生间1阳台. Fewer than
        // five parts throws ArrayIndexOutOfBoundsException, and parts after the fifth are ignored.
        String[] roomNums = this.room_num.split(",");
        for (String num : roomNums) {
            this.huxing.setText("房屋户型：" + roomNums[0] + "居室" + roomNums[1] + "厅" + roomNums[2] + "厨房" + roomNums[3] + "卫生间" + roomNums[4] + "阳台");
        }
        this.money.setText("装修预算：" + this.moneyStr);
        this.style.setText("装修风格：" + this.styleStr);
        this.ps.setText("备注：" + this.psStr);
    }

    /**
     * Posts each order field as a form parameter, sending city_id under the name city, and
     * attaches every file in imglist under the img[] key. A transport error shows the exception's
     * message, and the screen stays open.
     */
    private void commit() {
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApplicationValues.URL + "Order/setOrder").params("set_type", this.set_type, new boolean[0])).params("token", ApplicationValues.token, new boolean[0])).params("order_id", this.order_id, new boolean[0])).params("type", this.type, new boolean[0])).params("type_ps", this.type_ps, new boolean[0])).params("city", this.city_id, new boolean[0])).params("address", this.addressStr, new boolean[0])).params("area", this.areaStr, new boolean[0])).params("room_num", this.room_num, new boolean[0])).params("money", this.moneyStr, new boolean[0])).params("style", this.styleStr, new boolean[0])).params("ps", this.psStr, new boolean[0])).addFileParams("img[]", this.imglist)).execute(new DialogCallback<Bean>(this) {
            private ImageBean imageBean;

            @Override
            public void onSuccess(Response<Bean> response) {
                Bean bean = response.body();
                // Only code 200 counts as success; any other code shows the server's msg and
                // leaves the screen and its data in place, so the user can press sure again.
                if (bean.code != 200) {
                    ToastUtil.show(bean.msg);
                    return;
                }
                EventBus.getDefault().post(new CloseFillEven());
                EventBus.getDefault().post(new ReleseProjectEven());
                VerifyInformationActivity.this.finish();
            }

            @Override
            public void onError(Response<Bean> response) {
                super.onError(response);
                ToastUtil.show(response.getException().getMessage());
            }
        });
    }

    /**
     * Confirmation dialog about agreeing to a price. On "sure" it opens EditextformationActivity.
     */
    public void dialog() {
        // Only the sure button of the dialog1 layout gets a listener here; it starts the next
        // screen first and dismisses the dialog afterwards.
        View dialogView = View.inflate(this, R.layout.dialog1, null);
        final MyDialog builder = new MyDialog(this, 0, 0, dialogView, R.style.DialogTheme);
        ((TextView) dialogView.findViewById(R.id.text)).setText("同意价格后将不可更改，您请确定同意此价格？");
        dialogView.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VerifyInformationActivity.this.startActivity(new Intent(VerifyInformationActivity.this, EditextformationActivity.class).putExtra("order_id", VerifyInformationActivity.this.order_id));
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Lists the local photo files from imglist one per row in a vertical LinearLayoutManager.
     */
    private void img() {
        CommonAdapter<File> commonAdapter = new CommonAdapter<File>(this, R.layout.item_img, this.imglist) {
            @Override
            protected void convert(ViewHolder holder, File file, int position) {
                ImageView imageView = holder.getConvertView().findViewById(R.id.img);
                // Reads the file by position from imglist, the same list the adapter was built on,
                // so it matches the file argument.
                ImageLoader.bgWith(VerifyInformationActivity.this.imglist.get(position), imageView);
                imageView.setOnClickListener(v -> {
                    // ViewPagerFileActivity copies ApplicationValues.dataFile when it is created,
                    // so the shared list is cleared and refilled with this screen's files right
                    // before launching. The tapped position is handed along as the page to open.
                    ApplicationValues.dataFile.clear();
                    ApplicationValues.dataFile.addAll(VerifyInformationActivity.this.imglist);
                    UiHelp.startActivity(ViewPagerFileActivity.class, position);
                });
            }
        };
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(commonAdapter);
    }

    /**
     * Same list for image URLs: ApplicationValues.data is refilled from imalist, and
     * ViewPagerActivity is opened at the tapped position.
     */
    private void img(final ArrayList<String> imalist) {
        CommonAdapter adapter = new CommonAdapter<String>(this, R.layout.item_img, imalist) {
            @Override
            protected void convert(ViewHolder holder, String url, int position) {
                ImageView imageView = holder.getConvertView().findViewById(R.id.img);
                ImageLoader.bgWith(url, imageView);
                imageView.setOnClickListener(v -> {
                    ApplicationValues.data.clear();
                    ApplicationValues.data.addAll(imalist);
                    UiHelp.startActivity(ViewPagerActivity.class, position);
                });
            }
        };
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(adapter);
    }

    /**
     * Fetches the order by token and order_id through the Retrofit service and fills the same
     * views from the response. The refresh indicator is stopped on both response and failure.
     * Unlike initEventAndData, code "4" shows a fixed label rather than type_ps, and the address
     * is city_name followed directly by address.
     */
    private void see_http() {
        Http.getHttpService().orderInfo(ApplicationValues.token, this.order_id).enqueue(new Callback<OrderInfoBean>() {
            @Override
            public void onResponse(Call<OrderInfoBean> call, retrofit2.Response<OrderInfoBean> response) {
                VerifyInformationActivity.this.refreshLayout.finishRefresh();
                OrderInfoBean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                if (bean.getCode() == 200) {
                    if (bean.getData().getType().equals("1")) {
                        VerifyInformationActivity.this.type_tv.setText("房屋类型：毛坯房");
                    }
                    if (bean.getData().getType().equals("2")) {
                        VerifyInformationActivity.this.type_tv.setText("房屋类型：精装房");
                    }
                    if (bean.getData().getType().equals("3")) {
                        VerifyInformationActivity.this.type_tv.setText("房屋类型：翻新房");
                    }
                    if (bean.getData().getType().equals("4")) {
                        VerifyInformationActivity.this.type_tv.setText("房屋类型：其他");
                    }
                    VerifyInformationActivity.this.address.setText("房屋地址：" + bean.getData().getCity_name() + bean.getData().getAddress());
                    VerifyInformationActivity.this.area.setText("房屋面积：" + bean.getData().getArea());
                    // Same five-part room_num format as in initEventAndData, and the same
                    // exception when there are fewer parts.
                    String[] roomNums = bean.getData().getRoom_num().split(",");
                    for (String num : roomNums) {
                        VerifyInformationActivity.this.huxing.setText("房屋户型：" + roomNums[0] + "居室" + roomNums[1] + "厅" + roomNums[2] + "厨房" + roomNums[3] + "卫生间" + roomNums[4] + "阳台");
                    }
                    VerifyInformationActivity.this.money.setText("装修预算：" + bean.getData().getMoney());
                    VerifyInformationActivity.this.style.setText("装修风格：" + bean.getData().getStyle());
                    VerifyInformationActivity.this.ps.setText("备注：" + bean.getData().getPs());
                }
            }

            @Override
            public void onFailure(Call<OrderInfoBean> call, Throwable t) {
                VerifyInformationActivity.this.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Lets load-more trigger even when the content is shorter than the screen, then calls
     * autoRefresh so a refresh starts as soon as the listener is attached.
     */
    private void setSmartRefresh() {
        this.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            }
        });
        this.refreshLayout.autoRefresh();
    }
}
