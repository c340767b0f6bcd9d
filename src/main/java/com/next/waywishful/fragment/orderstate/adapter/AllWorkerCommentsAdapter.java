/*
 * Fills each row of a worker list with the worker's photo, number, name, skills and phone, and
 * shows whether that worker still needs a rating. A status of 0 shows the rate label on one
 * background, and a tap on the row opens EvaluateWorkersActivity with the worker's id, type and
 * p_id. Any other status shows the rated label on the other background, and a tap does nothing.
 */
package com.next.waywishful.fragment.orderstate.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.waywishful.R;
import com.next.waywishful.bean.WorkerStatusList;
import com.next.waywishful.repair.EvaluateWorkersActivity;
import com.next.waywishful.utils.ImageLoader;

import java.util.List;

/**
 * Binds WorkerStatusList.DataBean items into the item_workers_state row through the inherited
 * convert hook and uses the context the parent adapter holds.
 */
public class AllWorkerCommentsAdapter extends SimpleAdapter<WorkerStatusList.DataBean> {

    public AllWorkerCommentsAdapter(Context context, List<WorkerStatusList.DataBean> datas) {
        super(context, R.layout.item_workers_state, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkerStatusList.DataBean item, int position) {
        // These views are looked up with itemView.findViewById on every bind, not through the
        // holder's view cache, so each bind walks the row's view tree.
        RoundedImageView iv_header = holder.itemView.findViewById(R.id.iv_header);
        TextView tv_worker_name = holder.itemView.findViewById(R.id.tv_worker_name);
        TextView tv_workernum = holder.itemView.findViewById(R.id.tv_workernum);
        TextView tv_woke_type = holder.itemView.findViewById(R.id.tv_woke_type);
        TextView tv_woker_phone = holder.itemView.findViewById(R.id.tv_woker_phone);
        TextView tv_comment_state = holder.itemView.findViewById(R.id.tv_comment_state);


        tv_workernum.setText("服务人员编号：" + item.getNumber());

        ImageLoader.headWith(item.getImg(), iv_header);
        tv_worker_name.setText(item.getName());
        tv_woke_type.setText("擅长项目：" + item.getReal_project());
        tv_woker_phone.setText(item.getMobile());
        // Both branches set the text and the background, so a recycled row never keeps the look of
        // the other state.
        if (item.getStatus() == 0) {
            tv_comment_state.setText("评价");
            tv_comment_state.setBackground(context.getResources().getDrawable(R.drawable.comment_bg));
        } else {
            tv_comment_state.setText("已评价");
            tv_comment_state.setBackground(context.getResources().getDrawable(R.drawable.comment_bged));
        }

        holder.itemView.findViewById(R.id.rlo_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is read from the bound item when the tap happens, so the guard uses the
                // item's value at tap time, not the value seen at bind.
                if (item.getStatus()==0){
                    context.startActivity(new Intent(context, EvaluateWorkersActivity.class).putExtra("id", item.getId()).putExtra("type", item.getType()).putExtra("p_id", item.getPid()));
                }
            }
        });
    }
}
