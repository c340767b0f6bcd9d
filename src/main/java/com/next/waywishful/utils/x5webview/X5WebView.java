/*
 * A WebView with JavaScript turned on and a default WebViewClient set, built through the
 * two-argument constructor used when inflating from layout XML.
 */
package com.next.waywishful.utils.x5webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// 页面内的链接在本 WebView 中打开
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient());
        getSettings().setJavaScriptEnabled(true);
    }
}
