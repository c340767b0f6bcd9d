/*
 * Shows system messages as rows with a title and content, and opens the message detail screen with
 * the message's link when a row is tapped.
 */
package com.next.waywishful.fragment.orderstate.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.next.waywishful.R;
import com.next.waywishful.bean.MessageBean;
import com.next.waywishful.my.MessageDetailActivity;
import com.next.waywishful.utils.StringUtils;

import java.util.List;

public class SystemMessageAdapter extends SimpleAdapter<MessageBean.DataBean.AllMsgBean> {


	public SystemMessageAdapter(Context context, List<MessageBean.DataBean.AllMsgBean> data) {
		super(context, R.layout.message_item, data);
	}

	@Override
	protected void convert(BaseViewHolder holder, MessageBean.DataBean.AllMsgBean item, int position) {
		LinearLayout llo_root = (LinearLayout) holder.getView(R.id.llo_root);
		TextView content_tv = (TextView) holder.getView(R.id.content_tv);
		TextView name_tv = (TextView) holder.getView(R.id.name_tv);
		name_tv.setText(item.getTitle());
		content_tv.setText(item.getContent());

		// The tap is ignored when getUrll is empty as StringUtils.isEmpty judges it, so messages
		// without a link stay on the list; otherwise the link is passed under "url".
		llo_root.setOnClickListener(v -> {
			if (!StringUtils.isEmpty(item.getUrll())){
			context.startActivity(new Intent(context, MessageDetailActivity.class).putExtra("url", item.getUrll()));
			}
		});

	}
}
