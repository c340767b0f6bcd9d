/*
 * Adapter that forwards view creation, binding, view types and item count straight to the wrapped
 * adapter, so its positions match the inner adapter's one to one.
 */
package com.next.waywishful.utils;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

// 包装列表适配器，显示内容交给被包装的适配器
public class MyheaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter that does all the real work.
     */
    private final RecyclerView.Adapter mInnerAdapter;

    public MyheaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount();
    }
}
