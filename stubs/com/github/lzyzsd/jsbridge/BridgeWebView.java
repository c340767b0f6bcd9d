// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebView): a WebView whose page can call the handlers
// registered here by name (WebViewJavascriptBridge.callHandler, see BridgeWebViewClient) and get their answers.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void send(final String name, final String data, final String callbackId) {
                post(() -> {
                    BridgeHandler handler = handlers.get(name);
                    if (handler != null) {
                        handler.handler(data, answer -> {
                            if (!callbackId.isEmpty()) {
                                evaluateJavascript("WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId)
                                        + "," + JSONObject.quote(answer) + ")", null);
                            }
                        });
                    }
                });
            }
        }, "WebViewJavascriptBridgeAndroid");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * Unlike JsBridge, there is no default handler for calls without a name, and no way to call
     * the page's handlers from Java.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }
}
