// Stand-in for MaterialRefreshLayout (com.cjj.MaterialRefreshListener): told when to refresh and to load more.
package com.cjj;

public abstract class MaterialRefreshListener {
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
