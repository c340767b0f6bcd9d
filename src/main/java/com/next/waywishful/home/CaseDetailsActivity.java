/*
 * Shows a case's details as a web page loaded by the id from the intent, with a back button. The
 * page signals images through console messages. A message starting with "/" is stored in imgUrl,
 * and a prepared dialog offers to collect it by posting the path with the stored token. On success
 * the screen closes, on code 99 the user is sent to login, and the server's message is always
 * shown.
 */
package com.next.waywishful.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.login.LoginActvity;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.toast.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CaseDetailsActivity extends BaseActivity {
    @BindView(R.id.web)
    BridgeWebView web;
    @BindView(R.id.title)
    TextView title;
    /**
     * Set from the "id" string extra and appended to the web address, so a missing extra becomes
     * the text "null" in the URL.
     */
    private String id = "";
    private AlertDialog collectDialog;

    @Override
    protected void initEventAndData() {
        title.setText("案例详情");
        id = getIntent().getStringExtra("id");
        // Built once and reused for every image. The positive button reads the imgUrl field when
        // pressed, so it collects the path from the latest console message, not the one present
        // when the dialog was made.
        collectDialog = new AlertDialog.Builder(this).setTitle("收藏图片").
                setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("收藏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        collect(imgUrl);
                    }
                }).create();

        web.getScrollY();
        web.getHeight();
        web.getBottom();
        web.getContentHeight();
        web.getSettings().setJavaScriptEnabled(true);
        // The page address is the web base URL, then the web path constant, then the case id.
        web.loadUrl(ApplicationValues.WORKURL + ApplicationValues.webview + id);
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                Log.d("logH5", cm.message());
                // A console message starting with "/" is an image path the page offers to collect
                if (cm.message().startsWith("/")) {
                    // Stored before the dialog is shown because the collect button reads this
                    // field.
                    imgUrl = cm.message();
                    collectDialog.show();
                }
                return super.onConsoleMessage(cm);
            }
        });

        web.setWebViewClient(new BridgeWebViewClient(web) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page load, so the handler is registered again on each
                // load; it only logs the data the page sends.
                web.registerHandler("toCourseList", new BridgeHandler() {
                    @Override
                    public void handler(String data, CallBackFunction function) {
                        Log.d("lqwewqewq", data + "");
                    }
                });
            }

        });
    }

    /**
     * Sends the path with the token. On code 200 the screen closes; on 99 the login screen opens
     * and this one closes; on any other code it stays open. The server's message is shown in all
     * three cases, after the finish call.
     */
    private void collect(String imgUrl) {
        Log.d("ImgUrl----", imgUrl);
        Http.getHttpService().collect(ApplicationValues.token, imgUrl).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                if (response.body().code == 200) {
                    finish();
                } else if (response.body().code == 99) {
                    startActivity(new Intent(CaseDetailsActivity.this, LoginActvity.class));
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
     * Holds the last image path seen in the console; it is declared here but read by the dialog
     * set up in initEventAndData.
     */
    private String imgUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.casedetails;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @OnClick(R.id.black)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.black:
                finish();
                break;
        }

    }
}
