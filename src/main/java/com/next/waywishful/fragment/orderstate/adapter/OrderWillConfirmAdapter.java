/*
 * Binds one order that is waiting for confirmation into the shared order row layout and wires two
 * taps. Tapping the row opens one of two confirmation screens, chosen by the order's status text.
 * The bottom button opens payment with the order id and price. The status label, the button text
 * and the visibility of both buttons are set to fixed values, so rows from this adapter differ
 * only in their data.
 */
package com.next.waywishful.fragment.orderstate.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.next.waywishful.R;
import com.next.waywishful.bean.OrderStatusBeanList;
import com.next.waywishful.repair.PayOrderActivity;
import com.next.waywishful.repair.orderstate.OrderConfirmOrder1Activity;
import com.next.waywishful.repair.orderstate.OrderConfirmOrder2Activity;

import java.util.List;

public class OrderWillConfirmAdapter extends SimpleAdapter<OrderStatusBeanList.DataBean> {
	private static final int WConfirm = 0;
	private static final int WStart = 1;
	private static final int Start = 2;
	private static final int Done = 3;
	private static final int ALL = 4;


	public OrderWillConfirmAdapter(Context context, List<OrderStatusBeanList.DataBean> data) {
		super(context, R.layout.item_allorderstate, data);
	}

	@Override
	protected void convert(BaseViewHolder holder, OrderStatusBeanList.DataBean item, int position) {
			holder.getTextView(R.id.tv_order_number).setText("订单编号："+item.getOrder_no());
			// This label is overwritten a few lines below with a fixed text, so the item's own
			// status only decides where a row tap leads.
			holder.getTextView(R.id.tv_order_state).setText(item.getStatus());
			holder.getTextView(R.id.tv_time).setText(item.getWork_min());
			holder.getTextView(R.id.tv_day).setText(item.getWork_time());
			holder.getTextView(R.id.tv_address).setText(item.getDetail());
			holder.getTextView(R.id.tv_money).setText(item.getPrice()+"");
			holder.getTextView(R.id.tv_reciver_worker).setText("接单服务人员："+item.getWorker());
			holder.getTextView(R.id.tv_reciver_time).setText("接单时间："+item.getWorker_time());
			holder.getTextView(R.id.tv_order_state).setText("待确认");
			holder.getTextView(R.id.tv_bottom_button).setText("同意价格");
			holder.getTextView(R.id.tv_bottom_button).setVisibility(View.VISIBLE);
			// The layout is shared with other order lists, so each state's adapter sets the
			// visibility of both buttons itself.
			holder.getTextView(R.id.tv_bottom_button2).setVisibility(View.GONE);

			holder.getView(R.id.llo_root).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// "待审核" opens the first confirmation screen and "待确认" the second. Any other
					// status makes the tap do nothing. Both pass the id unconverted under "id".
					if(item.getStatus().equals("待审核")){
					Intent intent = new Intent(context, OrderConfirmOrder1Activity.class);
					intent.putExtra("id", item.getId());
					context.startActivity(intent);
					}
					else if(item.getStatus().equals("待确认")){
					Intent intent = new Intent(context, OrderConfirmOrder2Activity.class);
					intent.putExtra("id", item.getId());
					context.startActivity(intent);
					}


				}

	});
			// Payment receives the id converted to a string under "orderId" and the price in its
			// own type under "money", so the receiving screen has to read each extra with that
			// type.
			holder.getTextView(R.id.tv_bottom_button).setOnClickListener(v->{
				context.startActivity(new Intent(context,PayOrderActivity.class).
						putExtra("orderId",item.getId()+"").putExtra("money",item.getPrice()));
			});
	}

}
