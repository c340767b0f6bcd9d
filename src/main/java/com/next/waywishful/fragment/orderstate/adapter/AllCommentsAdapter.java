/*
 * Binds comment items into item_comment rows: Glide loads the item's image into the header view,
 * and the name, a labelled star score and the comment text fill the three text views.
 */
package com.next.waywishful.fragment.orderstate.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.next.waywishful.R;
import com.next.waywishful.bean.WorkerComments;

import java.util.List;

public class AllCommentsAdapter extends SimpleAdapter<WorkerComments.DataBean.ResBean>{
    public AllCommentsAdapter(Context context, List<WorkerComments.DataBean.ResBean> data) {
         super(context, R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder holder,  WorkerComments.DataBean.ResBean item, int position) {
    Glide.with(context).load(item.getImg()).into(holder.getImageView(R.id.iv_header));
    holder.getTextView(R.id.tv_comment_name).setText(item.getName());
    // The score is joined to a fixed label by string concatenation, so a null star is shown as the
    // text "null".
    holder.getTextView(R.id.tv_score).setText("评分:"+item.getStar());
    holder.getTextView(R.id.tv_comment).setText(item.getContent());
    }
}
