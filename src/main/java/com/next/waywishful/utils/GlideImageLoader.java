/*
 * Banner image loader that hands each slide's path to Glide with the application context, so the
 * loads follow the app's lifecycle rather than an activity's.
 */
package com.next.waywishful.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

// Banner 轮播图加载
public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(path).into(imageView);
    }
}
