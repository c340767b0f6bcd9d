/*
 * Binds order items into item_allorderstate rows, choosing the buttons, divider and price views
 * that show from the item's status string. The adapter then routes taps on the row, the main
 * button and the second button to detail, payment or comment activities, passing the order id. One
 * confirmation dialog is inflated in the constructor and shared by every row. dialog_confirm_order
 * rebinds its two buttons each time it opens, and confirming posts an AllConfirmOrderEven with
 * that order id on EventBus, so a subscriber elsewhere acts on it.
 */
package com.next.waywishful.fragment.orderstate.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.next.waywishful.R;
import com.next.waywishful.bean.OrderStatusBeanList;
import com.next.waywishful.evenbus.AllConfirmOrderEven;
import com.next.waywishful.repair.CommetWorkerlistActivity;
import com.next.waywishful.repair.PayOrderActivity;
import com.next.waywishful.repair.orderstate.OrderConfirmOrder1Activity;
import com.next.waywishful.repair.orderstate.OrderConfirmOrder2Activity;
import com.next.waywishful.repair.orderstate.OrderDoneActivity;
import com.next.waywishful.repair.orderstate.OrderStartActivity;
import com.next.waywishful.repair.orderstate.OrderWaitStartActivity;
import com.next.waywishful.utils.dialog.MyDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllOrderStateAdapter extends SimpleAdapter<OrderStatusBeanList.DataBean> {
    /**
     * Created once per adapter and reused for every row, so the dialog only ever shows one order
     * at a time.
     */
    private MyDialog builder_confirm;
    private View view_confirm;
    public AllOrderStateAdapter(Context context, List<OrderStatusBeanList.DataBean> data) {
        super(context, R.layout.item_allorderstate, data);
        view_confirm = View.inflate(context, R.layout.dialog_confirm_order, null);
        this.builder_confirm = new MyDialog(context, 0, 0, view_confirm, R.style.DialogTheme);
    }

    /**
     * Rows are recycled, so each status branch below sets visibility for the views it uses. A
     * status string that matches no branch keeps whatever visibility the reused row last had.
     */
    @Override
    protected void convert(BaseViewHolder holder, final OrderStatusBeanList.DataBean item, int position) {
        holder.getTextView(R.id.tv_order_number).setText("订单编号："+item.getOrder_no());
        holder.getTextView(R.id.tv_order_state).setText(item.getStatus());
        holder.getTextView(R.id.tv_time).setText(item.getWork_min());
        holder.getTextView(R.id.tv_day).setText(item.getWork_time());
        holder.getTextView(R.id.tv_address).setText(item.getDetail());
        // Concatenating with "" gives setText a CharSequence, so the price is never taken as a
        // resource id.
        holder.getTextView(R.id.tv_money).setText(""+item.getPrice());
        holder.getTextView(R.id.tv_reciver_worker).setText("接单服务人员："+item.getWorker());
        holder.getTextView(R.id.tv_reciver_time).setText("接单时间："+item.getWorker_time());
        // Reset on every bind before the status branches, because the "待确认" branch hides this view
        // and a recycled row would otherwise keep it hidden.
        holder.getTextView(R.id.tv_reciver_time).setVisibility(View.VISIBLE);
//        "status": "订单状态  待审核,待确认,已转钱,待接单,进行中,待验收,已完成",
        if (item.getStatus().equals("待审核")){
            holder.getTextView(R.id.tv_order_state).setText("待审核");
            //                            隐藏按钮
            holder.getTextView(R.id.tv_bottom_button).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_bottom_button2).setVisibility(View.GONE);
            holder.getView(R.id.llo_bottom).setVisibility(View.GONE);
            holder.getImageView(R.id.iv_line).setVisibility(View.INVISIBLE);
            holder.getTextView(R.id.tv_money).setVisibility(View.INVISIBLE);
            holder.getTextView(R.id.tv_yuan).setVisibility(View.INVISIBLE);
        }else if(item.getStatus().equals("待确认")){
            holder.getTextView(R.id.tv_order_state).setText("待确认");
            // The main button's label depends on status, but its click handler checks status again
            // rather than the label.
            holder.getTextView(R.id.tv_bottom_button).setText("同意价格");
            holder.getImageView(R.id.iv_line).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_bottom_button).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_bottom_button2).setVisibility(View.GONE);
            holder.getView(R.id.llo_bottom).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_money).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_yuan).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_reciver_time).setVisibility(View.INVISIBLE);
        }else if(item.getStatus().equals("已转钱")){
            holder.getTextView(R.id.tv_order_state).setText("已转钱");
            //                            隐藏按钮
            holder.getTextView(R.id.tv_bottom_button).setVisibility(View.GONE);
            holder.getImageView(R.id.iv_line).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_bottom_button2).setVisibility(View.GONE);
            holder.getView(R.id.llo_bottom).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_money).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_yuan).setVisibility(View.VISIBLE);
        }else if(item.getStatus().equals("待接单")){
            holder.getTextView(R.id.tv_order_state).setText("待接单");
            holder.getImageView(R.id.iv_line).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_bottom_button).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_bottom_button2).setVisibility(View.GONE);
            holder.getView(R.id.llo_bottom).setVisibility(View.GONE);
            holder.getImageView(R.id.iv_line).setVisibility(View.INVISIBLE);
            holder.getTextView(R.id.tv_money).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_yuan).setVisibility(View.VISIBLE);
        }else if(item.getStatus().equals("进行中")){
            holder.getTextView(R.id.tv_order_state).setText("进行中");
            //                            隐藏按钮
            holder.getImageView(R.id.iv_line).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_bottom_button).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_bottom_button2).setVisibility(View.GONE);
            holder.getView(R.id.llo_bottom).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_money).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_yuan).setVisibility(View.VISIBLE);
        }else if(item.getStatus().equals("待验收")){
            holder.getTextView(R.id.tv_order_state).setText("待验收");
            holder.getTextView(R.id.tv_bottom_button).setText("确认验收");
            holder.getImageView(R.id.iv_line).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_bottom_button).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_bottom_button2).setVisibility(View.GONE);
            holder.getView(R.id.llo_bottom).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_money).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_yuan).setVisibility(View.VISIBLE);
        }else if(item.getStatus().equals("已完成")){
            holder.getTextView(R.id.tv_order_state).setText("已完成");
            // is_com picks the second button's label: "0" gives one label and "1" the other. Any
            // other value keeps the text from the row's previous bind, and the button stays
            // visible and clickable either way.
            if (item.getIs_com().equals("0")){
                holder.getTextView(R.id.tv_bottom_button2).setText("评价服务人员");
            }else if (item.getIs_com().equals("1")){
                holder.getTextView(R.id.tv_bottom_button2).setText("已评价");
            }
            holder.getImageView(R.id.iv_line).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_bottom_button).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_bottom_button2).setVisibility(View.VISIBLE);
            holder.getView(R.id.llo_bottom).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_money).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_yuan).setVisibility(View.VISIBLE);
        }

        // A row tap opens a detail screen chosen by status with the order id as an int extra "id".
        // "进行中" and "待验收" both open OrderStartActivity, and "已转钱" matches no branch, so tapping
        // such a row does nothing.
        holder.getView(R.id.llo_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if (item.getStatus().equals("待审核")) {
                    Intent intent = new Intent(context, OrderConfirmOrder1Activity.class);
                    intent.putExtra("id", item.getId());
                    context.startActivity(intent);
                }else if(item.getStatus().equals("待确认")){
                    Intent intent = new Intent(context, OrderConfirmOrder2Activity.class);
                    intent.putExtra("id",item.getId());
                    context.startActivity(intent);
                }else if(item.getStatus().equals("待接单")){
                    context.startActivity(new Intent(context, OrderWaitStartActivity.class).putExtra("id", item.getId()));
                }else if(item.getStatus().equals("进行中")) {
                    context.startActivity(new Intent(context, OrderStartActivity.class).putExtra("id", item.getId()));
                }else if(item.getStatus().equals("待验收")) {
                    context.startActivity(new Intent(context, OrderStartActivity.class).putExtra("id", item.getId()));
                }else if(item.getStatus().equals("已完成")) {
                    context.startActivity(new Intent(context, OrderDoneActivity.class).putExtra("id", item.getId()));
                }
            }
        });
        // The main button is visible only for "待确认" and "待验收" as bound above. The first goes to
        // payment with the order id and price, and the second opens the confirmation dialog.
        holder.getTextView(R.id.tv_bottom_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getStatus().equals("待确认")){
                    // Here the order id is passed as a string under "orderId", e.g. id 42 becomes
                    // "42", unlike the int "id" extra the other screens receive.
                    context.startActivity(new Intent(context, PayOrderActivity.class).putExtra("orderId",
                            ""+item.getId()).putExtra("money",item.getPrice()));
                }else if(item.getStatus().equals("待验收")){
                    dialog_confirm_order(context,item.getId());

                }else if(item.getStatus().equals("待接单")){
                    context.startActivity(new Intent(context, OrderWaitStartActivity.class).putExtra("id", item.getId()));
                }else if(item.getStatus().equals("进行中")) {
                    context.startActivity(new Intent(context, OrderStartActivity.class).putExtra("id", item.getId()));
                }else if(item.getStatus().equals("待验收")) {
                    context.startActivity(new Intent(context, OrderStartActivity.class).putExtra("id", item.getId()));
                }else if(item.getStatus().equals("已完成")) {
                    context.startActivity(new Intent(context, OrderDoneActivity.class).putExtra("id", item.getId()));
                }
            }
        });

        // Visible only for "已完成" rows; it opens the comment list for this order whatever is_com
        // says.
        holder.getTextView(R.id.tv_bottom_button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, CommetWorkerlistActivity.class).putExtra("id", item.getId()));
            }
        });

    }
//    订单确认弹框
    public void dialog_confirm_order(Context context,int id){
        // The dialog view is shared, so both listeners are replaced on every call and the sure
        // button always acts on the most recently chosen order.
        view_confirm.findViewById(R.id.diss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder_confirm.dismiss();
            }
        });
        view_confirm.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming only posts the order id on EventBus; the adapter itself makes no
                // request and does not change the item's status.
                builder_confirm.dismiss();
                EventBus.getDefault().post(new AllConfirmOrderEven(id));
            }
        });
        // Shows the shared dialog; calling it again while it is open only rebinds the listeners to
        // the new id.
        builder_confirm.show();

    }
}
