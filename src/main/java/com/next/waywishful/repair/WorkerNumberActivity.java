/*
 * Shows one service worker's profile and lets the user call them. The worker id comes from the
 * launching intent. requestData sends it with the stored token, and showData fills the texts, the
 * avatar, the photo and up to three qualification images, then builds the comment list. Tapping an
 * image replaces the shared ApplicationValues.data list with that image's URL and opens
 * ViewPagerActivity. The call button checks the CALL_PHONE permission, then dials the number that
 * showData saved in workerphone.
 */
package com.next.waywishful.repair;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.waywishful.R;
import com.next.waywishful.bean.WorkerInfo;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.project.ViewPagerActivity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.ImageLoader;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.UiHelp;
import com.next.waywishful.utils.dialog.EasyProgressDialog;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkerNumberActivity extends BaseActivity {

    @BindView(R.id.tv_workernum)
    TextView tv_workernum;
    @BindView(R.id.iv_header)
    RoundedImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_project)
    TextView tv_project;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_worker_img)
    ImageView iv_worker_img;
    @BindView(R.id.iv_qualifications_img)
    ImageView iv_qualifications_img;
    @BindView(R.id.iv_img3)
    ImageView iv_img3;
    @BindView(R.id.iv_img4)
    ImageView iv_img4;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_connect_worker)
    Button bt_connect_worker;
    @BindView(R.id.llo_img1)
    LinearLayout llo_img1;
    @BindView(R.id.llo_img2)
    LinearLayout llo_img2;
    @BindView(R.id.llo_img3)
    LinearLayout llo_img3;

    private List<String> list = new ArrayList<>();

    /**
     * Created in initEventAndData; requestData shows it at once and needs it set first.
     */
    private EasyProgressDialog easyProgressDialog;
    /**
     * Worker id from the intent; 0 when the extra is absent. It is sent as text to the server and
     * passed on to the comment list.
     */
    private int id = 0;
    /**
     * Stays empty until a successful response reaches showData; until then takePhone would build
     * the URI "tel:" with no number.
     */
    private String workerphone = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worknumber;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // getIntExtra falls back to 0, so a missing extra requests worker "0".
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initEventAndData() {
        easyProgressDialog = new EasyProgressDialog(this);
        // The dialog must exist before this call, because requestData shows it straight away.
        requestData();
    }

    @OnClick({R.id.back, R.id.bt_connect_worker, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_connect_worker:
                connectWorker();
                break;
            case R.id.tv_more:
                // The comment list gets the same worker id that this screen loaded.
                startActivity(new Intent(this, CommentlistActivity.class).putExtra("id", id));
                break;
        }
    }

    public void requestData() {
        easyProgressDialog.showProgressDlg(R.string.loading);
        // The int id is turned into a string by appending "". Retrofit on Android runs these
        // callbacks on the main thread, so views can be changed directly.
        Http.getHttpService().GetWorkInfo(ApplicationValues.token, id + "").enqueue(new Callback<WorkerInfo>() {
            @Override
            public void onResponse(Call<WorkerInfo> call, final Response<WorkerInfo> response) {
                // 页面已关闭（加载中按了返回）：不再显示，Glide 不能给已销毁的页面加载图片
                if (isDestroyed()) return;
                WorkerInfo workerInfo = response.body();
                Logger.json(Instance.gson.toJson(workerInfo));
                // 200 means success. 99 sends the user to the login screen and closes this one.
                // Any other code shows the server message; appending "" turns a null message into
                // the text "null".
                if (workerInfo.getCode() == 200) {
                    showData(workerInfo.getData());
                } else if (response.body().getCode() == 99) {
                    startActivity(new Intent(WorkerNumberActivity.this, LoginActvity.class));
                    finish();
                } else {
                    ToastUtil.show(workerInfo.getMsg() + "");
                }
                // The dialog is closed on every response path of an open screen and in onFailure,
                // so it never stays on screen.
                easyProgressDialog.dismissProgressDlg();
            }

            @Override
            public void onFailure(Call<WorkerInfo> call, Throwable t) {
                // A network failure only hides the dialog; no message is shown and the views keep
                // their layout defaults.
                easyProgressDialog.dismissProgressDlg();
            }
        });
    }

    private void showData(final WorkerInfo.DataBean data) {
        // Saved so takePhone can dial the worker later.
        workerphone = data.getDetail().getMobile();
        tv_workernum.setText("服务人员编号：" + data.getDetail().getNumber());
        Glide.with(this).load(data.getDetail().getImg()).into(iv_header);
        tv_name.setText(data.getDetail().getReal_name());
        tv_project.setText("擅长项目：" + data.getDetail().getReal_project());
        tv_phone.setText(data.getDetail().getMobile());
        Glide.with(this).load(data.getDetail().getReal_person()).into(iv_worker_img);

        // The three rows use different hidden states: rows 1 and 3 become INVISIBLE and keep their
        // space, while row 2 becomes GONE and collapses. For example, with 2 images rows 1 and 2
        // show and row 3 stays as blank space; with 0 images row 2 collapses between two blank
        // rows.
        if (data.getDetail().getReal_profess().size() > 0) {
            llo_img1.setVisibility(View.VISIBLE);
        } else {
            llo_img1.setVisibility(View.INVISIBLE);
        }
        if (data.getDetail().getReal_profess().size() > 1) {
            llo_img2.setVisibility(View.VISIBLE);
        } else {
            llo_img2.setVisibility(View.GONE);
        }
        if (data.getDetail().getReal_profess().size() > 2) {
            llo_img3.setVisibility(View.VISIBLE);
        } else {
            llo_img3.setVisibility(View.INVISIBLE);
        }

        // Each load is guarded by the list size, so only indexes that exist are read; with 1 image
        // only iv_qualifications_img gets a picture.
        if (data.getDetail().getReal_profess().size() > 0)
            Glide.with(this).load(data.getDetail().getReal_profess().get(0)).into(iv_qualifications_img);
        if (data.getDetail().getReal_profess().size() > 1)
            Glide.with(this).load(data.getDetail().getReal_profess().get(1)).into(iv_img3);
        if (data.getDetail().getReal_profess().size() > 2)
            Glide.with(this).load(data.getDetail().getReal_profess().get(2)).into(iv_img4);

        // Each tap clears the shared list first, so the viewer receives exactly one URL. The
        // second argument passed to UiHelp.startActivity is 0, 0, 1 and 2 for the four images in
        // turn.
        iv_worker_img.setOnClickListener(v -> {
            ApplicationValues.data.clear();
            ApplicationValues.data.add(data.getDetail().getReal_person());
            UiHelp.startActivity(ViewPagerActivity.class, 0);
        });
        iv_qualifications_img.setOnClickListener(v -> {
            ApplicationValues.data.clear();
            ApplicationValues.data.add(data.getDetail().getReal_profess().get(0));
            UiHelp.startActivity(ViewPagerActivity.class, 0);
        });
        iv_img3.setOnClickListener(v -> {
            ApplicationValues.data.clear();
            ApplicationValues.data.add(data.getDetail().getReal_profess().get(1));
            UiHelp.startActivity(ViewPagerActivity.class, 1);
        });
        iv_img4.setOnClickListener(v -> {
            ApplicationValues.data.clear();
            ApplicationValues.data.add(data.getDetail().getReal_profess().get(2));
            UiHelp.startActivity(ViewPagerActivity.class, 2);
        });

        // The rows come straight from data.getComment(). Each row shows "评分:" followed by the star
        // value, the name, the content and the avatar.
        CommonAdapter adapter = new CommonAdapter<WorkerInfo.DataBean.CommentBean>(this, R.layout.item_comment, data.getComment()) {

            @Override
            protected void convert(ViewHolder holder, WorkerInfo.DataBean.CommentBean item, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_score)).setText("评分:" + item.getStar());
                ((TextView) holder.itemView.findViewById(R.id.tv_comment_name)).setText(item.getName());
                ((TextView) holder.itemView.findViewById(R.id.tv_comment)).setText(item.getContent());
                // The activity is the Glide context, so row image loads follow this screen's
                // lifecycle.
                Glide.with(WorkerNumberActivity.this).load(item.getImg()).into((ImageView) holder.itemView.findViewById(R.id.iv_header));
            }
        };

        // Nested scrolling is turned off and rows stack vertically; the adapter is set last, after
        // the layout manager.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 点击大图
     */
    private void ShowImage(String path) {
        // Builds a dialog sized to the screen that shows one image; tapping the image closes it.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The transparent background leaves only the image visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // The window size is set after show(), using the display size from getSize; on a 1080x1920
        // display the dialog window becomes 1080x1920.
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = outSize.x;
        layoutParams.height = outSize.y;
        window.setAttributes(layoutParams);
        // The content view is set on the window itself, so the image view is found through
        // window.findViewById.
        window.setContentView(R.layout.dialog_layout);
        ImageView iv_img = window.findViewById(R.id.iv_img);
        ImageLoader.bgWith(path, iv_img);
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns a new ImageView whose image ImageLoader.bgWith loads from path; no layout params are
     * set.
     */
    private ImageView getView(String path) {
        ImageView imageView = new ImageView(this);
        ImageLoader.bgWith(path, imageView);
        return imageView;
    }

    /**
     * 联系服务人员
     */
    private void connectWorker() {
        // Without CALL_PHONE this only asks for it with request code 1 and places no call; with
        // the permission it dials at once.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // 权限还没有授予，需要在这里写申请权限的代码
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            // 权限已经被授予，在这里直接写要执行的相应方法即可
            takePhone();
        }
    }

    /**
     * 联系服务人员 具体打电话操作
     */
    private void takePhone() {
        // ACTION_CALL places the call directly instead of opening the dialer, which is why the
        // permission is needed.
        Intent phoneIntent = new Intent(
                Intent.ACTION_CALL, Uri.parse("tel:" + workerphone));
        // The permission is checked again just before startActivity, because ACTION_CALL without
        // CALL_PHONE is refused by the system; here the user gets a toast instead.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //如果没有授予权限，就去提示用户请求
            ToastUtil.makeToast(this, "请开启权限!");
            return;
        }
        startActivity(phoneIntent);
    }
}
