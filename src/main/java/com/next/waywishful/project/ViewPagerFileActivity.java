/*
 * Works like ViewPagerActivity but for local File images taken from ApplicationValues.dataFile,
 * shown through MyViewPagerFileAdapter and opened at the index in the int extra "p". The shared
 * list must be filled before launch, because it is copied once in onCreate. The status bar is left
 * unchanged here.
 */
package com.next.waywishful.project;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.next.waywishful.R;
import com.next.waywishful.fragment.orderstate.adapter.MyViewPagerFileAdapter;
import com.next.waywishful.http.ApplicationValues;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ViewPagerFileActivity extends AppCompatActivity {
    private ImageView img_browse_back;
    private ViewPager imgs_viewpager;
    private List<File> imgs = new ArrayList();
    private int position = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        this.img_browse_back = findViewById(R.id.img_browse_back);
        this.img_browse_back.setOnClickListener(v -> finish());
        this.position = getIntent().getIntExtra("p", 0);
        this.imgs_viewpager = findViewById(R.id.imgs_viewpager);
        // One offscreen page per file keeps every page alive once created; ViewPager raises a
        // count below 1 to its default.
        this.imgs_viewpager.setOffscreenPageLimit(ApplicationValues.dataFile.size());
        // Copied into this activity's own list so later changes to the shared list do not reach
        // the adapter.
        for (int i = 0; i < ApplicationValues.dataFile.size(); i++) {
            this.imgs.add(ApplicationValues.dataFile.get(i));
        }
        this.imgs_viewpager.setAdapter(new MyViewPagerFileAdapter(this, this.imgs));
        this.imgs_viewpager.setCurrentItem(this.position);
    }
}
