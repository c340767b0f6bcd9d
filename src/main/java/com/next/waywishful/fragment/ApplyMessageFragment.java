/*
 * Shows a message page that combines a list of contacts fetched for one order with an embedded
 * conversation list. When the view is created, it reads order_id from the arguments and starts an
 * automatic refresh that requests the contacts. It also adds a conversation list fragment through
 * the child fragment manager. Each successful response fills the RecyclerView with a fresh
 * adapter. In that list, tapping a row opens a private chat, and tapping the complaint label opens
 * a dialog that posts a complaint. The fragment needs a non-null argument Bundle holding an int
 * order_id.
 */
package com.next.waywishful.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.bean.RongyunIdBean;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.utils.BaseFragment;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.dialog.MyDialog;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The inflated layout must provide views with the ids recyclerView, refreshLayout and
 * conversationFragment.
 */
public class ApplyMessageFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Order whose contacts are requested; it is 0 when the argument key is absent.
     */
    private int order_id;

    /**
     * Attaches the bundle as arguments; getArguments is dereferenced without a null check, so the
     * bundle must not be null.
     */
    public static ApplyMessageFragment getInstance(Bundle bundle) {
        ApplyMessageFragment fragment = new ApplyMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.applymessagefragment, container, false);
        // Binding must happen before setSmartRefresh and showData touch the bound views.
        ButterKnife.bind(this, view);
        // order_id is read inside this call before autoRefresh starts the first request.
        setSmartRefresh();
        initConversationList();
        return view;

    }

    private void setSmartRefresh() {
        order_id = getArguments().getInt("order_id");
        // Load-more is allowed even on a short list, but its callback is empty, and every response
        // ends both the refresh and load-more states.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {}
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads the whole contact list; nothing is paged.
                requsetRongyun();
            }
        });
        // Shows the refresh header and triggers onRefresh, which makes the first request.
        refreshLayout.autoRefresh();
    }

    //容云消息
    private void initConversationList() {
        // 子管理器已恢复会话列表时（视图重建、旋转）不再重复添加
        if (getChildFragmentManager().findFragmentById(R.id.conversationFragment) != null) return;
        // The URI names five conversation types, each with the value false, and it is set on the
        // list fragment before that fragment is added.
        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        fragment.setUri(uri);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.conversationFragment, fragment);
        // State loss is allowed, so adding after state is saved does not throw, though the
        // addition may not survive a restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void requsetRongyun() {
        // Asynchronous request keyed by the shared ApplicationValues.token and this fragment's
        // order_id.
        Http.getHttpService().GetOnlineService(ApplicationValues.token, order_id).enqueue(new Callback<RongyunIdBean>() {
            @Override
            public void onResponse(Call<RongyunIdBean> call, Response<RongyunIdBean> response) {
                // Both indicators stop before the body is checked, so a null body or an error code
                // still ends the spinner.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                RongyunIdBean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                // A null body, as Retrofit gives for a non-2xx status, leaves the current list as
                // it is and shows no message.
                if (bean == null) return;
                // Only code 200 replaces the list. Any other code shows the server message;
                // prefixing an empty string turns a null msg into the text null instead of
                // failing.
                if (bean.getCode() == 200) {
                    showData(bean.getData());
                } else {
                    ToastUtil.show("" + bean.getMsg());
                }

            }

            @Override
            public void onFailure(Call<RongyunIdBean> call, Throwable t) {
                // A network failure only stops the indicators; no message is shown and the old
                // list stays.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void showData(List<RongyunIdBean.DataBean> data) {
        // A new adapter is built for every successful response and replaces the previous one, so
        // only the latest data is shown.
        CommonAdapter adapter = new CommonAdapter<RongyunIdBean.DataBean>(getActivity(), R.layout.item_message, data) {
            @Override
            protected void convert(ViewHolder holder, final RongyunIdBean.DataBean item, int position) {
                // The views are looked up on every bind rather than cached in the holder.
                TextView tv_fuze = holder.itemView.findViewById(R.id.tv_fuze);
                TextView tv_tousu = holder.itemView.findViewById(R.id.tv_tousu);
                TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                TextView tv_phone = holder.itemView.findViewById(R.id.tv_phone);
                ImageView iv_header = holder.itemView.findViewById(R.id.iv_header);
                LinearLayout llo_root = holder.itemView.findViewById(R.id.llo_root);

                tv_fuze.setText(item.getType());
                tv_name.setText(item.getName());
                Glide.with(getContext()).load(item.getImg()).into(iv_header);
                // A null phone value would display as the text null after the label.
                tv_phone.setText("联系电话 : " + item.getPhone());

                tv_tousu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The complaint uses the item's id, while the row tap below uses the
                        // item's wid.
                        dialog2(getActivity(),item.getId());
                    }
                });


                llo_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The RongIM instance is checked before opening a private chat with the
                        // item's wid under a fixed title.
                        if (RongIM.getInstance() != null)
                            RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, item.getWid(), "客服");
                    }
                });



            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

    }

    //投诉提示
    public  static void dialog2(Context context, String id) {
        // Static so any Context can open it; the submit handler captures id for the complaint.
        View dialogView = View.inflate(context, R.layout.dialog2, null);
        // Both buttons below dismiss this dialog.
        MyDialog dialog = new MyDialog(context, 0, 0, dialogView, R.style.DialogTheme);


        EditText et_com=dialogView.findViewById(R.id.et_com);


        TextView tv_diss = dialogView.findViewById(R.id.diss);
        tv_diss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_sure = dialogView.findViewById(R.id.sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Sends whatever text was entered, including empty text, and the dialog closes
                // without waiting for the result.
                Complaint(id,et_com.getText().toString());

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Posts the complaint with the shared token. The response is only logged and failures are
     * ignored, so the user gets no feedback either way.
     */
    private static void Complaint(String id,String content) {
        Http.getHttpService().Complaint(ApplicationValues.token, id,content).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                Bean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });
    }


}
