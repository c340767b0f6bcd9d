// Stand-in for MaterialRefreshLayout (com.cjj.MaterialRefreshLayout), built on the SmartRefreshLayout stand-in
// (pull-to-refresh by androidx SwipeRefreshLayout); load more is off until setLoadMore(true).
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The library's MaterialRefreshLayout extends FrameLayout and draws its own header; this one takes
 * all its refreshing from SmartRefreshLayout.
 */
public class MaterialRefreshLayout extends SmartRefreshLayout {

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableLoadMore(false);
    }

    public void setMaterialRefreshListener(final MaterialRefreshListener listener) {
        setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                listener.onRefresh(MaterialRefreshLayout.this);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                listener.onRefreshLoadMore(MaterialRefreshLayout.this);
            }
        });
    }

    public void setLoadMore(boolean isLoadMore) {
        setEnableLoadMore(isLoadMore);
    }

    public void finishRefreshLoadMore() {
        finishLoadMore();
    }
}
