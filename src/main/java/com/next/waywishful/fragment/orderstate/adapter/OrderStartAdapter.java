/*
 * Binds in-progress orders into the shared order row and lets the user confirm acceptance. A row
 * with the 待验收 status shows the first bottom button with the confirm label. A row with the 进行中
 * status hides both buttons and shows the bottom bar. Confirming goes through one dialog that the
 * constructor builds and every row reuses: dialog_confirm_order rebinds the dialog's buttons to
 * the tapped order, and the sure button posts a ConfirmOrderEven with that order's id on EventBus
 * for a subscriber to act on. A tap elsewhere on the row opens OrderStartActivity with the id.
 */
package com.next.waywishful.fragment.orderstate.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.next.waywishful.R;
import com.next.waywishful.bean.OrderStatusBeanList;
import com.next.waywishful.evenbus.ConfirmOrderEven;
import com.next.waywishful.repair.orderstate.OrderStartActivity;
import com.next.waywishful.utils.dialog.MyDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * 进行中
 * */
public class OrderStartAdapter extends SimpleAdapter<OrderStatusBeanList.DataBean> {


    private static final int WConfirm = 0, WStart = 1, Start = 2, Done = 3, ALL = 4;
    /**
     * All rows share one dialog and one view, so the dialog's listeners belong to the row that
     * opened it last.
     */
    private MyDialog builder_confirm;
    private View view_confirm;

    public OrderStartAdapter(Context context, List<OrderStatusBeanList.DataBean> datas) {
        super(context, R.layout.item_allorderstate, datas);
        // The dialog is inflated once here with the adapter's context and kept for the adapter's
        // whole life.
        view_confirm = View.inflate(context, R.layout.dialog_confirm_order, null);
        builder_confirm = new MyDialog(context, 0, 0, view_confirm,R.style.DialogTheme);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderStatusBeanList.DataBean item, int position) {
        holder.getTextView(R.id.tv_order_number).setText("订单编号：" + item.getOrder_no());
        holder.getTextView(R.id.tv_order_state).setText(item.getStatus());

        holder.getTextView(R.id.tv_time).setText(item.getWork_min());
        holder.getTextView(R.id.tv_day).setText(item.getWork_time());
        holder.getTextView(R.id.tv_address).setText(item.getDetail());
        holder.getTextView(R.id.tv_money).setText(item.getPrice() + "");
        holder.getTextView(R.id.tv_reciver_worker).setText("接单服务人员：" + item.getWorker());
        holder.getTextView(R.id.tv_reciver_time).setText("接单时间：" + item.getWorker_time());
        holder.getTextView(R.id.tv_order_state).setText(item.getStatus());
        // Status must not be null for equals. Any status other than the two handled here leaves
        // the buttons as the recycled row or the layout had them.
        if (item.getStatus().equals("待验收")) {
            holder.getTextView(R.id.tv_bottom_button).setText("确认验收");
            holder.getImageView(R.id.iv_line).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_bottom_button).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_bottom_button2).setVisibility(View.GONE);
        } else if (item.getStatus().equals("进行中")) {
            holder.getTextView(R.id.tv_order_state).setText("进行中");
            holder.getImageView(R.id.iv_line).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_bottom_button).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_bottom_button2).setVisibility(View.GONE);
            // Only this branch changes llo_bottom, so the 待验收 branch keeps whatever llo_bottom
            // visibility the row already had.
            holder.getView(R.id.llo_bottom).setVisibility(View.VISIBLE);
        }
        holder.getView(R.id.llo_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("##", "onclick");
                context.startActivity(new Intent(context, OrderStartActivity.class).putExtra("id", item.getId()));
            }
        });
        // The listener is set on every row, but a GONE view takes no taps, so only 待验收 rows can
        // open the dialog.
        holder.getView(R.id.tv_bottom_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_confirm_order(context, item.getId());
            }
        });
    }

    /**
     * Rebinds both dialog buttons on every call so the sure button posts the id captured for this
     * order, then shows the shared dialog.
     */
    public void dialog_confirm_order(Context activity, int id) {
        TextView diss = view_confirm.findViewById(R.id.diss);
        diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder_confirm.dismiss();
            }
        });
        TextView suc = view_confirm.findViewById(R.id.sure);
        suc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the event is posted; the confirmation itself is left to
                // whatever subscribes to ConfirmOrderEven.
                builder_confirm.dismiss();
                EventBus.getDefault().post(new ConfirmOrderEven(id));

            }
        });
        builder_confirm.show();

    }
}
