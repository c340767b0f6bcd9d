/*
 * Shows the image URLs from the shared ApplicationValues.data list in a swipeable pager, opening
 * at the index in the int extra "p" (default 0). The list must be filled before this activity
 * starts, because it is copied once in onCreate. The back image simply finishes the activity.
 */
package com.next.waywishful.project;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.gyf.barlibrary.ImmersionBar;
import com.next.waywishful.R;
import com.next.waywishful.fragment.orderstate.adapter.MyViewPagerAdapter;
import com.next.waywishful.http.ApplicationValues;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerActivity extends AppCompatActivity {
    private ImageView img_browse_back;
    private ViewPager imgs_viewpager;
    private List<String> imgs = new ArrayList();
    private int position = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // statusBarDarkFont(false) keeps light status-bar text over this screen.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_view_pager);
        this.img_browse_back = findViewById(R.id.img_browse_back);
        this.img_browse_back.setOnClickListener(v -> finish());
        this.position = getIntent().getIntExtra("p", 0);
        this.imgs_viewpager = findViewById(R.id.imgs_viewpager);
        // The offscreen limit equals the image count, so every page stays created once loaded;
        // ViewPager raises values below 1 to its default.
        this.imgs_viewpager.setOffscreenPageLimit(ApplicationValues.data.size());
        // Copies the shared list so the adapter keeps its own items even if another screen clears
        // ApplicationValues.data later.
        for (int i = 0; i < ApplicationValues.data.size(); i++) {
            this.imgs.add(ApplicationValues.data.get(i));
        }
        this.imgs_viewpager.setAdapter(new MyViewPagerAdapter(this, this.imgs));
        // ViewPager clamps an out-of-range start index to the nearest valid page.
        this.imgs_viewpager.setCurrentItem(this.position);
    }
}
