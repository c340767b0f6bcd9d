/*
 * Binds finished orders into the shared order row, showing the order number, schedule, address,
 * price, worker and acceptance time. The second bottom button reflects is_com, which says whether
 * the workers still need rating, and opens CommetWorkerlistActivity for the order. A tap elsewhere
 * on the row opens OrderDoneActivity. Both screens receive the order id under "id".
 */
package com.next.waywishful.fragment.orderstate.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.next.waywishful.R;
import com.next.waywishful.bean.OrderStatusBeanList;
import com.next.waywishful.repair.CommetWorkerlistActivity;
import com.next.waywishful.repair.orderstate.OrderDoneActivity;

import java.util.List;

/*
 * 已完成
 * */
public class OrderDoneAdapter extends SimpleAdapter<OrderStatusBeanList.DataBean> {


    private static final int WConfirm = 0, WStart = 1, Start = 2, Done = 3, ALL = 4;

    public OrderDoneAdapter(Context context, List<OrderStatusBeanList.DataBean> datas) {
        super(context, R.layout.item_allorderstate, datas);

    }

    @Override
    protected void convert(BaseViewHolder holder, OrderStatusBeanList.DataBean item, int position) {
        holder.getTextView(R.id.tv_order_number).setText("订单编号：" + item.getOrder_no());
        holder.getTextView(R.id.tv_order_state).setText(item.getStatus());

        holder.getTextView(R.id.tv_time).setText(item.getWork_min());
        holder.getTextView(R.id.tv_day).setText(item.getWork_time());
        holder.getTextView(R.id.tv_address).setText(item.getDetail());
        // Concatenation makes the price a String, so setText never gets a bare int, which Android
        // would read as a resource id.
        holder.getTextView(R.id.tv_money).setText(item.getPrice() + "");
        holder.getTextView(R.id.tv_reciver_worker).setText("接单服务人员：" + item.getWorker());
        holder.getTextView(R.id.tv_reciver_time).setText("接单时间：" + item.getWorker_time());
        // This overrides the status text set above, so every row in this list shows the done label
        // whatever status the server sent.
        holder.getTextView(R.id.tv_order_state).setText("已完成");
        // is_com must not be null, since equals is called on it. Values other than "0" and "1"
        // leave the label as the recycled row or the layout had it.
        if (item.getIs_com().equals("0")) {
            holder.getTextView(R.id.tv_bottom_button2).setText("评价服务人员");
        } else if (item.getIs_com().equals("1")) {
            holder.getTextView(R.id.tv_bottom_button2).setText("已评价");
        }

        // Only the second button shows in this list; both visibilities are set on every bind
        // because rows are recycled.
        holder.getTextView(R.id.tv_bottom_button).setVisibility(View.GONE);
        holder.getTextView(R.id.tv_bottom_button2).setVisibility(View.VISIBLE);
        holder.getView(R.id.llo_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, OrderDoneActivity.class).putExtra("id", item.getId()));
            }
        });
        holder.getTextView(R.id.tv_bottom_button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button opens the worker list for either is_com value, passing the order id.
                context.startActivity(new Intent(context, CommetWorkerlistActivity.class).putExtra("id", item.getId()));

            }
        });
    }


}
