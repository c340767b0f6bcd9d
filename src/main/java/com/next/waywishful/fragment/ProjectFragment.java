/*
 * Shows the signed-in user's renovation projects as a row of tabs and, for the selected one, the
 * progress of its pre-work steps and six construction stages. project_http loads the project list,
 * picks an order_id and calls adapter_top to build the tabs, which end with one extra placeholder
 * entry. getOrderInfo fetches that order, caches its status fields and the whole data bean in
 * fields, and redraws the labels and stage indicators through initOrderStatus. onClick reads those
 * cached fields to choose which screen to open or which toast to show, so most buttons do nothing
 * until the first order reply has arrived. Pull-to-refresh, onResume and three EventBus events
 * start these same loads again.
 */
package com.next.waywishful.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.waywishful.R;
import com.next.waywishful.bean.Bean;
import com.next.waywishful.bean.MyProjectBean;
import com.next.waywishful.bean.OrderInfoBean;
import com.next.waywishful.bean.WorkerInfoBean;
import com.next.waywishful.evenbus.EvenMainTab;
import com.next.waywishful.evenbus.RefreshProjectEven;
import com.next.waywishful.evenbus.ReleseProjectEven;
import com.next.waywishful.http.ApplicationValues;
import com.next.waywishful.http.Http;
import com.next.waywishful.project.ConDetailsActivity;
import com.next.waywishful.project.DesignActivity;
import com.next.waywishful.project.DetailedProcessActivity;
import com.next.waywishful.project.EditextformationActivity;
import com.next.waywishful.project.EstimatedTimeActivity;
import com.next.waywishful.project.FillInformationActivity;
import com.next.waywishful.project.HeaderPersonActivity;
import com.next.waywishful.project.LookPriceActivity;
import com.next.waywishful.project.PayMoneyActivity;
import com.next.waywishful.project.PayStypeActivity;
import com.next.waywishful.project.ProjectSubmissionedActivity;
import com.next.waywishful.project.QuotationDetailsActivity;
import com.next.waywishful.project.SelectMaterialActivity;
import com.next.waywishful.project.ShowInformationActivity;
import com.next.waywishful.project.SigningContractActivity;
import com.next.waywishful.project.TrimClearanceActivity;
import com.next.waywishful.project.TrimmingProgressActivity;
import com.next.waywishful.project.UpTrimClearanceActivity;
import com.next.waywishful.utils.BaseFragment;
import com.next.waywishful.utils.Instance;
import com.next.waywishful.utils.RecyclerItemClickListener;
import com.next.waywishful.utils.ToastUtil2;
import com.next.waywishful.utils.UiHelp;
import com.next.waywishful.utils.toast.ToastUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 项目fragment
 */
public class ProjectFragment extends BaseFragment {
    /**
     * Views bound by ButterKnife in onCreateView. iv_1 to iv_6 are the dots of the six stages and
     * line1 to line5 the links after the first five dots, all recoloured by initOrderStatus.
     */
    @BindView(R.id.iv_1)
    RoundedImageView iv_1;
    @BindView(R.id.iv_2)
    RoundedImageView iv_2;
    @BindView(R.id.iv_3)
    RoundedImageView iv_3;
    @BindView(R.id.iv_4)
    RoundedImageView iv_4;
    @BindView(R.id.iv_5)
    RoundedImageView iv_5;
    @BindView(R.id.iv_6)
    RoundedImageView iv_6;
    @BindView(R.id.line1)
    ImageView line1;
    @BindView(R.id.line2)
    ImageView line2;
    @BindView(R.id.line3)
    ImageView line3;
    @BindView(R.id.line4)
    ImageView line4;
    @BindView(R.id.line5)
    ImageView line5;
    /**
     * Each status TextView and ImageView pair below belongs to one stage, in order first_status to
     * sixth_status, and initOrderStatus sets both from that stage's code.
     */
    @BindView(R.id.qingchangstatus)
    TextView qingchangstatus;
    @BindView(R.id.qingchang)
    ImageView qingchang;
    @BindView(R.id.shuidianstatus)
    TextView shuidianstatus;
    @BindView(R.id.shuidianiv)
    ImageView shuidianiv;
    @BindView(R.id.nigongstatus)
    TextView nigongstatus;
    @BindView(R.id.nigongiv)
    ImageView nigongiv;
    @BindView(R.id.mugongstatus)
    TextView mugongstatus;
    @BindView(R.id.mugongiv)
    ImageView mugongiv;
    @BindView(R.id.youqistatus)
    TextView youqistatus;
    @BindView(R.id.youqi)
    ImageView youqi;
    @BindView(R.id.anzhuangstatus)
    TextView anzhuangstatus;
    @BindView(R.id.anzhuangiv)
    ImageView anzhuangiv;
    /**
     * Hidden together with project_linear when the placeholder tab is selected, and shown again
     * for a real project.
     */
    @BindView(R.id.liucheng)
    LinearLayout liucheng;
    /**
     * Its text is "修改信息" while start_status is "0" or "1" and "查看资料" for "2" to "5", matching what
     * onClick opens for it.
     */
    @BindView(R.id.change_information)
    Button change_information;
    @BindView(R.id.liangfang)
    Button liangfang;
    /**
     * Its text becomes "订单完成" when status is "8" and "支付尾款" otherwise; onClick ignores it at "8".
     */
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.tijiao_ziliao)
    TextView tijiao_ziliao;
    @BindView(R.id.liangfang_tv)
    TextView liangfang_tv;
    /**
     * Shown only when the order's is_update is "1".
     */
    @BindView(R.id.jindu_ca)
    CardView jindu_ca;
    /**
     * Every success and failure callback of project_http and getOrderInfo finishes both the
     * refresh and load-more indicators.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Empty-state view; it and project_linear are kept in opposite visibility by project_http and
     * the tab click handler.
     */
    @BindView(R.id.zanwu)
    LinearLayout zanwu;
    @BindView(R.id.project_linear)
    LinearLayout project_linear;
    @BindView(R.id.sheji_tv)
    TextView sheji_tv;
    /**
     * Horizontal tab strip filled by adapter_top from list_top.
     */
    @BindView(R.id.recyclerView_top)
    RecyclerView recyclerView_top;
    @BindView(R.id.feiyong)
    TextView feiyong;
    @BindView(R.id.shigong_tv)
    TextView shigong_tv;
    @BindView(R.id.hetongstatus)
    TextView hetongstatus;



    /**
     * Replaced by the server list in project_http, then adapter_top appends one placeholder bean,
     * so once the tabs are built the last index is the placeholder and not a project.
     */
    private List<MyProjectBean.DataBean> list_top = new ArrayList<>();
    /**
     * Rebuilt on every adapter_top call; the tab click handler calls notifyDataSetChanged on it to
     * move the highlight.
     */
    private CommonAdapter adapter;

    /**
     * Index of the highlighted tab. RefreshProjectEven and EvenMainTab reset it to 0, a release
     * event moves it to the last server entry, and a tab click sets it.
     */
    private int select = 0;
    /**
     * Id of the selected order as a string, sent with every order, worker and contract request. It
     * stays empty until the first project list reply, and onResume skips the reload while it is
     * empty.
     */
    private String order_id = "";
    private String type = "";
    /**
     * Numeric string copied from the last order reply. Clicks that parse it first check isEmpty,
     * because it stays "" until that reply arrives.
     */
    private String start_status = "";
    /**
     * Starts at "0". The price button treats "0" or an empty value as no materials chosen yet and
     * opens material selection instead of a quote screen.
     */
    private String makings_id = "0";
    /**
     * Overall construction status from the order. "0" and "8" get their own labels and toasts, and
     * any other value counts as in progress.
     */
    private String status = "";
    private String offer_status = "";

    /**
     * Last order bean from getOrderInfo, null until the first successful reply. Stage buttons, the
     * trim request and the contract signing screen read their values from it.
     */
    private OrderInfoBean.DataBean data;

    /**
     * One Bundle shared by every launch through UiHelp. Keys put for one screen stay in it, so a
     * later launch also carries earlier keys such as "type" or "end_status" unless they are
     * overwritten.
     */
    private Bundle bundle = new Bundle();
    /**
     * A value of "0.00" makes the measuring button show a wait toast; while it is still "" that
     * check does not apply.
     */
    private String first_money = "";
    private String contract_type = "";

    /**
     * Set by ReleseProjectEven and cleared by the next project_http reply that has a non-empty
     * list, after it has selected the newest project.
     */
    private boolean releaseproject = false;

    /**
     * The view is bound before project_http runs because the reply callback writes to the bound
     * views. The isRegistered guard stops EventBus from throwing when this same fragment instance
     * builds its view again. The refresh listener is set right after the request is enqueued,
     * because the reply only comes back in a later main-thread callback.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.projectfragment, container, false);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        project_http();
        setSmartRefresh();
        return view;
    }

    /**
     * Load-more is enabled even when the content does not fill the screen, but onLoadMore does
     * nothing. Pulling down reloads only the current order, not the project list.
     */
    private void setSmartRefresh() {
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Uses whatever order_id is stored now, which is empty before the first project
                // list reply.
                getOrderInfo(order_id);
            }
        });
    }

    /**
     * Sent when the project list must be reloaded. Selection goes back to the first tab, and
     * project_http then selects the first server entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshProjectEven even) {
        select = 0;
        project_http();
    }

    /**
     * select is not reset here; project_http moves it to the last server entry because
     * releaseproject is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ReleseProjectEven even) {
        releaseproject = true;
        project_http();
    }

    /**
     * Reloads only when the main tab index reported is 1, starting again from the first project.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EvenMainTab tab) {
        if (tab.getMaintab() == 1) {
            select = 0;
            project_http();
        }
    }

    /**
     * Unregisters here to match the registration made in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Dispatches every bound button by id. Most branches decide what to do from the fields cached
     * by getOrderInfo, so their behaviour follows the last order reply.
     */
    @OnClick({R.id.change_information, R.id.shuidian, R.id.nigong, R.id.mugong, R.id.bt_setcolor, R.id.anzhuang,
            R.id.zhuangxiu, R.id.liangfang, R.id.liucheng, R.id.trim_clear, R.id.hetong,
            R.id.price, R.id.pay, R.id.shigong, R.id.hetong_fuzeren, R.id.construction_sheji, R.id.design,
            R.id.yanshou, R.id.llo_detail, R.id.sigong_jindu,R.id.baojia_fuzeren,R.id.strat_project,
            R.id.xiuzheng,R.id.construction_liangfang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.design:
                // start_status is empty until getOrderInfo has stored a numeric status, and the
                // click is then ignored, as it is for stages below 2.
                if (!start_status.isEmpty() && Integer.parseInt(start_status) >= 2) {
                    bundle.putString("order_id", order_id);
                    bundle.putString("start_status", start_status);
                    UiHelp.startActivity(DesignActivity.class, bundle);
                }
                break;
            // Each staff button sends one role code to getWorkeInfo, which opens the staff screen
            // only when the server reports that staff are assigned.
            case R.id.yanshou:
                getWorkeInfo("6");
                break;
            case R.id.hetong_fuzeren:
                getWorkeInfo("2");
                break;
            case R.id.construction_sheji:
                getWorkeInfo("3");
                break;
            case R.id.construction_liangfang:
                getWorkeInfo("1");
                break;
            case R.id.baojia_fuzeren:
                getWorkeInfo("4");
                break;
            case R.id.strat_project:
                getWorkeInfo("5");
                break;
            // start_status "0" or "1" opens the information form in edit mode, with set_type "2"
            // and start_status forced to "0". Values of 2 and up open the read-only view, and an
            // empty value does nothing. For example, "3" opens ShowInformationActivity.
            case R.id.change_information:
                if (start_status.equals("0") || start_status.equals("1")) {
                    startActivity(new Intent(getActivity(), FillInformationActivity.class)
                            .putExtra("set_type", "2")
                            .putExtra("order_id", order_id)
                            .putExtra("start_status", "0"));
                } else if (!start_status.isEmpty() && Integer.parseInt(start_status) >= 2) {
                    startActivity(new Intent(getActivity(), ShowInformationActivity.class)
                            .putExtra("set_type", "2").putExtra("order_id", order_id));
                }
                break;
            case R.id.shuidian:
                // data is null until the first order response arrives, so every stage button that
                // reads data ignores the click until then. Statuses "4" and "6" both count as
                // finished, matching initOrderStatus, and "5" has no action here even though it is
                // drawn as in progress.
                if (data == null) break;
                if (data.getSecond_status().equals("0")){
                    new ToastUtil2(getActivity(),"未开始").show();
                }else if (data.getSecond_status().equals("4")||data.getSecond_status().equals("6")){
                    new ToastUtil2(getActivity(),"已完成").show();
                }else if (data.getSecond_status().equals("1")){
                    // The amount sent is the money field one position after this stage's status
                    // field: second_status sends third_money, and the stages below shift the same
                    // way.
                    startActivity(new Intent(getActivity(), PayMoneyActivity.class)
                            .putExtra("type","铺设水电")
                            .putExtra("orderId",order_id)
                            .putExtra("money",data.getThird_money())
                            .putExtra("status",data.getSecond_status()));
                }else if (data.getSecond_status().equals("2")){
                    startActivity(new Intent(getActivity(), ProjectSubmissionedActivity.class));
                }else if (data.getSecond_status().equals("3")){
                    startActivity(new Intent(getActivity(), TrimClearanceActivity.class)
                            .putExtra("type","铺设水电")
                            .putExtra("orderId",order_id)
                            .putExtra("status",data.getSecond_status()));
                }
                break;
            // Same branching as the water and electricity stage, on third_status, sending
            // fourth_money.
            case R.id.nigong:
                if (data == null) break;
                if (data.getThird_status().equals("0")){
                    new ToastUtil2(getActivity(),"未开始").show();
                }else if (data.getThird_status().equals("4")||data.getThird_status().equals("6")){
                    new ToastUtil2(getActivity(),"已完成").show();
                }else if (data.getThird_status().equals("1")){
                    startActivity(new Intent(getActivity(), PayMoneyActivity.class)
                            .putExtra("type","泥工作业")
                            .putExtra("orderId",order_id)
                            .putExtra("money",data.getFourth_money())
                            .putExtra("status",data.getThird_status()));
                }else if (data.getThird_status().equals("2")){
                    startActivity(new Intent(getActivity(), ProjectSubmissionedActivity.class));
                }else if (data.getThird_status().equals("3")){
                    startActivity(new Intent(getActivity(), TrimClearanceActivity.class)
                            .putExtra("type","泥工作业")
                            .putExtra("orderId",order_id)
                            .putExtra("status",data.getThird_status()));
                }
                break;
            // Same branching on fourth_status, sending fifth_money.
            case R.id.mugong:
                if (data == null) break;
                if (data.getFourth_status().equals("0")){
                    new ToastUtil2(getActivity(),"未开始").show();
                }else if (data.getFourth_status().equals("4")||data.getFourth_status().equals("6")){
                    new ToastUtil2(getActivity(),"已完成").show();
                }else if (data.getFourth_status().equals("1")){
                    startActivity(new Intent(getActivity(), PayMoneyActivity.class)
                            .putExtra("type","木工作业")
                            .putExtra("orderId",order_id)
                            .putExtra("money",data.getFifth_money())
                            .putExtra("status",data.getFourth_status()));
                }else if (data.getFourth_status().equals("2")){
                    startActivity(new Intent(getActivity(), ProjectSubmissionedActivity.class));
                }else if (data.getFourth_status().equals("3")){
                    startActivity(new Intent(getActivity(), TrimClearanceActivity.class)
                            .putExtra("type","木工作业")
                            .putExtra("orderId",order_id)
                            .putExtra("status",data.getFourth_status()));
                }
                break;
            // Same branching on fifth_status, sending sixth_money.
            case R.id.bt_setcolor:
                if (data == null) break;
                if (data.getFifth_status().equals("0")){
                    new ToastUtil2(getActivity(),"未开始").show();
                }else if (data.getFifth_status().equals("4")||data.getFifth_status().equals("6")){
                    new ToastUtil2(getActivity(),"已完成").show();
                }else if (data.getFifth_status().equals("1")){
                    startActivity(new Intent(getActivity(), PayMoneyActivity.class)
                            .putExtra("type","油漆涂刷")
                            .putExtra("orderId",order_id)
                            .putExtra("money",data.getSixth_money())
                            .putExtra("status",data.getFifth_status()));
                }else if (data.getFifth_status().equals("2")){
                    startActivity(new Intent(getActivity(), ProjectSubmissionedActivity.class));
                }else if (data.getFifth_status().equals("3")){
                    startActivity(new Intent(getActivity(), TrimClearanceActivity.class)
                            .putExtra("type","油漆涂刷")
                            .putExtra("orderId",order_id)
                            .putExtra("status",data.getFifth_status()));
                }
                break;
            // Same branching on sixth_status, but the payment screen gets no "money" extra.
            case R.id.anzhuang:
                if (data == null) break;
                if (data.getSixth_status().equals("0")){
                    new ToastUtil2(getActivity(),"未开始").show();
                }else if (data.getSixth_status().equals("4")||data.getSixth_status().equals("6")){
                    new ToastUtil2(getActivity(),"已完成").show();
                }else if (data.getSixth_status().equals("1")){
                    startActivity(new Intent(getActivity(), PayMoneyActivity.class)
                            .putExtra("type","安装工程")
                            .putExtra("orderId",order_id)
                            .putExtra("status",data.getSixth_status()));
                }else if (data.getSixth_status().equals("2")){
                    startActivity(new Intent(getActivity(), ProjectSubmissionedActivity.class));
                }else if (data.getSixth_status().equals("3")){
                    startActivity(new Intent(getActivity(), TrimClearanceActivity.class)
                            .putExtra("type","安装工程")
                            .putExtra("orderId",order_id)
                            .putExtra("status",data.getSixth_status()));
                }
                break;
            // Opens the information form in create mode with an empty order_id and no status
            // check, so it works even when no project exists.
            case R.id.zhuangxiu:
                //  提交装修资料
                startActivity(new Intent(getActivity(), FillInformationActivity.class).putExtra("set_type", "1").putExtra("order_id", ""));
                break;
            // Once first_money is "0.00" the button stops at the wait toast. Otherwise only
            // start_status "0" opens the measuring form, and every other stage, including an empty
            // value before loading, does nothing.
            case R.id.liangfang:
                //  申请\查看量房
                if (first_money.equals("0.00")) {
                    new ToastUtil2(getActivity(), "请耐心等待平台处理...").show();
                    return;
                }
                if (start_status.equals("0")) {
                    bundle.putString("order_id", order_id);
                    bundle.putString("start_status", start_status);
                    UiHelp.startActivity(EditextformationActivity.class, bundle);
                }
                break;
            // liucheng and llo_detail both open the same process description screen.
            case R.id.liucheng:
                startActivity(new Intent(getActivity(), DetailedProcessActivity.class));
                break;
            case R.id.llo_detail:
                //流程
                startActivity(new Intent(getActivity(), DetailedProcessActivity.class));
                break;
            // Uses the same status codes as the other stages. Code "1" pays with second_money
            // under the label "定金（修整清场）", while code "3" opens the trim screen under "修整清场"; codes
            // "5" and unknown values do nothing.
            case R.id.trim_clear:
                //  申请\查看定金
                if (data == null) break;
                if (data.getFirst_status().equals("0")){
                    new ToastUtil2(getActivity(),"未开始").show();
                }else if (data.getFirst_status().equals("1")){
                    startActivity(new Intent(getActivity(), PayMoneyActivity.class)
                            .putExtra("type","定金（修整清场）")
                            .putExtra("orderId",order_id)
                            .putExtra("money",data.getSecond_money())
                            .putExtra("status",data.getFirst_status()));
                }else if (data.getFirst_status().equals("2")){
                    startActivity(new Intent(getActivity(), ProjectSubmissionedActivity.class));
                }else if (data.getFirst_status().equals("3")){
                    startActivity(new Intent(getActivity(), TrimClearanceActivity.class)
                            .putExtra("type","修整清场")
                            .putExtra("orderId",order_id)
                            .putExtra("status",data.getFirst_status()));
                }else if (data.getFirst_status().equals("4")||data.getFirst_status().equals("6")){
                    new ToastUtil2(getActivity(),"已完成").show();
                }
                break;
            // CheckCon first asks the server whether a contract is available, then chooses the
            // screen from start_status.
            case R.id.hetong:
                //  申请\查看合同
                CheckCon(order_id);
                break;
            // Opens the payment type screen with type "7" for any status except "8", including "0"
            // and the empty value before the order loads.
            case R.id.pay:
                if (status.equals("8")){
                    return;
                }
                startActivity(new Intent(getActivity(), PayStypeActivity.class)
                        .putExtra("orderId",order_id)
                        .putExtra("type","7"));
                break;
            // At start_status "3", a chosen material set leads to the price preview when
            // offer_status is "0" or the quote details when it is "1", and other offer values do
            // nothing. With no material chosen it opens material selection. Above 3 the quote
            // details open directly; for example "4" goes there, while values below 3 or empty do
            // nothing.
            case R.id.price:
                if (start_status.equals("3")) {
                    if (!makings_id.equals("0") && !makings_id.isEmpty()) {

                        if (offer_status.equals("0")) {
                            startActivity(new Intent(getActivity(), LookPriceActivity.class).putExtra("orderId", order_id));
                        } else if (offer_status.equals("1")) {
                            startActivity(new Intent(getActivity(), QuotationDetailsActivity.class).putExtra("orderId", order_id));
                        }
                    } else {
                        startActivity(new Intent(getActivity(), SelectMaterialActivity.class).putExtra("orderId", order_id));
                    }
                } else if (!start_status.isEmpty() && Integer.parseInt(start_status) >= 3) {
                    //  查看报价单
                    startActivity(new Intent(getActivity(), QuotationDetailsActivity.class).putExtra("orderId", order_id));
                }
                break;
            case R.id.shigong:
                // The estimated time screen receives the whole cached order bean, so data must
                // already be loaded (start_status is empty until then); stages below 5 ignore the click.
                if (!start_status.isEmpty() && Integer.parseInt(start_status) >= 5) {
                    //  查看预计施工时间
                    startActivity(new Intent(getActivity(), EstimatedTimeActivity.class).putExtra("info", data));
                }
                break;
            // An empty status before the order loads is neither "0" nor "8", so this branch
            // reaches the progress screen.
            case R.id.sigong_jindu:
                if (status.equals("0")){
                    ToastUtil.show("施工未开始");
                }else if (status.equals("8")){
                    ToastUtil.show("所有修整阶段均已完成");
                }else {
                    startActivity(new Intent(getActivity(), TrimmingProgressActivity.class).putExtra("orderId", order_id));
                }
                break;
            // Same status gates as the progress button, plus a null check on data, because
            // end_status is read from the cached order.
            case R.id.xiuzheng:
                if (status.equals("0")){
                    ToastUtil.show("施工未开始");
                }else if (status.equals("8")){
                    ToastUtil.show("所有修整阶段均已完成");
                }else if (data != null) {
                    Log.i("###","status"+data.getEnd_status());
                    bundle.putString("type", "申请修整");
                    bundle.putString("orderId", order_id);
                    bundle.putString("end_status",data.getEnd_status());
                    UiHelp.startActivity(UpTrimClearanceActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Appends a placeholder bean with start_status "0" after the server entries, whatever the list
     * size. For example, two projects give tabs "项目1", "项目2" and "项目3", where the third is the
     * placeholder that shows the empty view. An empty server list leaves only "项目1".
     */
    private void adapter_top() {

        if (list_top.size() == 0) {
            MyProjectBean.DataBean bean = new MyProjectBean.DataBean();
            bean.start_status = "0";

            list_top.add(bean);
        } else {
            MyProjectBean.DataBean bean = new MyProjectBean.DataBean();
            bean.start_status="0";

            list_top.add(bean);
        }
        // convert numbers each tab from its position and shows the marker image and fake-bold text
        // only on the tab whose position equals select; the others get an invisible marker and
        // normal text.
        adapter = new CommonAdapter<MyProjectBean.DataBean>(getActivity(),R.layout.item_top,list_top) {
            @Override
            protected void convert(final ViewHolder holder, final MyProjectBean.DataBean projectBean, int position) {
                ImageView img = holder.getConvertView().findViewById(R.id.img);
                TextView text = holder.getConvertView().findViewById(R.id.text);
                text.setText("项目" + (position + 1));
                TextPaint paint = text.getPaint();
                Log.d("orderInfo", projectBean.start_status + "-----" + projectBean.status + "-----" + projectBean.id + "----" + position);
                if (select == position) {
                    img.setVisibility(View.VISIBLE);
                    paint.setFakeBoldText(true);
                } else {
                    img.setVisibility(View.INVISIBLE);
                    paint.setFakeBoldText(false);
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_top.setLayoutManager(manager);
        recyclerView_top.setAdapter(adapter);
        // A click moves the highlight, takes the clicked bean's id as order_id and requests its
        // order info. Whether the panels show depends only on whether the clicked tab is the last
        // one, the placeholder.
        recyclerView_top.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                select = position;
                adapter.notifyDataSetChanged();
                order_id = list_top.get(position).id + "";
                getOrderInfo(order_id);
                if ((position == list_top.size() - 1)) {
                    zanwu.setVisibility(View.VISIBLE);
                    project_linear.setVisibility(View.GONE);
                    liucheng.setVisibility(View.GONE);
                } else {
                    zanwu.setVisibility(View.GONE);
                    project_linear.setVisibility(View.VISIBLE);
                    liucheng.setVisibility(View.VISIBLE);
                }
            }
        }));

        // Keeps the highlighted tab in view, for example the newest project after a release event
        // has set select to the last server index.
        recyclerView_top.scrollToPosition(select);
    }

    /**
     * When the shared timeouttoken flag is set, this resume only clears it and skips the reload;
     * on every other resume the current order is fetched again, if one is selected. The first
     * resume after creation usually has an empty order_id, and project_http does the initial load.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (ApplicationValues.timeouttoken) {
            ApplicationValues.timeouttoken = false;
        } else {
            if (order_id != null && !order_id.isEmpty()) {
                getOrderInfo(order_id);
            }
        }
    }

    /**
     * Each of the six stage codes maps to the same three looks: "0" and "1" grey, "2", "3" and "5"
     * red, and "4" and "6" green, each with its own label. The sixth stage has no link to
     * recolour. A code outside "0" to "6" matches no case and leaves that stage as the previous
     * order drew it.
     */
    private void initOrderStatus(OrderInfoBean.DataBean dataBean) {
        dataBean.getExpectTime();

        switch (dataBean.getFirst_status()) {
            case "0":
                //  未开始
                qingchangstatus.setText("未开始");
                qingchang.setImageResource(R.mipmap.qingli_hui);
                iv_1.setImageResource(R.drawable.point_gray);
                line1.setImageResource(R.drawable.point_gray);
                break;
            case "1":
                //  待付款
                qingchangstatus.setText("待付款");
                qingchang.setImageResource(R.mipmap.qingli_hui);
                iv_1.setImageResource(R.drawable.point_gray);
                line1.setImageResource(R.drawable.point_gray);
                break;
            case "2":
                qingchangstatus.setText("进行中");
                qingchang.setImageResource(R.mipmap.qingli_hong);
                iv_1.setImageResource(R.drawable.point_red);
                line1.setImageResource(R.drawable.point_red);
                break;
            case "3":
                //  进行中
                qingchangstatus.setText("进行中");
                qingchang.setImageResource(R.mipmap.qingli_hong);
                iv_1.setImageResource(R.drawable.point_red);
                line1.setImageResource(R.drawable.point_red);
                break;
            case "4":
                //  已完成
                qingchangstatus.setText("已完成");
                qingchang.setImageResource(R.mipmap.qingli);
                iv_1.setImageResource(R.drawable.point_green);
                line1.setImageResource(R.drawable.point_green);
                break;
            case "5":
                qingchangstatus.setText("进行中");
                qingchang.setImageResource(R.mipmap.qingli_hong);
                iv_1.setImageResource(R.drawable.point_red);
                line1.setImageResource(R.drawable.point_red);
                break;
            case "6":
                qingchangstatus.setText("已完成");
                qingchang.setImageResource(R.mipmap.qingli);
                iv_1.setImageResource(R.drawable.point_green);
                line1.setImageResource(R.drawable.point_green);
                break;
        }

        switch (dataBean.getSecond_status()) {
            case "0":
                //  未开始
                shuidianstatus.setText("未开始");
                shuidianiv.setImageResource(R.mipmap.shuidian_hui);
                iv_2.setImageResource(R.drawable.point_gray);
                line2.setImageResource(R.drawable.point_gray);
                break;
            case "1":
                //  待付款
                shuidianstatus.setText("待付款");
                shuidianiv.setImageResource(R.mipmap.shuidian_hui);
                iv_2.setImageResource(R.drawable.point_gray);
                line2.setImageResource(R.drawable.point_gray);
                break;
            case "2":
                shuidianstatus.setText("进行中");
                shuidianiv.setImageResource(R.mipmap.shuidian);
                iv_2.setImageResource(R.drawable.point_red);
                line2.setImageResource(R.drawable.point_red);
                break;
            case "3":
                //  进行中
                shuidianstatus.setText("进行中");
                shuidianiv.setImageResource(R.mipmap.shuidian);
                iv_2.setImageResource(R.drawable.point_red);
                line2.setImageResource(R.drawable.point_red);
                break;
            case "4":
                //  已完成
                shuidianstatus.setText("已完成");
                shuidianiv.setImageResource(R.mipmap.shuidian_lv);
                iv_2.setImageResource(R.drawable.point_green);
                line2.setImageResource(R.drawable.point_green);
                break;
            case "5":
                shuidianstatus.setText("进行中");
                shuidianiv.setImageResource(R.mipmap.shuidian);
                iv_2.setImageResource(R.drawable.point_red);
                line2.setImageResource(R.drawable.point_red);
                break;
            case "6":
                shuidianstatus.setText("已完成");
                shuidianiv.setImageResource(R.mipmap.shuidian_lv);
                iv_2.setImageResource(R.drawable.point_green);
                line2.setImageResource(R.drawable.point_green);
                break;
        }


        switch (dataBean.getThird_status()) {
            case "0":
                //  未开始
                nigongstatus.setText("未开始");
                nigongiv.setImageResource(R.mipmap.nigong);
                iv_3.setImageResource(R.drawable.point_gray);
                line3.setImageResource(R.drawable.point_gray);
                break;
            case "1":
                //  待付款
                nigongstatus.setText("待付款");
                nigongiv.setImageResource(R.mipmap.nigong);
                iv_3.setImageResource(R.drawable.point_gray);
                line3.setImageResource(R.drawable.point_gray);
                break;
            case "2":
                nigongstatus.setText("进行中");
                nigongiv.setImageResource(R.mipmap.nigong_hong);
                iv_3.setImageResource(R.drawable.point_red);
                line3.setImageResource(R.drawable.point_red);
                break;
            case "3":
                //  进行中
                nigongstatus.setText("进行中");
                nigongiv.setImageResource(R.mipmap.nigong_hong);
                iv_3.setImageResource(R.drawable.point_red);
                line3.setImageResource(R.drawable.point_red);
                break;
            case "4":
                //  已完成
                nigongstatus.setText("已完成");
                nigongiv.setImageResource(R.mipmap.nigong_lv);
                iv_3.setImageResource(R.drawable.point_green);
                line3.setImageResource(R.drawable.point_green);
                break;
            case "5":
                nigongstatus.setText("进行中");
                nigongiv.setImageResource(R.mipmap.nigong_hong);
                iv_3.setImageResource(R.drawable.point_red);
                line3.setImageResource(R.drawable.point_red);
                break;
            case "6":
                nigongstatus.setText("已完成");
                nigongiv.setImageResource(R.mipmap.nigong_lv);
                iv_3.setImageResource(R.drawable.point_green);
                line3.setImageResource(R.drawable.point_green);
                break;
        }


        switch (dataBean.getFourth_status()) {
            case "0":
                //  未开始
                mugongstatus.setText("未开始");
                mugongiv.setImageResource(R.mipmap.mugong);
                iv_4.setImageResource(R.drawable.point_gray);
                line4.setImageResource(R.drawable.point_gray);
                break;
            case "1":
                //  待付款
                mugongstatus.setText("待付款");
                mugongiv.setImageResource(R.mipmap.mugong);
                iv_4.setImageResource(R.drawable.point_gray);
                line4.setImageResource(R.drawable.point_gray);
                break;
            case "2":
                mugongstatus.setText("进行中");
                mugongiv.setImageResource(R.mipmap.mugong_hong);
                iv_4.setImageResource(R.drawable.point_red);
                line4.setImageResource(R.drawable.point_red);
                break;
            case "3":
                //  进行中
                mugongstatus.setText("进行中");
                mugongiv.setImageResource(R.mipmap.mugong_hong);
                iv_4.setImageResource(R.drawable.point_red);
                line4.setImageResource(R.drawable.point_red);
                break;
            case "4":
                //  已完成
                mugongstatus.setText("已完成");
                mugongiv.setImageResource(R.mipmap.mugong_lv);
                iv_4.setImageResource(R.drawable.point_green);
                line4.setImageResource(R.drawable.point_green);
                break;
            case "5":
                mugongstatus.setText("进行中");
                mugongiv.setImageResource(R.mipmap.mugong_hong);
                iv_4.setImageResource(R.drawable.point_red);
                line4.setImageResource(R.drawable.point_red);
                break;
            case "6":
                mugongstatus.setText("已完成");
                mugongiv.setImageResource(R.mipmap.mugong_lv);
                iv_4.setImageResource(R.drawable.point_green);
                line4.setImageResource(R.drawable.point_green);
                break;
        }


        switch (dataBean.getFifth_status()) {
            case "0":
                //  未开始
                youqistatus.setText("未开始");
                youqi.setImageResource(R.mipmap.youqi);
                iv_5.setImageResource(R.drawable.point_gray);
                line5.setImageResource(R.drawable.point_gray);
                break;
            case "1":
                //  待付款
                youqistatus.setText("待付款");
                youqi.setImageResource(R.mipmap.youqi);
                iv_5.setImageResource(R.drawable.point_gray);
                line5.setImageResource(R.drawable.point_gray);
                break;
            case "2":
                youqistatus.setText("进行中");
                youqi.setImageResource(R.mipmap.youqi_hong);
                iv_5.setImageResource(R.drawable.point_red);
                line5.setImageResource(R.drawable.point_red);
                break;
            case "3":
                //  进行中
                youqistatus.setText("进行中");
                youqi.setImageResource(R.mipmap.youqi_hong);
                iv_5.setImageResource(R.drawable.point_red);
                line5.setImageResource(R.drawable.point_red);
                break;
            case "4":
                //  已完成
                youqistatus.setText("已完成");
                youqi.setImageResource(R.mipmap.youqi_lv);
                iv_5.setImageResource(R.drawable.point_green);
                line5.setImageResource(R.drawable.point_green);
                break;
            case "5":
                youqistatus.setText("进行中");
                youqi.setImageResource(R.mipmap.youqi_hong);
                iv_5.setImageResource(R.drawable.point_red);
                line5.setImageResource(R.drawable.point_red);
                break;
            case "6":
                youqistatus.setText("已完成");
                youqi.setImageResource(R.mipmap.youqi_lv);
                iv_5.setImageResource(R.drawable.point_green);
                line5.setImageResource(R.drawable.point_green);
                break;
        }

        switch (dataBean.getSixth_status()) {
            case "0":
                //  未开始
                anzhuangstatus.setText("未开始");
                anzhuangiv.setImageResource(R.mipmap.anzhuang);
                iv_6.setImageResource(R.drawable.point_gray);
                break;
            case "1":
                //  待付款
                anzhuangstatus.setText("待付款");
                anzhuangiv.setImageResource(R.mipmap.anzhuang);
                iv_6.setImageResource(R.drawable.point_gray);
                break;
            case "2":
                anzhuangstatus.setText("进行中");
                anzhuangiv.setImageResource(R.mipmap.anzhuang_hong);
                iv_6.setImageResource(R.drawable.point_red);
                break;
            case "3":
                //  进行中
                anzhuangstatus.setText("进行中");
                anzhuangiv.setImageResource(R.mipmap.anzhuang_hong);
                iv_6.setImageResource(R.drawable.point_red);
                break;
            case "4":
                //  已完成
                anzhuangstatus.setText("已完成");
                anzhuangiv.setImageResource(R.mipmap.anzhuang_lv);
                iv_6.setImageResource(R.drawable.point_green);
                break;
            case "5":
                anzhuangstatus.setText("进行中");
                anzhuangiv.setImageResource(R.mipmap.anzhuang_hong);
                iv_6.setImageResource(R.drawable.point_red);
                break;
            case "6":
                anzhuangstatus.setText("已完成");
                anzhuangiv.setImageResource(R.mipmap.anzhuang_lv);
                iv_6.setImageResource(R.drawable.point_green);
                break;
        }
    }

    private void getOrderInfo(String order_id) {
        // An HTTP error status reaches onFailure (Http's client), so a reply here has a body.
        // Views are updated directly in this callback, which Retrofit delivers on the Android
        // main thread.
        Http.getHttpService().orderInfo(ApplicationValues.token, order_id).enqueue(new Callback<OrderInfoBean>() {
            @Override
            public void onResponse(Call<OrderInfoBean> call, Response<OrderInfoBean> response) {
                // Indicators are finished before the detached check, so the pull-to-refresh
                // spinner stops even when the page has been left.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // 页面已离开（fragment 已脱离，getActivity() 为 null）时不再处理
                if (getActivity() == null) return;
                // A reply whose code is not 200 changes nothing on screen, and all cached fields
                // keep their previous values.
                if (response.body().getCode() == 200) {
                    data = response.body().getData();
                    type = data.getType();
                    // Activity.runOnUiThread runs the action at once when called on the UI thread,
                    // so the stage views are redrawn before the fields below are updated.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initOrderStatus(data);

                        }
                    });
                    if (data.getIs_update().equals("1")) {
                        jindu_ca.setVisibility(View.VISIBLE);
                    } else {
                        jindu_ca.setVisibility(View.GONE);
                    }
                    // These cached copies drive onClick. start_status is also written to the
                    // shared ApplicationValues.start_status.
                    start_status = data.getStart_status();
                    contract_type = data.getContract_type();
                    offer_status = data.getOffer_status();
                    first_money = data.getFirst_money();
                    ApplicationValues.start_status = data.getStart_status();

                    status = data.getStatus();

                    if (status.equals("0")) { // 0- 未开始 8-已完成
                        shigong_tv.setText("未开始");
                        pay.setText("支付尾款");
                    } else if (status.equals("8")) {
                        shigong_tv.setText("已完成");
                        pay.setText("订单完成");
                    } else {
                        shigong_tv.setText("进行中");
                        pay.setText("支付尾款");
                    }


                    makings_id = data.getMakings_id();
                    // Sets the pre-work labels from start_status. For example, "2" marks measuring
                    // done, shows "查看资料" on the information button and leaves design, fees and
                    // contract at "待进行". A value outside "0" to "5" matches no branch and leaves
                    // the previous order's labels.
                    if (data.getStart_status().equals("1")) {
                        tijiao_ziliao.setText("已完成");
                        liangfang_tv.setText("进行中");
                        liangfang.setText("量房中");
                        sheji_tv.setText("待进行");
                        change_information.setText("修改信息");
                        feiyong.setText("待进行");
                        hetongstatus.setText("待进行");
                    } else if (data.getStart_status().equals("2")) {
                        tijiao_ziliao.setText("已完成");
                        liangfang_tv.setText("已完成");
                        liangfang.setText("已完成");
                        sheji_tv.setText("待进行");
                        change_information.setText("查看资料");
                        hetongstatus.setText("待进行");
                        feiyong.setText("待进行");
                    } else if (data.getStart_status().equals("3")) {
                        sheji_tv.setText("已完成");
                        change_information.setText("查看资料");
                        tijiao_ziliao.setText("已完成");
                        liangfang_tv.setText("已完成");
                        liangfang.setText("已完成");
                        hetongstatus.setText("待进行");
                        feiyong.setText("待进行");
                    } else if (data.getStart_status().equals("4")) {
                        sheji_tv.setText("已完成");
                        change_information.setText("查看资料");
                        tijiao_ziliao.setText("已完成");
                        liangfang_tv.setText("已完成");
                        liangfang.setText("已完成");
                        feiyong.setText("已完成");
                        hetongstatus.setText("待进行");
                    } else if (data.getStart_status().equals("5")) {
                        sheji_tv.setText("已完成");
                        change_information.setText("查看资料");
                        tijiao_ziliao.setText("已完成");
                        liangfang_tv.setText("已完成");
                        liangfang.setText("已完成");
                        feiyong.setText("已完成");
                        hetongstatus.setText("已完成");
                    } else if (data.getStart_status().equals("0")) {
                        sheji_tv.setText("待进行");
                        change_information.setText("修改信息");
                        tijiao_ziliao.setText("已完成");
                        liangfang_tv.setText("进行中");
                        liangfang.setText("申请量房");
                        feiyong.setText("待进行");
                        hetongstatus.setText("待进行");
                    }



                }
            }

            @Override
            public void onFailure(Call<OrderInfoBean> call, Throwable t) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Fetches the user's projects and, on code 200, decides which order to load and rebuilds the
     * tabs. Any exception while applying the reply is caught and discarded, so such a reply leaves
     * the tabs as they were.
     */
    private void project_http() {
        Http.getHttpService().myProject(ApplicationValues.token).enqueue(new Callback<MyProjectBean>() {
            @Override
            public void onResponse(Call<MyProjectBean> call, Response<MyProjectBean> response) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MyProjectBean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                try {
                    if (bean.code == 200) {
                        list_top = bean.data;
                        if (list_top.size() > 0) {
                            if (releaseproject) {
                                // A release event picks the newest, last server entry; for
                                // example, three projects give select 2 and the third project's
                                // id. On the other path select is not changed here, so callers
                                // that want the first tab reset it beforehand.
                                order_id = list_top.get(list_top.size() - 1).id + "";
                                select = list_top.size() - 1;
                                releaseproject = false;
                            } else {
                                order_id = list_top.get(0).id + "";
                            }
                            getOrderInfo(order_id);
                            zanwu.setVisibility(View.GONE);
                            project_linear.setVisibility(View.VISIBLE);
                        } else {
                            // With no projects nothing else is requested, and adapter_top still
                            // runs so that only the placeholder tab appears.
                            zanwu.setVisibility(View.VISIBLE);
                            project_linear.setVisibility(View.GONE);
                        }
                        // Must run after list_top has been replaced, because it appends the
                        // placeholder to that same list; the order request above has only been
                        // enqueued by then.
                        adapter_top();

                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<MyProjectBean> call, Throwable t) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /*
    * 获得负责人信息
    * 1=量房人员   2=合同人员   3=设计人员   4=报价人员'
    * 6验收人员
    * */
    private void getWorkeInfo(final String type) {
        // The final type parameter hides the type field, so the role code clicked is what reaches
        // both the request and the bundle. A reply code other than 200, and a failed call, end
        // without any message.
        Http.getHttpService().workerInfo(ApplicationValues.token, order_id, type).enqueue(new Callback<WorkerInfoBean>() {
            @Override
            public void onResponse(Call<WorkerInfoBean> call, Response<WorkerInfoBean> response) {
                WorkerInfoBean bean = response.body();
                Logger.json(Instance.gson.toJson(bean));
                // 页面已离开时不再提示或跳转
                if (getActivity() == null) return;
                // Assigned staff, meaning any data status other than "0", opens the staff screen
                // with this order and role code in the shared bundle.
                if (bean.getCode() == 200) {
                    if (bean.getData().getStatus().equals("0")) {
                        new ToastUtil2(getActivity(), "您的项目暂未分配工作人员，请联系平台客服").show();
                    } else {
                        bundle.putString("order_id", order_id);
                        bundle.putString("type", type);
                        UiHelp.startActivity(HeaderPersonActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onFailure(Call<WorkerInfoBean> call, Throwable t) {

            }
        });
    }

    private void CheckCon(final String order_id) {
        // The order_id parameter hides the field of the same name; onClick passes the field, so
        // both hold the same value. A failed call shows nothing.
        Http.getHttpService().checkCon(ApplicationValues.token, order_id).enqueue(new Callback<Bean>() {
            @Override
            public void onResponse(Call<Bean> call, Response<Bean> response) {
                // 页面已离开时不再提示或跳转
                if (getActivity() == null) return;
                // Any code other than 200 is shown as the contract still being uploaded.
                if (response.body().code != 200) {
                    new ToastUtil2(getActivity(), "请耐心等待，平台上传合同中...").show();
                } else {
                    // start_status holds a numeric string set from the last order response; before
                    // any response it is "" and nothing opens. The value 4
                    // opens signing with the contract images from the cached order data, any value
                    // above 4 opens the contract details, and values below 4 do nothing even when
                    // the check call succeeded.
                    if (!start_status.isEmpty() && Integer.parseInt(start_status) == 4) {
                        //待签署
                        startActivity(new Intent(getActivity(), SigningContractActivity.class)
                                .putExtra("orderId", order_id)
                                .putStringArrayListExtra("contract_imgs", data.getContract_imgs()));
                    } else if (!start_status.isEmpty() && Integer.parseInt(start_status) > 4) {
                        startActivity(new Intent(getActivity(), ConDetailsActivity.class).putExtra("orderId", order_id));
                    }
                }

            }

            @Override
            public void onFailure(Call<Bean> call, Throwable t) {

            }
        });
    }

}
