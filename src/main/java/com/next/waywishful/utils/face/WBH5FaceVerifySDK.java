/*
 * Single shared instance holding the WebView's pending file callback between recordVideo and
 * receiveH5FaceVerifyResult. Only one request can be pending at a time.
 */
package com.next.waywishful.utils.face;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

// H5 刷脸：网页要求录像时打开前置摄像头录制，结果交回网页
public class WBH5FaceVerifySDK {
    /**
     * Request code used to recognise this capture's result among other activity results.
     */
    private static final int VIDEO_REQUEST = 0x11;
    private static WBH5FaceVerifySDK instance;
    /**
     * Set by recordVideo and cleared after delivery. Null means no request is pending.
     */
    private ValueCallback<Uri[]> filePathCallback;

    public static synchronized WBH5FaceVerifySDK getInstance() {
        if (instance == null) {
            instance = new WBH5FaceVerifySDK();
        }
        return instance;
    }

    /**
     * Enables JavaScript, DOM storage, file access and media playback without a user gesture for
     * the face page.
     */
    public void setWebViewSettings(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Replaces any earlier pending callback with the new one.
     */
    boolean recordVideo(Activity activity, ValueCallback<Uri[]> callback) {
        filePathCallback = callback;
        // The camera-facing extra asks the capture app for the front camera.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra("android.intent.extras.CAMERA_FACING", 1);
        activity.startActivityForResult(intent, VIDEO_REQUEST);
        return true;
    }

    /**
     * Returns false for other request codes or when nothing is pending, so the caller can handle
     * those results itself.
     */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST || filePathCallback == null) {
            return false;
        }
        // A cancelled capture or missing data delivers null to the page. The callback is then
        // cleared, so a repeated result is ignored.
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        filePathCallback = null;
        return true;
    }
}
