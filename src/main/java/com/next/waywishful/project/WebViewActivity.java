/*
 * Shows the page whose address arrives as the "url" intent extra in an X5WebView under a fixed
 * title. A click on the black view closes the activity, and the web view is destroyed along with
 * it.
 */
package com.next.waywishful.project;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.x5webview.X5WebView;

public class WebViewActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.web)
    X5WebView web;

    @Override
    protected int getLayoutId() {
        return R.layout.webviews;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initEventAndData() {
        title.setText("设计方案详情");

        // If the extra is missing, getStringExtra returns null and replaces the empty default.
        url = getIntent().getStringExtra("url");
        web.getScrollY();
        web.getHeight();
        web.getBottom();
        web.getContentHeight();

        web.loadUrl(url);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the web view's resources once the base teardown has run.
        web.destroy();
    }

    private String url= "";
    @OnClick(R.id.black)
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the black view is bound to this handler, so every click it gets finishes the
            // activity.
            case R.id.black:
                finish();
                break;
        }
    }
}
