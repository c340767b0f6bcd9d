/*
 * Shows one image explaining the process, with its URL taken from the user's profile. On start the
 * activity sets the title and calls getMyInfo with the stored token. A 200 response loads
 * project_detail_img into the image view, and 99 opens login and closes this screen. The back view
 * closes the screen.
 */
package com.next.waywishful.project;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.next.waywishful.R;
import com.next.waywishful.bean.MyInfoBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.ImageLoader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailedProcessActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image12)
    ImageView image;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // Dark status bar icons are set when the view is created, before any data loads.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        title.setText("流程详解");
        getMyInfo();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.detailed_process;
    }

    @OnClick({R.id.black})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.black:
                finish();
                break;
        }
    }

    /**
     * 获取用户资料
     */
    private void getMyInfo() {
        // The request is asynchronous, so the image view stays empty until a 200 response arrives.
        // A failure or any other code leaves it empty.
        Http.getHttpService().getMyInfo(ApplicationValues.token).enqueue(new Callback<MyInfoBean>() {
            @Override
            public void onResponse(Call<MyInfoBean> call, Response<MyInfoBean> response) {
                if (response.body().code == 200) {
                    String project_detail_img = response.body().data.project_detail_img;
                    Log.d(":王明", "" + project_detail_img);
                    // The URL is passed straight to ImageLoader.defaultWith for the bound image
                    // view.
                    ImageLoader.defaultWith(project_detail_img, image);
                } else if (response.body().code == 99) {
                    startActivity(new Intent(DetailedProcessActivity.this, LoginActvity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<MyInfoBean> call, Throwable t) {

            }
        });
    }
}
