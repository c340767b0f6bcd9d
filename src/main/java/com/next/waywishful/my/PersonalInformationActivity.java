/*
 * Shows the signed-in user's avatar, username and mobile number, and lets the user pick a new
 * avatar and save it with the username. Setup subscribes to EventBus and arms the refresh layout,
 * whose automatic refresh calls http() to fetch the profile with ApplicationValues.token. Tapping
 * the avatar opens a single-image cropping gallery, and onActivityResult keeps the pick in
 * selectList and previews it. The save button sends the pick through up_http() as a multipart
 * request. In both requests, a server code of 200 means success, and 99 opens LoginActvity and
 * closes this screen.
 */
package com.next.waywishful.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.bean.MyInfoBean;
import com.next.waywishful.evenbus.EvenBusFlash;
import com.next.waywishful.evenbus.EvenBusInfor;
import com.next.waywishful.evenbus.WakongEvent;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.ImageLoader;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.dialog.EasyProgressDialog;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 个人信息 修改，个人信息
 * */
public class PersonalInformationActivity extends BaseActivity {
    @BindView(R.id.constrain)
    LinearLayout constrain;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.head_img)
    RoundedImageView head_img;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Shown while the save request is in flight and dismissed in both of its callbacks.
     */
    private EasyProgressDialog easyProgressDialog;

    @Override
    protected void initEventAndData() {


        easyProgressDialog = new EasyProgressDialog(this);
        // EventBus rejects registering the same subscriber twice, so this check keeps a repeated
        // setup call from failing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        title.setText("个人信息");
        title2.setText("保存");
        // Also starts the first profile load, because setSmartRefresh ends with an automatic
        // refresh.
        setSmartRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WakongEvent event) {
        //修改沃控卡的版面
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the container spans the full width with a 20 px gap above
        // it.
        layoutParams.setMargins(0, 20, 0, 0);
        constrain.setLayoutParams(layoutParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EvenBusInfor event) {
        // Any posted EvenBusInfor overwrites the displayed username with its name field.
        username.setText(event.name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EvenBusFlash event) {
        // Sets the refresh listener again and triggers another automatic refresh, which reloads
        // the profile from the server.
        setSmartRefresh();
    }

    @OnClick({R.id.black, R.id.username_linear, R.id.bind_phone_number, R.id.my_bank_card, R.id.change_pswd, R.id.head_img, R.id.title2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black://返回
                finish();
                break;
            case R.id.username_linear:
                //修改用戶名
                startActivity(new Intent(this, UsernameActivity.class));
                break;
            case R.id.bind_phone_number://绑定手机
                //修改手机号
                startActivity(new Intent(this, ChangePhoneNumberActivity.class));
                break;
            case R.id.my_bank_card://银行卡信息
                startActivity(new Intent(this, MyBankCardActivity.class));
                break;
            case R.id.change_pswd://修改登录密码
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.head_img://选择头像
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .enableCrop(true)//是否裁剪
                        .isDragFrame(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .rotateEnabled(false)//裁剪是否可旋转图片
                        .circleDimmedLayer(true)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult

                break;
            case R.id.title2://保存
                // selectList starts empty and is filled only by a gallery pick, so saving is
                // refused until a new avatar is chosen, even when one was loaded from the server.
                if (selectList.size() < 1) {
                    ToastUtil.show("请上传头像");
                    return;
                }

                // Only the exact empty string is rejected; a name made of spaces passes through to
                // the request.
                if (username.getText().toString().equals("")) {
                    ToastUtil.show("请输入用户名");
                    return;
                }
                up_http();//上传数据
                break;
        }
    }


    private void http() {
        Http.getHttpService().getMyInfo(ApplicationValues.token).enqueue(new Callback<MyInfoBean>() {
            @Override
            public void onResponse(Call<MyInfoBean> call, Response<MyInfoBean> response) {
                // Both indicators are stopped on every response and on failure, so neither spinner
                // stays on.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                MyInfoBean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));

                // Codes other than 200 and 99 leave the screen unchanged.
                if (bean.code == 200) {
                    // Appending an empty string turns a null field into the literal text null
                    // instead of passing null on.
                    ImageLoader.headWith(bean.data.head_img + "", head_img);
                    username.setText(bean.data.username + "");
                    mobile.setText(bean.data.mobile + "");

                } else if (bean.code == 99) {
                    // Code 99 is treated as a lost session: the login screen opens and this one
                    // closes.
                    startActivity(new Intent(PersonalInformationActivity.this, LoginActvity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<MyInfoBean> call, Throwable t) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }
        });
    }

    /**
     * Holds the latest gallery pick; single selection mode keeps it to at most one item, and both
     * the preview and up_http read index 0.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling the gallery leaves the earlier selection and
        // preview untouched.
        switch (resultCode) {
            case RESULT_OK:
                // 图片选择结果回调
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // Replaces the whole list rather than appending to it, so a second pick
                        // discards the first.
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // The preview shows the cropped and compressed file, which up_http
                        // uploads.
                        ImageLoader.headWith(selectList.get(0).getCompressPath(), head_img);


                        break;
                }
                break;
        }
    }


    private void up_http() {
        easyProgressDialog.showProgressDlg(R.string.loading);
        Map<String, RequestBody> param = new HashMap<>();
        // The save button already requires at least one item, so exactly one is expected here.
        if (selectList.size() == 1) {
            File file = new File(selectList.get(0).getCompressPath());
            // The map key becomes the part's name. Its embedded quotes close the name head_img and
            // add the filename icon.png, so the compressed image is sent as a file part.
            param.put("head_img\"; filename=\"icon.png", RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        param.put("token", Http.toRequestBodyOfText(ApplicationValues.token));
        // The username is read from the screen at the moment of saving and sent as a text part
        // alongside the image.
        param.put("username", Http.toRequestBodyOfText(username.getText().toString()));

        Http.getHttpService().updateMyinfo(param).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                // Dismissed first in both callbacks, so the dialog closes whatever the outcome.
                easyProgressDialog.dismissProgressDlg();
                Bean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                Log.e("修改信息", Instance.gson.toJson(bean));
                if (bean.code == 200) {
                    ToastUtil.show(bean.msg);
                    // Notifies other subscribers that the profile changed before this screen
                    // closes.
                    EventBus.getDefault().post(new EvenBusInfor(""));
                    finish();
                } else if (bean.code == 99) {
                    startActivity(new Intent(PersonalInformationActivity.this, LoginActvity.class));
                    finish();
                } else {
                    // Any other code keeps the screen open and shows the server's message.
                    ToastUtil.show(bean.msg);
                }

            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {
                // A network failure only closes the dialog; no message is shown and the screen
                // stays open.
                easyProgressDialog.dismissProgressDlg();
            }
        });
    }

    private void setSmartRefresh() {
        // Lets the load-more gesture start even when the content is shorter than the screen. The
        // load-more handler does nothing, and http() ends that state.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                http();
            }
        });
        // Runs onRefresh at once, so opening the screen and each EvenBusFlash event fetch fresh
        // data.
        refreshLayout.autoRefresh();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEventAndData, so the destroyed activity receives no
        // further events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.personal_information;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

}
