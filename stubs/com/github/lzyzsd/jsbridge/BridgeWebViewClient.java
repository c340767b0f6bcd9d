// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebViewClient): puts window.WebViewJavascriptBridge into
// each finished page and fires its WebViewJavascriptBridgeReady event.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    private static final String BRIDGE_JS = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var callbacks={},id=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var cid='';if(cb){cid='cb_'+(++id);callbacks[cid]=cb;}"
            + "WebViewJavascriptBridgeAndroid.send(name,data==null?'':String(data),cid);},"
            + "_handleResponse:function(cid,data){var cb=callbacks[cid];delete callbacks[cid];if(cb)cb(data);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    /**
     * The web view is ignored here, unlike JsBridge, whose client keeps it to pass the bridge's
     * messages on.
     */
    public BridgeWebViewClient(BridgeWebView webView) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl(BRIDGE_JS);
    }
}
