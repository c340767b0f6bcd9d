// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), handing pull-to-refresh
// on to androidx SwipeRefreshLayout. The XML child is the content; the default header shows above it while
// refreshing, the default footer below it while loading more. Load more starts when the content's list is pulled
// up or scrolled at its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean loading;
    private View scroller;
    private View header;
    private View footer;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            show(header, true);
            if (listener != null) {
                listener.onRefresh(this);
            }
        });
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() < 2) {
            return;
        }
        View content = getChildAt(getChildCount() - 1);
        removeView(content);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        if (sHeaderCreator != null) {
            header = sHeaderCreator.createRefreshHeader(getContext(), this).getView();
            box.addView(header);
        }
        box.addView(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        if (sFooterCreator != null) {
            footer = sFooterCreator.createRefreshFooter(getContext(), this).getView();
            box.addView(footer);
        }
        show(header, false);
        show(footer, false);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        View found = findScroller(content);
        scroller = found != null ? found : content;
        setOnChildScrollUpCallback((parent, child) -> scroller.canScrollVertically(-1));
        scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (y > oldY) {
                loadMoreIfAtEnd();
            }
        });
    }

    /** The view that scrolls: the content itself, or the first list or scroll view inside it. */
    private static View findScroller(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findScroller(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && downY - ev.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            loadMoreIfAtEnd();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void loadMoreIfAtEnd() {
        if (listener == null || !enableLoadMore || loading || isRefreshing() || scroller == null
                || scroller.canScrollVertically(1)
                || (!enableLoadMoreWhenContentNotFull && !scroller.canScrollVertically(-1))) {
            return;
        }
        loading = true;
        show(footer, true);
        listener.onLoadMore(this);
    }

    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Always returns true and starts a refresh at once, even while one is running, unlike
     * SmartRefreshLayout, which returns false unless it is idle.
     */
    @Override
    public boolean autoRefresh() {
        setRefreshing(true);
        show(header, true);
        if (listener != null) {
            listener.onRefresh(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        show(header, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        show(footer, false);
        return this;
    }
}
