/*
 * Binds one order that is waiting to be taken into the shared order row layout, showing its
 * number, times, address, price and worker. Tapping the row opens the waiting-to-start screen for
 * that order. Unlike the confirmation list, the order number has no prefix and neither bottom
 * button is shown.
 */
package com.next.waywishful.fragment.orderstate.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.next.waywishful.R;
import com.next.waywishful.bean.OrderStatusBeanList;
import com.next.waywishful.repair.orderstate.OrderWaitStartActivity;

import java.util.List;

public class OrderWillStartAdapter extends SimpleAdapter<OrderStatusBeanList.DataBean> {
	private static final int WConfirm = 0;
	private static final int WStart = 1;
	private static final int Start = 2;
	private static final int Done = 3;
	private static final int ALL = 4;

	public OrderWillStartAdapter(Context context, List<OrderStatusBeanList.DataBean> data) {
		super(context, R.layout.item_allorderstate, data);
	}

	@Override
	protected void convert(BaseViewHolder holder, OrderStatusBeanList.DataBean item, int position) {
			holder.getTextView(R.id.tv_order_number).setText(item.getOrder_no());
			// Overwritten below, so every row this adapter draws shows the fixed label "待接单"
			// whatever the item's status is.
			holder.getTextView(R.id.tv_order_state).setText(item.getStatus());
			holder.getTextView(R.id.tv_time).setText(item.getWork_min());
			holder.getTextView(R.id.tv_day).setText(item.getWork_time());
			holder.getTextView(R.id.tv_address).setText(item.getDetail());
			holder.getTextView(R.id.tv_money).setText(item.getPrice()+"");
			holder.getTextView(R.id.tv_reciver_worker).setText("接单服务人员："+item.getWorker());
			holder.getTextView(R.id.tv_reciver_time).setText("接单时间："+item.getWorker_time());
			holder.getTextView(R.id.tv_order_state).setText("待接单");
			// Both buttons of the shared layout are hidden because this state offers no action
			// besides opening the order.
			holder.getTextView(R.id.tv_bottom_button).setVisibility(View.GONE);
			holder.getTextView(R.id.tv_bottom_button2).setVisibility(View.GONE);

			holder.getView(R.id.llo_root).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The id goes under "id" in its own type, not converted to a string.
					context.startActivity(new Intent(context, OrderWaitStartActivity.class).
							putExtra("id", item.getId()));
				}

	});



	}

}
