/*
 * Three Glide helpers that all use the view's application context and differ only in options.
 * bgWith uses a placeholder and error image, defaultWith has no options, and headWith adds a
 * circle crop on top of the same placeholder and error image.
 */
package com.next.waywishful.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.next.waywishful.R;

public class ImageLoader {

    // 网络地址或本地 File，带占位图
    public static void bgWith(Object url, ImageView iv) {
        Glide.with(iv.getContext().getApplicationContext()).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.zhanwei).error(R.mipmap.zhanwei)).into(iv);
    }

    /**
     * Shows nothing while loading and nothing on failure.
     */
    public static void defaultWith(String url, ImageView iv) {
        Glide.with(iv.getContext().getApplicationContext()).load(url).into(iv);
    }

    // 头像，圆形裁剪
    public static void headWith(String url, ImageView iv) {
        Glide.with(iv.getContext().getApplicationContext()).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.zhanwei).error(R.mipmap.zhanwei)).into(iv);
    }
}
