/*
 * Shows a contract for an order. The "orderId" extra is sent with the saved token to getCon, and
 * on code 200 the returned URL is loaded in the WebView with JavaScript enabled. The response
 * message is shown as a toast whatever the code.
 */
package com.next.waywishful.project;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.bean.ConBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.face.H5FaceWebChromeClient;
import com.next.waywishful.utils.toast.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConDetailsActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.web)
    WebView web;
    private String id="",conUrl="",order_id="";
    @Override
    protected int getLayoutId() {
        return R.layout.condetails;
    }

    @Override
    protected void initEventAndData() {
        title.setText("合同详情");
        // The extra must hold a decimal integer string, since getCon parses it with
        // Integer.parseInt before sending.
        order_id=getIntent().getStringExtra("orderId");
        getCon();
    }

    @Override
    protected void onViewCreated(Bundle saveInstanceState) {

    }
    private void showCon(){
            int top = web.getScrollY();
            int height = web.getHeight();
            float webcontent = web.getBottom();
            int height1 = web.getContentHeight();
            // JavaScript is enabled before loadUrl so scripts on the contract page can run from
            // the first load.
            web.getSettings().setJavaScriptEnabled(true);//允许调用JavaScript的方法
            web.loadUrl(conUrl);
            // The URL is also shown as a toast each time the page is loaded.
            ToastUtil.show(conUrl);
            web.setWebChromeClient(new H5FaceWebChromeClient(this));//允许js弹出警告框

    }
    private void getCon(){
        Http.getHttpService().getCon(ApplicationValues.token,Integer.parseInt(order_id)).enqueue(new Callback<ConBean>() {
            @Override
            public void onResponse(Call<ConBean> call, Response<ConBean> response) {
                // Any exception while reading the body, such as a null body, is caught and
                // dropped, leaving the page empty with no message.
                try {
                    ConBean body = response.body();
                    if (body.code == 200) {
                        conUrl=body.data.getUrl();
                        showCon();
                    }
                    // Runs for every code, after showCon when the code is 200.
                    ToastUtil.show(response.body().msg);
                }catch (Exception e){
                }
            }
            @Override
            public void onFailure(Call<ConBean> call, Throwable t) {
            }
        });
    }
    @OnClick({R.id.black})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
        }
    }
}
