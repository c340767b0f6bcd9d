/*
 * Shared RecyclerView adapter of the list screens: keeps the rows' data, inflates one item layout
 * per row into a BaseViewHolder and leaves filling the row to convert.
 */
package com.next.waywishful.fragment.orderstate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, H extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context context;
    protected int layoutId;
    protected List<T> datas;

    public BaseAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public BaseAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseViewHolder(view, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        convert((H) holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * clear, addData and refreshData leave the notify to the caller, as the list screens do it.
     */
    public void clear() {
        datas.clear();
    }

    public void addData(List<T> list) {
        datas.addAll(list);
    }

    public void refreshData(List<T> list) {
        datas.clear();
        datas.addAll(list);
    }

    public void loadMoreData(List<T> list) {
        int start = datas.size();
        datas.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    protected abstract void convert(H holder, T item, int position);

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
