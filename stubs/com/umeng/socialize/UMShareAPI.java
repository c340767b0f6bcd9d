// Stand-in for Umeng share/login (com.umeng.socialize.UMShareAPI): a plain sign-in stand-in. getPlatformInfo answers
// with a local WeChat identity: WEIXIN_USER's entries where set (a test or the start may set them), else one made
// from this device's id. No WeChat app or server is asked.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    /** The identity to sign in with: keys "uid", "name", "gender", "iconurl"; missing ones are made up. */
    public static final Map<String, String> WEIXIN_USER = new HashMap<>();

    private static UMShareAPI sInstance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context, String appKey) {
        get(context);
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI(context);
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> data = new HashMap<>();
        String uid = deviceId();
        data.put("uid", uid);
        data.put("name", "微信用户" + uid.substring(0, Math.min(6, uid.length())));
        data.put("gender", "");
        data.put("iconurl", "");
        data.putAll(WEIXIN_USER);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data));
    }

    private String deviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            SharedPreferences preferences = context.getSharedPreferences("umeng_standin", Context.MODE_PRIVATE);
            id = preferences.getString("uid", UUID.randomUUID().toString().replace("-", ""));
            preferences.edit().putString("uid", id).apply();
        }
        return id;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing comes back: the stand-in starts no WeChat screen.
    }
}
