/*
 * Sets the title, makes the back button finish, and loads the "url" extra as given into the
 * WebView.
 */
package com.next.waywishful.my;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.next.waywishful.R;
import com.next.waywishful.utils.BaseActivity;

/**
 * A system message's page: the "url" extra in a web view.
 */
public class MessageDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // Shares the material details layout, which has the title, black and web ids used below.
        return R.layout.activity_material_details;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.title)).setText("消息详情");
        findViewById(R.id.black).setOnClickListener(v -> finish());
        ((WebView) findViewById(R.id.web)).loadUrl(getIntent().getStringExtra("url"));
    }
}
