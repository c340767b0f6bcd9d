// Stand-in for EasyNavigation (com.next.easynavigation.view.EasyNavigationBar): a content area that shows one of the
// given fragments at a time, over a bottom row of tabs with icons, titles, a message count and a hint point.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daimajia.androidanimations.library.YoYo;
import com.next.easynavigation.constant.Anim;

import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    private String[] titleItems = {};
    private int[] normalIconItems = {};
    private int[] selectIconItems = {};
    private Anim anim;
    private int selectTextColor = Color.BLACK;
    private int normalTextColor = Color.GRAY;
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;

    private final FrameLayout content;
    private final LinearLayout tabs;
    private ImageView[] icons;
    private TextView[] titles;
    private TextView[] msgPoints;
    private View[] hintPoints;
    private int current = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        View line = new View(context);
        line.setBackgroundColor(0xFFEEEEEE);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        tabs = new LinearLayout(context);
        tabs.setBackgroundColor(Color.WHITE);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    /** The content area does not page, so there is no scroll to smooth. */
    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        return this;
    }

    /** The content area does not page, so it cannot be swiped. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        return this;
    }

    public EasyNavigationBar anim(Anim anim) {
        this.anim = anim;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    /** Builds the tabs, adds every fragment and shows the first; does nothing when the three arrays differ in length. */
    public void build() {
        int n = titleItems.length;
        if (normalIconItems.length != n || selectIconItems.length != n) {
            return;
        }
        tabs.removeAllViews();
        icons = new ImageView[n];
        titles = new TextView[n];
        msgPoints = new TextView[n];
        hintPoints = new View[n];
        for (int i = 0; i < n; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            icons[i] = new ImageView(getContext());
            item.addView(icons[i], new LayoutParams(dp(24), dp(24)));
            titles[i] = new TextView(getContext());
            titles[i].setTextSize(12);
            titles[i].setText(titleItems[i]);
            item.addView(titles[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.addView(item, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            msgPoints[i] = new TextView(getContext());
            msgPoints[i].setTextSize(10);
            msgPoints[i].setTextColor(Color.WHITE);
            msgPoints[i].setGravity(Gravity.CENTER);
            msgPoints[i].setPadding(dp(4), 0, dp(4), 0);
            msgPoints[i].setBackground(redShape());
            msgPoints[i].setVisibility(GONE);
            FrameLayout.LayoutParams msgParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            msgParams.setMargins(dp(24), dp(2), 0, 0);
            tab.addView(msgPoints[i], msgParams);

            hintPoints[i] = new View(getContext());
            hintPoints[i].setBackground(redShape());
            hintPoints[i].setVisibility(GONE);
            FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            hintParams.setMargins(dp(16), dp(4), 0, 0);
            tab.addView(hintPoints[i], hintParams);

            tab.setOnClickListener(v -> {
                if (onTabClickListener == null || !onTabClickListener.onTabClickEvent(v, position)) {
                    select(position);
                }
            });
            tabs.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Every fragment is added now and afterwards only hidden or shown, unlike
        // EasyNavigationBar, which pages its fragments in a ViewPager.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentList) {
            transaction.add(content.getId(), fragment).hide(fragment);
        }
        transaction.commitAllowingStateLoss();
        current = -1;
        select(0);
    }

    public void selectTab(int position) {
        select(position);
    }

    /** Shows count on the tab's message point: "99+" above 99, hidden below 1. */
    public void setMsgPointCount(int position, int count) {
        msgPoints[position].setText(count > 99 ? "99+" : String.valueOf(count));
        msgPoints[position].setVisibility(count < 1 ? GONE : VISIBLE);
    }

    public void setHintPoint(int position, boolean isShow) {
        hintPoints[position].setVisibility(isShow ? VISIBLE : GONE);
    }

    private void select(int position) {
        if (position == current) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (current >= 0) {
            transaction.hide(fragmentList.get(current));
        }
        transaction.show(fragmentList.get(position)).commitAllowingStateLoss();
        current = position;
        for (int i = 0; i < icons.length; i++) {
            icons[i].setImageResource(i == position ? selectIconItems[i] : normalIconItems[i]);
            titles[i].setTextColor(i == position ? selectTextColor : normalTextColor);
        }
        if (anim != null) {
            YoYo.with(anim.getYoyo()).duration(300).playOn(icons[position]);
        }
    }

    private GradientDrawable redShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.RED);
        shape.setCornerRadius(dp(8));
        return shape;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }
}
