/*
 * Builds a list of contacts in which each row shows the contact's role, name, photo and phone, and
 * lets the user complain about a contact or open a chat with them. A tap on the complaint label
 * opens a dialog with a text box. Confirming sends the contact's id and the typed text, with the
 * stored token, to the complaint endpoint and shows the server's message as a toast. A tap
 * anywhere else on the row starts a RongIM private conversation keyed by the contact's wid.
 */
package com.next.waywishful.fragment.orderstate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.bean.RongyunIdBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.StringUtils;
import com.next.waywishful.utils.dialog.MyDialog;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *  消息展示
 */
public class BaseGoodsAdapter {


    /**
     * Builds the list on the screen's context, which the complaint dialog and the chat need.
     */
    public static CommonAdapter getMessageAdapter(Context activity, List<RongyunIdBean.DataBean> list) {
        // The anonymous CommonAdapter captures activity and list, and each row's listeners are set
        // again on every bind so they point at that row's current item.
        return new CommonAdapter<RongyunIdBean.DataBean>(activity, R.layout.item_message, list) {

            @Override
            protected void convert(ViewHolder holder, RongyunIdBean.DataBean item, int position) {
                TextView tv_fuze = holder.itemView.findViewById(R.id.tv_fuze);
                TextView tv_tousu = holder.itemView.findViewById(R.id.tv_tousu);
                TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                TextView tv_phone = holder.itemView.findViewById(R.id.tv_phone);

                ImageView iv_header = holder.itemView.findViewById(R.id.iv_header);
                LinearLayout llo_root = holder.itemView.findViewById(R.id.llo_root);

                tv_fuze.setText(item.getType());
                tv_name.setText(item.getName());
                // Glide loads asynchronously, so the photo fills in after the row is already
                // shown.
                Glide.with(activity)
                        .load(item.getImg())
                        .into(iv_header);
                // The phone label is only filled when a number exists; an empty number clears
                // whatever text the recycled row held.
                if (!StringUtils.isEmpty(item.getPhone())) {
                    tv_phone.setText("联系电话 : " + item.getPhone());
                } else {
                    tv_phone.setText("");
                }
                tv_tousu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The complaint uses the item's id, while the chat below targets its wid.
                        dialog2(activity,item.getId());
                    }
                });
                llo_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The instance is checked before use, so a tap does nothing when
                        // getInstance returns null.
                        if (RongIM.getInstance() != null) {
                            RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, item.getWid(), item.getName());
                        }
                    }
                });
            }
        };
    }
    /**
     * Inflates a new dialog view on each call, so the text box starts empty and no listener from
     * an earlier complaint carries over.
     */
    public static void dialog2(Context activity, String id){
        View dialog2 = View.inflate(activity, R.layout.dialog2, null);
        MyDialog builder2 = new MyDialog(activity, 0, 0, dialog2,  R.style.DialogTheme);
        EditText et_com = dialog2.findViewById(R.id.et_com);
        TextView diss = dialog2.findViewById(R.id.diss);
        diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder2.dismiss();
            }
        });
        TextView suc = dialog2.findViewById(R.id.sure);
        suc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenation turns the Editable into a String, and the request is sent before
                // the dialog closes without waiting for the reply.
                Complaint(id,et_com.getText()+"");
                builder2.dismiss();
            }
        });
        builder2.show();
    }

    /**
     * Retrofit's enqueue sends the request off the calling thread. By the time the callbacks run
     * the dialog is already dismissed, so the toast is the only feedback the user gets.
     */
    private static void Complaint(String id,String content) {
        Http.getHttpService().Complaint(ApplicationValues.token,id,content)
                .enqueue(new Callback<Bean>() {
                    @Override
                    public void onResponse(Call<Bean> call, Response<Bean> response) {
                        Bean body = response.body();
                        Logger.json(Instance.gson.toJson(body));
                        // Shows the msg field of the reply body as the toast text.
                        ToastUtil.show(body.msg);
                    }

                    @Override
                    public void onFailure(Call<Bean> call, Throwable t) {

                    }
                });
    }

}
