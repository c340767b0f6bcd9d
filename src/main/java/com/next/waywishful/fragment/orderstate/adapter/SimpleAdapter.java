/*
 * Fixes the view holder type of the shared base adapter to BaseViewHolder, so list adapters only
 * choose their item type and layout.
 */
package com.next.waywishful.fragment.orderstate.adapter;

import android.content.Context;

import java.util.List;

public abstract class SimpleAdapter<T> extends BaseAdapter<T, BaseViewHolder>{

	public SimpleAdapter(Context context, int layoutId) {
		super(context, layoutId);
	}

	public SimpleAdapter(Context context, int layoutId, List<T> data) {
		super(context, layoutId, data);
	}
}
