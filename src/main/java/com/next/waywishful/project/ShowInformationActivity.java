/*
 * Shows an order's details in read-only form. On start it registers with EventBus, fills a
 * single-choice label row with ten fixed house-type labels and, when the launching intent's
 * set_type is "2", fetches the order named by order_id. The fetch callback turns the server's type
 * code into a label position, copies city, address, area, the five room counts, money, style and
 * notes into the bound views and into string fields, and passes the image URLs to img() for a
 * three-column grid. A WakongEvent adds a top margin to the constrain layout, and onDestroy
 * unregisters from EventBus.
 */
package com.next.waywishful.project;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.waywishful.R;
import com.next.waywishful.bean.ImageBean;
import com.next.waywishful.bean.OrderInfoBean;
import com.next.waywishful.bean.StyleBean;
import com.next.waywishful.evenbus.WakongEvent;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.ImageLoader;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.dialog.EasyProgressDialog;
import com.next.waywishful.utils.pictureselector.GridImageAdapter;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowInformationActivity extends BaseActivity {

    @BindView(R.id.constrain)
    LinearLayout constrain;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.stype_tv)
    TextView stype_tv;
    @BindView(R.id.type_ps)
    EditText type_ps;
    @BindView(R.id.city_name)
    TextView city_name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.jishi)
    TextView jishi;
    @BindView(R.id.keting)
    TextView keting;
    @BindView(R.id.cufang)
    TextView cufang;
    @BindView(R.id.wc)
    TextView wc;
    @BindView(R.id.yangtai)
    TextView yangtai;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.ps)
    TextView ps;
    @BindView(R.id.recyclerView_img)
    RecyclerView recyclerView_img;
    /**
     * Label order matters: see_http selects labels by position, so inserting or reordering entries
     * here shifts which server type code each label stands for.
     */
    private List<String> list_lable=new ArrayList<>();
    private List<String> stypelist=new ArrayList<>();
    private PopupWindow pop;

    private GridImageAdapter adapter;
    private int maxSelectNum = 9;
    private List<LocalMedia> selectList=new ArrayList<>();
    /**
     * Starts as "1" and is replaced by the server's type code when an order is loaded.
     */
    private String house_type="1";
    private ImageBean imageBean;
    private String city_id="";
    private String city="";
    private String province_id="";
    private String province="";
    private String set_type="";
    private String order_id="";
    private StyleBean styleBean;
    /**
     * The five room-count strings start at "0" and are replaced by the five parts of the server's
     * room_num field.
     */
    private String jishi_str="0";
    private String keting_str="0";
    private String cufang_str="0";
    private String wc_str="0";
    private String yangtai_str="0";
    private Gson gson=new Gson();
    /**
     * Created in initEventAndData before see_http runs, because see_http shows this dialog
     * straight away.
     */
    private EasyProgressDialog easyProgressDialog;
    private List<String> pathList;
    private List<String> list_huxing=new ArrayList<>();
    private CompositeDisposable compositeDisposable;
    private List<File> files=new ArrayList<>();
    private ArrayList<File> tempList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_information;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        // The isRegistered guard keeps a second call from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        easyProgressDialog=new EasyProgressDialog(this);
        // Only "2" triggers a server load; the "1" branch below does nothing, so for any other
        // value the form keeps its defaults.
        set_type=getIntent().getStringExtra("set_type");
        order_id=getIntent().getStringExtra("order_id");
        title.setText("填写资料");

        list_lable.add("毛坯房");
        list_lable.add("精装房");
        list_lable.add("翻新房");
        list_lable.add("办公室");
        list_lable.add("商铺");
        list_lable.add("场所");
        list_lable.add("宾馆");
        list_lable.add("酒店");
        list_lable.add("厂房");
        list_lable.add("其他");
        if(set_type.equals("2")){
            see_http();
        }
        if(set_type.equals("1")){

        }
        // setLabels runs after see_http is started, but enqueue only delivers its reply later on
        // the main thread, so the labels exist by the time the callback calls setSelects.
        labelsView.setLabels(list_lable, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
        labelsView.clearAllSelect();
        // SINGLE_IRREVOCABLY keeps exactly one label selected once chosen; the user can switch
        // labels but cannot clear the choice.
        labelsView.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.black})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black:
           finish();
                break;

        }
    }

    /**
     * Runs on the main thread because it changes layout params; setMargins takes pixels, so the 20
     * is not scaled by screen density.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WakongEvent event) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        constrain.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Binds each image URL to the item layout's rounded image and hides that layout's select
     * marker, so the grid only displays the images and offers no selection.
     */
    private void img(List<String> imglist) {
        final CommonAdapter commonAdapter = new CommonAdapter<String>(ShowInformationActivity.this, R.layout.item_mycollection, imglist) {
            @Override
            protected void convert(ViewHolder viewHolder, final String item, int i) {
                RoundedImageView roundedImageView = viewHolder.getConvertView().findViewById(R.id.img);
                ImageLoader.bgWith(imglist.get(i), roundedImageView);
                ImageView select = viewHolder.getConvertView().findViewById(R.id.select);
                select.setVisibility(View.GONE);
            }
        };
        recyclerView_img.setLayoutManager(new GridLayoutManager(ShowInformationActivity.this, 3));
        recyclerView_img.setAdapter(commonAdapter);
    }
    /**
     * Shows the progress dialog, then dismisses it on both success and failure, so the dialog
     * never stays up after the request ends.
     */
    private void see_http(){
        easyProgressDialog.showProgressDlg(R.string.loading);
        Http.getHttpService().orderInfo(ApplicationValues.token,
                order_id).enqueue(new Callback<OrderInfoBean>() {
            @Override
            public void onResponse(Call<OrderInfoBean> call, Response<OrderInfoBean> response) {
                easyProgressDialog.dismissProgressDlg();
                OrderInfoBean bean=response.body();
                Logger.json(Instance.gson.toJson(bean));
                // Only code 200 fills the form; any other code leaves every view at its default.
                if(bean.getCode()==200){
                    // Server codes map to label positions: 1, 2, 3 go to 0, 1, 2; 5 through 10 go
                    // to 3 through 8; 4 goes to the last label, 9. For example, type "5" selects
                    // position 3, and "4" selects position 9.
                    if(bean.getData().getType().equals("1")){
                        labelsView.setSelects(0);
                    }
                    if(bean.getData().getType().equals("2")){
                        labelsView.setSelects(1);
                    }
                    if(bean.getData().getType().equals("3")){
                        labelsView.setSelects(2);
                    }
                    if(bean.getData().getType().equals("5")){
                        labelsView.setSelects(3);
                    }
                    if(bean.getData().getType().equals("6")){
                        labelsView.setSelects(4);
                    }
                    if(bean.getData().getType().equals("7")){
                        labelsView.setSelects(5);
                    }
                    if(bean.getData().getType().equals("8")){
                        labelsView.setSelects(6);
                    }
                    if(bean.getData().getType().equals("9")){
                        labelsView.setSelects(7);
                    }
                    if(bean.getData().getType().equals("10")){
                        labelsView.setSelects(8);
                    }
                    if(bean.getData().getType().equals("4")){
                        labelsView.setSelects(9);
                    }
                    city=bean.getData().getCity_name();
                    // Appending "" turns the server city value into a String whatever its type.
                    city_id=bean.getData().getCity()+"";
                    house_type=bean.getData().getType()+"";
                    type_ps.setText(bean.getData().getType_ps()+"");
                    city_name.setText(bean.getData().getCity_name()+"");
                    address.setText(bean.getData().getAddress()+"");
                    area.setText(bean.getData().getArea()+"");
                    // Expects at least five comma-separated counts in order jishi, keting, cufang,
                    // wc, yangtai. For example, "3,2,1,2,1" sets jishi to "3" and yangtai to "1".
                    String[] roomNums=bean.getData().getRoom_num().split(",");
                    for (String s:roomNums){
                        jishi.setText(roomNums[0]);
                        jishi_str=roomNums[0];
                        keting.setText(roomNums[1]);
                        keting_str=roomNums[1];
                        cufang.setText(roomNums[2]);
                        cufang_str=roomNums[2];
                        wc.setText(roomNums[3]);
                        wc_str=roomNums[3];
                        yangtai.setText(roomNums[4]);
                        yangtai_str=roomNums[4];
                    }
                    money.setText(bean.getData().getMoney()+"");
                    stype_tv.setText(bean.getData().getStyle()+"");
                    ps.setText(bean.getData().getPs()+"");
                            // The image list is handed over as returned, and img() builds a new
                            // adapter on each load.
                            img(bean.getData().getImg());
                }

            }

            @Override
            public void onFailure(Call<OrderInfoBean> call, Throwable t) {
                // On a network failure it only hides the dialog, and the form keeps its defaults.
                easyProgressDialog.dismissProgressDlg();
            }
        });

    }
}
