/*
 * Collects a renovation request (house type, city, address, area, budget, style, room counts,
 * notes and up to nine photos) and hands it to VerifyInformationActivity as Intent extras. The
 * extra set_type chooses the mode. With "1" the form starts blank with a photo picker. With "2"
 * see_http first loads a stored order and turns its image URLs into selectList entries marked with
 * the mime type "http". A non-empty start_status makes the text fields read-only and blocks city
 * and style picking. When pictures exist, sure runs LoadGif to download the "http" entries and, if
 * there are local picks, compreFile to compress them, then merges both into files before up_http
 * validates and submits.
 */
package com.next.waywishful.project;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.waywishful.R;
import com.next.waywishful.bean.CityEven;
import com.next.waywishful.bean.HomeBean;
import com.next.waywishful.bean.ImageBean;
import com.next.waywishful.bean.OrderInfoBean;
import com.next.waywishful.bean.StyleBean;
import com.next.waywishful.evenbus.CloseFillEven;
import com.next.waywishful.evenbus.WakongEvent;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.ImageLoader;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.MyUtils;
import com.next.waywishful.utils.RecyclerItemClickListener;
import com.next.waywishful.utils.StringUtils;
import com.next.waywishful.utils.dialog.EasyProgressDialog;
import com.next.waywishful.utils.dialog.MyDialogBottom;
import com.next.waywishful.utils.pictureselector.FullyGridLayoutManager;
import com.next.waywishful.utils.pictureselector.GridImageAdapter;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FillInformationActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.constrain)
    LinearLayout constrain;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.stype_tv)
    TextView stype_tv;
    @BindView(R.id.area)
    EditText area;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.city_name)
    TextView city_name;
    @BindView(R.id.recycler_details)
    RecyclerView recycler_details;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.jishi)
    EditText jishi;
    @BindView(R.id.keting)
    EditText keting;
    @BindView(R.id.cufang)
    EditText cufang;
    @BindView(R.id.wc)
    EditText wc;
    @BindView(R.id.yangtai)
    EditText yangtai;
    @BindView(R.id.ps)
    EditText ps;
    @BindView(R.id.type_ps)
    EditText type_ps;
    @BindView(R.id.recyclerView_img)
    RecyclerView recyclerView_img;

    /**
     * Label texts in display order. A tapped label's index is turned into a house_type code by the
     * label click listener, and see_http maps codes back to these indexes, so reordering this list
     * breaks both mappings.
     */
    private List<String> list_lable = new ArrayList<>();
    private List<String> stypelist = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * Upper bound for pictures. initWidget passes it to the adapter, and the album option in
     * showPop overwrites it with the remaining room, 9 minus the current count.
     */
    private int maxSelectNum = 9;
    /**
     * Every picture shown in the grid. Server images from see_http carry the mime type "http" as a
     * marker, and local picks come from onActivityResult. Its size decides whether sure goes
     * through LoadGif.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private PopupWindow pop;
    /**
     * Paths of local picks only, rebuilt from selectList after each picker result. It stays null
     * until the first result, and a null or empty list makes LoadGif skip compression.
     */
    private List<String> pathList;
    /**
     * house_type holds the server's type code and is "1" by default, even before a label is
     * tapped; "4" stands for the last label and requires a typed description. city_id stays empty
     * until a city is chosen or loaded, and up_http rejects it while empty.
     */
    private String house_type = "1", city_id = "", city = "", province_id = "", province = "", set_type = "", order_id = "";
    private StyleBean styleBean;
    /**
     * Room counts joined into room_num; up_http resets each one to "0" when its field is empty.
     */
    private String jishi_str = "0", keting_str = "0", cufang_str = "0", wc_str = "0", yangtai_str = "0";
    private EasyProgressDialog easyProgressDialog;
    private Gson gson = new Gson();
    private List<String> list_huxing = new ArrayList<>();
    /**
     * Files handed over by up_http: compressed local picks first, then downloaded server images.
     */
    private List<File> files = new ArrayList<>();
    private CompositeDisposable compositeDisposable;
    private ImageBean imageBean;
    private String start_status;
    private ArrayList<String> imglist = new ArrayList<>();
    /**
     * Server images downloaded by LoadGif on a background thread. It is emptied once merged into
     * files, or when compression fails.
     */
    private ArrayList<File> tempList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fill_information;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        // EventBus refuses to register the same subscriber twice, so the check keeps a repeated
        // call from throwing. The subscriptions receive CityEven, CloseFillEven and WakongEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        easyProgressDialog = new EasyProgressDialog(FillInformationActivity.this);
        set_type = getIntent().getStringExtra("set_type");
        order_id = getIntent().getStringExtra("order_id");
        start_status = getIntent().getStringExtra("start_status");
        // An empty start_status means the order can still be edited. Any other value locks the
        // text fields here, and onClick then also ignores the city and style rows.
        if (StringUtils.isEmpty(start_status)) {
            type_ps.setEnabled(true);
            address.setEnabled(true);
            area.setEnabled(true);
            jishi.setEnabled(true);
            keting.setEnabled(true);
            cufang.setEnabled(true);
            wc.setEnabled(true);
            yangtai.setEnabled(true);
            money.setEnabled(true);
            ps.setEnabled(true);

        } else {
            Log.e("print", "start_status" + start_status);

            type_ps.setEnabled(false);
            address.setEnabled(false);
            area.setEnabled(false);
            jishi.setEnabled(false);
            keting.setEnabled(false);
            cufang.setEnabled(false);
            wc.setEnabled(false);
            yangtai.setEnabled(false);
            money.setEnabled(false);
            ps.setEnabled(false);

        }
        title.setText("填写资料");
        //添加数据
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
        // Mode "2" loads the stored order asynchronously, and its callback selects the label and
        // calls initWidget once the data arrives. Mode "1" builds the empty picker at once and
        // hides recyclerView_img.
        if (set_type.equals("2")) {
            see_http();

        }
        if (set_type.equals("1")) {
            initWidget();
            recyclerView_img.setVisibility(View.GONE);
        }
        labelsView.setLabels(list_lable, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Maps the label index to a type code. Indexes 0..2 give "1".."3", indexes 3..8
                // skip "4" and give "5".."10", and index 9 becomes "4". For example, index 5 gives
                // 5+1=6, which is at least 4, so the code becomes 5+2 = "7".
                house_type = position + 1 + "";
                if (house_type.equals("10")) {
                    house_type = "4";
                } else if (Integer.parseInt(house_type) >= 4) {
                    house_type = position + 2 + "";
                }
                // Only code "4" lets the user type a description. Other types copy the label text
                // into type_ps, so up_http always has one to send.
                if (house_type.equals("4")) {
                    type_ps.setEnabled(true);
                    type_ps.setText("");
                } else {
                    type_ps.setEnabled(false);
                    type_ps.setText(data.toString());
                }

            }
        });
        // Starts with nothing highlighted. SINGLE_IRREVOCABLY allows one label at a time, and
        // tapping the chosen label does not clear it.
        labelsView.clearAllSelect();
        labelsView.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WakongEvent event) {
        //在这里处理事件
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Adds a 20-pixel top margin to constrain. The new params replace the old ones, with full
        // width and wrapped height.
        params.setMargins(0, 20, 0, 0);
        constrain.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {

        // Paired with the registration in initEventAndData; without it, the bus would keep a
        // reference to the destroyed activity and keep delivering events to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Fills recyclerView_img with imglist in a three-column grid, loading each URL with
     * ImageLoader and hiding the item layout's selection mark.
     */
    private void img() {
        CommonAdapter adapter = new CommonAdapter<String>(this, R.layout.item_mycollection, imglist) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                RoundedImageView imageView = holder.getConvertView().findViewById(R.id.img);
                ImageLoader.bgWith(imglist.get(position), imageView);
                ImageView select = holder.getConvertView().findViewById(R.id.select);
                select.setVisibility(View.GONE);
            }
        };
        recyclerView_img.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_img.setAdapter(adapter);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.black, R.id.city_linear, R.id.stype, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.city_linear:
                // CityActivity reports the choice back through a CityEven event, not through an
                // activity result.
                if (StringUtils.isEmpty(start_status)) {
                    startActivity(new Intent(this, CityActivity.class));
                }
                break;
            case R.id.stype:
                if (StringUtils.isEmpty(start_status)) {
                    // Cleared before the request because httpstype appends to stypelist; without
                    // this, every tap would repeat the styles in the dialog.
                    stypelist.clear();
                    httpstype();
                }
                break;
            case R.id.sure:
                // Any picture, local or from the server, goes through LoadGif before submitting.
                // With none, up_http runs directly and no images are sent.
                if (selectList.size() > 0) {
                    new LoadGif().execute(selectList);
                } else {
                    up_http();
                }
                break;
        }
    }

    /**
     * Runs when the user confirms and has images selected. Entries whose picture type is "http"
     * came from the server in see_http and are downloaded to local files here, off the main
     * thread. Local picks are compressed afterwards. The progress dialog shown here is dismissed
     * in up_http, or when compression fails.
     */
    class LoadGif extends AsyncTask<List<LocalMedia>, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            easyProgressDialog.showProgressDlg("图片压缩中...");
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.N)
        protected Void doInBackground(List<LocalMedia>... lists) {
            // Reads the selectList field rather than the passed list; onClick passes that same
            // object. Only "http" entries are downloaded here, and local picks are left for
            // compreFile.
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).getMimeType().equals("http")) {
                    Bitmap bitmap = MyUtils.returnBitMap(selectList.get(i).getPath());
                    File saveImage = MyUtils.saveImageToGallery(bitmap);
                    tempList.add(saveImage);
                }
            }
            return null;
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            // Without local picks there is nothing to compress, so files is rebuilt from the
            // downloads alone. Otherwise compreFile merges tempList after compressing.
            if (pathList == null || pathList.size() == 0) {
                files.clear();
                for (int i = 0; i < tempList.size(); i++) {
                    File file = tempList.get(i);
                    files.add(file);
                    Log.d("压缩", "accept: " + file.getPath());
                }
                tempList.clear();
                up_http();
            } else {
                compreFile();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CityEven even) {
        // Stores the picked city and province. up_http later sends the city and province names and
        // city_id, and the label shows the province and city names separated by a space.
        city_id = even.city_id;
        city = even.city_name;
        province_id = even.province_id;
        province = even.province_name;
        city_name.setText(even.province_name + " " + even.city_name);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CloseFillEven even) {
        // Closes the form when CloseFillEven is posted on the bus.
        finish();
    }

    /**
     * Shows the styles fetched by httpstype in a bottom dialog. Tapping a row writes its text into
     * stype_tv, which up_http checks later, and closes the dialog.
     */
    public void stype() {
        View view = View.inflate(this, R.layout.stype_dialog, null);
        MyDialogBottom builder = new MyDialogBottom(this, 0, 0, view, R.style.DialogTheme);
        RecyclerView recyclerView = builder.findViewById(R.id.recyclerView);
        CommonAdapter adapter = new CommonAdapter<String>(FillInformationActivity.this, R.layout.item_stype, stypelist) {
            @Override
            protected void convert(ViewHolder holder, String s, final int position) {
                holder.setText(R.id.text, stypelist.get(position));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                stype_tv.setText(stypelist.get(position));
                builder.dismiss();
            }
        }));
        builder.show();

    }

    /**
     * Validates the form in a fixed order and shows the first missing item as a toast, then opens
     * VerifyInformationActivity with the values as extras. No request is made here.
     */
    private void up_http() {
        // Closes the dialog opened by LoadGif, also when a check below stops the submit. When no
        // images are selected, up_http is called directly and this dismiss is harmless.
        easyProgressDialog.dismissProgressDlg();
        // The description is mandatory only for code "4"; other codes get it from the label text.
        if (house_type.equals("4")) {
            if (type_ps.getText().toString().equals("")) {
                ToastUtil.show("请描述房屋类型");
                return;
            }
        }
        if (city_id.equals("")) {
            ToastUtil.show("请选择城市");
            return;
        }
        if (address.getText().toString().equals("")) {
            ToastUtil.show("请输入详细地址");
            return;
        }
        if (area.getText().toString().equals("")) {
            ToastUtil.show("请输入房屋面积");
            return;
        }
        if (money.getText().toString().equals("")) {
            ToastUtil.show("请输入房屋预算");
            return;
        }
        // A style counts as chosen once stype_tv no longer shows this exact prompt. stype()
        // replaces the prompt on an item tap, and see_http sets it from the order.
        if (stype_tv.getText().toString().equals("点击选择您需要的风格")) {
            ToastUtil.show("请选择装修风格");
            return;
        }
        // Empty room fields default to "0", so room_num always has five parts. For example, jishi
        // "3", keting empty, cufang "1", wc "2" and yangtai empty give "3,0,1,2,0", the same
        // format that see_http splits.
        if (jishi.getText().toString().equals("")) {
            jishi_str = "0";
        } else {
            jishi_str = jishi.getText().toString();
        }

        if (keting.getText().toString().equals("")) {
            keting_str = "0";
        } else {
            keting_str = keting.getText().toString();
        }
        if (cufang.getText().toString().equals("")) {
            cufang_str = "0";
        } else {
            cufang_str = cufang.getText().toString();
        }
        if (wc.getText().toString().equals("")) {
            wc_str = "0";
        } else {
            wc_str = wc.getText().toString();
        }
        if (yangtai.getText().toString().equals("")) {
            yangtai_str = "0";
        } else {
            yangtai_str = yangtai.getText().toString();
        }
        // imageBean is built only when LoadGif or compreFile has prepared files.
        if (files != null && files.size() > 0) {
            imageBean = new ImageBean();
            imageBean.setImgFile(files);
        }
        // Both branches send the same extras and differ only in their order. set_type is sent
        // under both "set_type" and "setType".
        if (set_type.equals("1")) {
            startActivity(new Intent(this, VerifyInformationActivity.class).putExtra("set_type", set_type)
                    .putExtra("type", house_type)
                    .putExtra("order_id", order_id)
                    .putExtra("setType", set_type)
                    .putExtra("type_ps", type_ps.getText().toString())
                    .putExtra("province", province)
                    .putExtra("city", city)
                    .putExtra("city_id", city_id)
                    .putExtra("address", address.getText().toString())
                    .putExtra("area", area.getText().toString())
                    .putExtra("money", money.getText().toString())
                    .putExtra("style", stype_tv.getText().toString())
                    .putExtra("ps", ps.getText().toString())
                    .putExtra("img[]", imageBean)
                    .putExtra("room_num", jishi_str + "," + keting_str + "," + cufang_str + "," + wc_str + "," + yangtai_str));
        } else {
            startActivity(new Intent(this, VerifyInformationActivity.class)
                    .putExtra("set_type", set_type)
                    .putExtra("type", house_type)
                    .putExtra("setType", set_type)
                    .putExtra("order_id", order_id)
                    .putExtra("type_ps", type_ps.getText().toString())
                    .putExtra("province", province)
                    .putExtra("city", city)
                    .putExtra("city_id", city_id)
                    .putExtra("address", address.getText().toString())
                    .putExtra("area", area.getText().toString())
                    .putExtra("money", money.getText().toString())
                    .putExtra("style", stype_tv.getText().toString())
                    .putExtra("ps", ps.getText().toString())
                    .putExtra("img[]", imageBean)
                    .putExtra("room_num", jishi_str + "," + keting_str + "," + cufang_str + "," + wc_str + "," + yangtai_str));
        }
        // Emptied after launching so the next submit starts from a fresh list. LoadGif or
        // compreFile refills it each time.
        files.clear();


    }

    /**
     * Binds selectList to the three-column picker grid. The adapter gets the same list object, so
     * it must be created after see_http has added the server images, as that callback does.
     */
    private void initWidget() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycler_details.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler_details.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A tap opens the library preview that matches the picture's media type; the size
                // check avoids reading from an empty list.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(FillInformationActivity.this).externalPicturePreview(position, selectList, 0);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(FillInformationActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(FillInformationActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * The grid's add tile opens the album or camera chooser.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showPop();
        }
    };

    private void showPop() {
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancle = bottomView.findViewById(R.id.tv_cancel);
        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so touches outside can dismiss the popup. The window is
        // dimmed to half opacity while the popup is open and restored in the dismiss listener.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        //设置Pop销毁动画
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        ///在底部显示
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album://从相册选择
                        // Limits the album to the room left. For example, 4 pictures already
                        // chosen allow 5 more, and at 9 only a toast appears. The camera option
                        // does not apply this count.
                        maxSelectNum = 9 - selectList.size();
                        if (maxSelectNum < 1) {
                            ToastUtil.show("最多可选择9张图片");
                        } else {
                            PictureSelector.create(FillInformationActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(maxSelectNum)
                                    .minSelectNum(1)
                                    .imageSpanCount(3)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }

                        break;
                    case R.id.tv_camera://打开相机
                        PictureSelector.create(FillInformationActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.tv_cancel://取消
                        break;
                }
                // Every option, including cancel, closes the popup.
                closePopupWindow();
            }
        };
        mAlbum.setOnClickListener(clickListener);
        mCamera.setOnClickListener(clickListener);
        mCancle.setOnClickListener(clickListener);
    }

    /**
     * 关闭PopupWindow
     */
    public void closePopupWindow() {
        // Clearing pop makes the next showPop build a new popup.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    // 处理图片结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended to selectList, so repeated picks accumulate. pathList is
        // then rebuilt from every non-"http" entry, so it covers all local picks, not just the
        // latest batch.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < list.size(); i++) {
                    String path = list.get(i).getPath();
                    selectList.add(list.get(i));
                }
                recyclerView_img.setVisibility(View.GONE);
                pathList = new ArrayList<>();
                for (int c = 0; c < selectList.size(); c++) {
                    String pictureType = selectList.get(c).getMimeType();
                    if (!pictureType.equals("http")) {
                        String path = selectList.get(c).getPath();
                        pathList.add(path);
                    }

                }
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
                Log.e("图片", "" + selectList.size());

            }
        }


    }

    //压缩
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void compreFile() {
        // Compression runs on the io scheduler and the result is delivered on the main thread.
        // Each call creates a new CompositeDisposable.
        compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(Flowable
                .just(pathList)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(@io.reactivex.annotations.NonNull List<String> strings) throws Exception {
                        // Luban 2.7.3 compresses LocalMedia (it reads their mime type), not bare paths
                        List<LocalMedia> local = new ArrayList<>();
                        // Keeps only the selectList entries whose path is in pathList, so server
                        // images never reach Luban. Each result uses the compressed path when
                        // Luban compressed the file, and the original path otherwise.
                        for (LocalMedia media : selectList) {
                            if (strings.contains(media.getPath())) local.add(media);
                        }
                        List<File> compressed = new ArrayList<>();
                        for (LocalMedia media : Luban.with(FillInformationActivity.this).setTargetDir(getPath()).loadMediaData(local).get()) {
                            compressed.add(new File(media.isCompressed() ? media.getCompressPath() : media.getPath()));
                        }
                        return compressed;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        easyProgressDialog.dismissProgressDlg();
                        tempList.clear();
                        ToastUtil.show("图片压缩失败");
                    }
                })
                .onErrorResumeNext(Flowable.<List<File>>empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull List<File> tempFiles) {
                        // files takes the compressed list object itself, and the downloaded server
                        // images are appended after the local ones.
                        files = tempFiles;
                        for (int i = 0; i < tempList.size(); i++) {
                            File file = tempList.get(i);
                            files.add(file);
                            Log.d("压缩", "accept: " + file.getPath());
                        }
                        tempList.clear();
                        up_http();
                    }
                }));

    }

    //路径
    public static String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    //获取风格接口
    private void httpstype() {
        // The loading dialog closes in both callbacks. Styles are appended and the dialog opens
        // only for code 200 with a non-null style list; otherwise nothing is shown.
        easyProgressDialog.showProgressDlg(R.string.loading);
        Http.getHttpService().index(ApplicationValues.token).enqueue(new Callback<HomeBean>() {
            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                easyProgressDialog.dismissProgressDlg();
                HomeBean body = response.body();
                Logger.json(Instance.gson.toJson(body));
                if (body.code == 200) {
                    if (body.data.style != null) {
                        for (String bean : body.data.style) {
                            stypelist.add(bean);
                        }
                        stype();
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                easyProgressDialog.dismissProgressDlg();
            }
        });
    }

    //订单资料详情
    private void see_http() {
        // Fills the form from the stored order. The type code is mapped back to a label index with
        // the inverse of the label click mapping; for example, "7" selects index 5 and "4" selects
        // index 9.
        easyProgressDialog.showProgressDlg(R.string.loading);
        Http.getHttpService().orderInfo(ApplicationValues.token, order_id).enqueue(new Callback<OrderInfoBean>() {
            @Override
            public void onResponse(Call<OrderInfoBean> call, Response<OrderInfoBean> response) {
                easyProgressDialog.dismissProgressDlg();
                OrderInfoBean body = response.body();
                Logger.json(Instance.gson.toJson(body));
                if (body.getCode() == 200) {
                    if (body.getData().getType().equals("1")) {
                        labelsView.setSelects(0);
                    }
                    if (body.getData().getType().equals("2")) {
                        labelsView.setSelects(1);
                    }
                    if (body.getData().getType().equals("3")) {
                        labelsView.setSelects(2);
                    }
                    if (body.getData().getType().equals("5")) {
                        labelsView.setSelects(3);
                    }
                    if (body.getData().getType().equals("6")) {
                        labelsView.setSelects(4);
                    }
                    if (body.getData().getType().equals("7")) {
                        labelsView.setSelects(5);
                    }
                    if (body.getData().getType().equals("8")) {
                        labelsView.setSelects(6);
                    }
                    if (body.getData().getType().equals("9")) {
                        labelsView.setSelects(7);
                    }
                    if (body.getData().getType().equals("10")) {
                        labelsView.setSelects(8);
                    }
                    if (body.getData().getType().equals("4")) {
                        labelsView.setSelects(9);
                    }
                    // house_type is also set directly from the server code, alongside selecting
                    // the label.
                    city = body.getData().getCity_name();
                    city_id = body.getData().getCity() + "";
                    house_type = body.getData().getType() + "";
                    type_ps.setText(body.getData().getType_ps() + "");
                    city_name.setText(body.getData().getCity_name() + "");
                    address.setText(body.getData().getAddress() + "");
                    area.setText(body.getData().getArea() + "");
                    // room_num must hold at least five comma-separated values, such as
                    // "3,1,1,2,1"; fewer raise ArrayIndexOutOfBoundsException. Each loop pass
                    // writes the same five indexes, so the outcome equals a single pass.
                    String[] split = body.getData().getRoom_num().split(",");
                    for (int i = 0; i < split.length; i++) {
                        jishi.setText(split[0]);
                        jishi_str = split[0];
                        keting.setText(split[1]);
                        keting_str = split[1];
                        cufang.setText(split[2]);
                        cufang_str = split[2];
                        wc.setText(split[3]);
                        wc_str = split[3];
                        yangtai.setText(split[4]);
                        yangtai_str = split[4];
                    }
                    money.setText(body.getData().getMoney() + "");
                    stype_tv.setText(body.getData().getStyle() + "");
                    ps.setText(body.getData().getPs() + "");
                    // Server images become LocalMedia entries with the marker mime type "http" and
                    // their URL as path. LoadGif therefore downloads them, and onActivityResult
                    // keeps them out of pathList.
                    if (body.getData().getImg().size() > 0) {
                        for (String image : body.getData().getImg()) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setMimeType("http");
                            localMedia.setPath(image);
                            selectList.add(localMedia);
                        }
                    }
                    // The grid is created only now, once selectList holds the server images.
                    initWidget();
                }

            }

            @Override
            public void onFailure(Call<OrderInfoBean> call, Throwable t) {
                easyProgressDialog.dismissProgressDlg();
            }
        });
    }
}
