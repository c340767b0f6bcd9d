/*
 * WebChromeClient for the face-verification web page. File-chooser requests go to
 * WBH5FaceVerifySDK.recordVideo, which starts video capture from this activity. The hosting
 * activity must pass its activity results to receiveH5FaceVerifyResult so the page gets the video.
 */
package com.next.waywishful.utils.face;

import android.app.Activity;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class H5FaceWebChromeClient extends WebChromeClient {
    private final Activity activity;

    public H5FaceWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returns true, which tells the WebView the callback will be answered later, once the
        // capture result arrives.
        return WBH5FaceVerifySDK.getInstance().recordVideo(activity, filePathCallback);
    }

    // 网页申请摄像头、麦克风
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Grants every resource the page asks for.
        request.grant(request.getResources());
    }
}
