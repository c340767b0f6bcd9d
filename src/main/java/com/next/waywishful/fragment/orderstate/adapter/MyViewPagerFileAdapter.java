/*
 * Pages through a list of local image files, one zoomable PhotoView per file, each filling the
 * pager. instantiateItem builds a new view, adds it to the pager and returns that view as the page
 * key. isViewFromObject matches the key by identity, and destroyItem removes the same view when
 * the pager drops the page.
 */
package com.next.waywishful.fragment.orderstate.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.next.waywishful.utils.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 案例显示
 */
public class MyViewPagerFileAdapter extends PagerAdapter {
    /**
     * The page count follows this list's size; the pager only sees changes after
     * notifyDataSetChanged.
     */
    List<File> imgs;
    Context mContext;
    List<View> views;
    private PhotoViewAttacher mAttacher;

    public MyViewPagerFileAdapter(Context activity, List<File> imgs) {
        this.mContext = activity;
        this.imgs = imgs;
        views = new ArrayList<>();

    }


    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    /**
     * The cast to ImageView holds because every page object is a PhotoView built below.
     */
    @Override
    public void destroyItem(ViewGroup container, final int position, Object object) {

        ((ViewPager) container).removeView((ImageView) object);

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        PhotoView photoView = new PhotoView(mContext);
        photoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // bgWith is called with a File here, while the URL pager passes a String, so ImageLoader
        // accepts both.
        ImageLoader.bgWith(imgs.get(position), photoView);

        ((ViewPager) container).addView(photoView);
        return photoView;
    }

}
