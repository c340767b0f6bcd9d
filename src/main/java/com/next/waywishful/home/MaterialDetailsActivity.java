/*
 * Sets the title, makes the back button finish, and loads one page into the WebView; the activity
 * itself fetches and keeps nothing.
 */
package com.next.waywishful.home;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.next.waywishful.R;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.utils.BaseActivity;

/**
 * A material's detail page: the web page WORKURL + webview2 + the "id" extra.
 */
public class MaterialDetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_details;
    }

    /**
     * No work here; all setup is in initEventAndData.
     */
    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    /**
     * String concatenation turns an absent "id" extra into the text null at the end of the URL.
     */
    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.title)).setText("材料详情");
        findViewById(R.id.black).setOnClickListener(v -> finish());
        ((WebView) findViewById(R.id.web)).loadUrl(ApplicationValues.WORKURL + ApplicationValues.webview2 + getIntent().getStringExtra("id"));
    }
}
