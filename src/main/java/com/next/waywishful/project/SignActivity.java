/*
 * Hosts a contract-signing web page. initEventAndData reads orderId, enables JavaScript, installs
 * a client that copies each finished page's title into the header, and attaches the
 * face-verification chrome client and settings. It then calls getSign, which asks the server for a
 * signing URL and loads it. Leaving by the back view or the back key calls searchApi, whose reply
 * message is shown as a toast before the activity finishes. onActivityResult offers results to the
 * face-verification SDK first.
 */
package com.next.waywishful.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.bean.SignBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.face.H5FaceWebChromeClient;
import com.next.waywishful.utils.face.WBH5FaceVerifySDK;
import com.next.waywishful.utils.toast.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignActivity extends BaseActivity {


    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Read from the "orderId" intent extra and sent with both the getSign and searchApi requests.
     */
    private String orderId;

    /**
     * Finishes the activity only when a response arrives; on a network failure nothing happens and
     * the screen stays open.
     */
    private void searchApi() {
        Http.getHttpService().searchApi(ApplicationValues.token,orderId).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean bean=response.body();
                ToastUtil.show(bean.msg);
                SignActivity.this.finish();
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        orderId = getIntent().getStringExtra("orderId");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        title.setText("签署合同");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Returning the default lets the WebView keep loading links inside itself.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Replaces the fixed header text with the title of each page the WebView finishes
                // loading.
                title.setText(webView.getTitle());
            }
        });
        // The chrome client and SDK settings are installed before getSign, so they are in place
        // before the signing page starts loading.
        webView.setWebChromeClient(new H5FaceWebChromeClient(this));
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(webView, getApplicationContext());
        getSign();
    }

    // Requests the signing page URL from the server and loads it
    private void getSign() {
        Http.getHttpService().getSign(ApplicationValues.token, orderId).enqueue(new Callback<SignBean>() {
            @Override
            public void onResponse(Call<SignBean> call, Response<SignBean> response) {
                final SignBean bean = response.body();
                try {
                    // Code 200 loads the returned URL and any other code shows the server message;
                    // an exception while reading the body is swallowed, leaving the WebView empty.
                    if (response.body().getCode() == 200) {
                        webView.loadUrl(response.body().getData().getUrl());
                    } else {
                        ToastUtil.makeToast(SignActivity.this, bean.getMsg());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<SignBean> call, Throwable t) {

            }
        });
    }


    @OnClick({R.id.black, R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                searchApi();
                break;
            // Clicks on the title are bound but do nothing.
            case R.id.title:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the face-verification SDK recognises the result, it consumes it and the method
        // returns early.
        if (WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data)) {
            return;
        }


    }

    /**
     * super is not called, so the back key does not close the screen directly; it closes only when
     * searchApi gets a reply.
     */
    @Override
    public void onBackPressed() {
        searchApi();
        return;
    }
}
