/*
 * Written by hand in the shape ButterKnife 10 generates (no annotation processor runs): binds
 * the @BindView fields and @OnClick handler of ProjectFragment; unbind clears them.
 * Listener fields are named after their view ids.
 */
package com.next.waywishful.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.waywishful.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ProjectFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind uses it to tell whether the bindings were
   * already cleared.
   */
  private ProjectFragment target;

  /**
   * This and each view_ field below keep one clickable view so that unbind can remove its
   * listener. There are 24 of them, one for each id that routes clicks to target.onClick.
   */
  private View view_liucheng;

  private View view_change_information;

  private View view_liangfang;

  private View view_pay;

  private View view_shuidian;

  private View view_nigong;

  private View view_mugong;

  private View view_bt_setcolor;

  private View view_anzhuang;

  private View view_zhuangxiu;

  private View view_trim_clear;

  private View view_hetong;

  private View view_price;

  private View view_shigong;

  private View view_hetong_fuzeren;

  private View view_construction_sheji;

  private View view_design;

  private View view_yanshou;

  private View view_llo_detail;

  private View view_sigong_jindu;

  private View view_baojia_fuzeren;

  private View view_strat_project;

  private View view_xiuzheng;

  private View view_construction_liangfang;

  @UiThread
  public ProjectFragment_ViewBinding(final ProjectFragment target, View source) {
    this.target = target;

    // Reused for each clickable id: it is found once, optionally cast into a target field, saved
    // in its view_ field, and then given a listener.
    View view;
    // Finds and casts in one step, for fields that need no click handling.
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", RoundedImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", RoundedImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", RoundedImageView.class);
    target.iv_4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv_4'", RoundedImageView.class);
    target.iv_5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv_5'", RoundedImageView.class);
    target.iv_6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv_6'", RoundedImageView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", ImageView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", ImageView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", ImageView.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", ImageView.class);
    target.line5 = Utils.findRequiredViewAsType(source, R.id.line5, "field 'line5'", ImageView.class);
    target.qingchangstatus = Utils.findRequiredViewAsType(source, R.id.qingchangstatus, "field 'qingchangstatus'", TextView.class);
    target.qingchang = Utils.findRequiredViewAsType(source, R.id.qingchang, "field 'qingchang'", ImageView.class);
    target.shuidianstatus = Utils.findRequiredViewAsType(source, R.id.shuidianstatus, "field 'shuidianstatus'", TextView.class);
    target.shuidianiv = Utils.findRequiredViewAsType(source, R.id.shuidianiv, "field 'shuidianiv'", ImageView.class);
    target.nigongstatus = Utils.findRequiredViewAsType(source, R.id.nigongstatus, "field 'nigongstatus'", TextView.class);
    target.nigongiv = Utils.findRequiredViewAsType(source, R.id.nigongiv, "field 'nigongiv'", ImageView.class);
    target.mugongstatus = Utils.findRequiredViewAsType(source, R.id.mugongstatus, "field 'mugongstatus'", TextView.class);
    target.mugongiv = Utils.findRequiredViewAsType(source, R.id.mugongiv, "field 'mugongiv'", ImageView.class);
    target.youqistatus = Utils.findRequiredViewAsType(source, R.id.youqistatus, "field 'youqistatus'", TextView.class);
    target.youqi = Utils.findRequiredViewAsType(source, R.id.youqi, "field 'youqi'", ImageView.class);
    target.anzhuangstatus = Utils.findRequiredViewAsType(source, R.id.anzhuangstatus, "field 'anzhuangstatus'", TextView.class);
    target.anzhuangiv = Utils.findRequiredViewAsType(source, R.id.anzhuangiv, "field 'anzhuangiv'", ImageView.class);
    // liucheng is both a field and a click target, so the view found once serves both, and the
    // description names both.
    view = Utils.findRequiredView(source, R.id.liucheng, "field 'liucheng' and method 'onClick'");
    target.liucheng = Utils.castView(view, R.id.liucheng, "field 'liucheng'", LinearLayout.class);
    view_liucheng = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has been handled. Every listener here calls the same target.onClick(View),
    // which has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the change_information button: field, saved view, and listener.
    view = Utils.findRequiredView(source, R.id.change_information, "field 'change_information' and method 'onClick'");
    target.change_information = Utils.castView(view, R.id.change_information, "field 'change_information'", Button.class);
    view_change_information = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liangfang, "field 'liangfang' and method 'onClick'");
    target.liangfang = Utils.castView(view, R.id.liangfang, "field 'liangfang'", Button.class);
    view_liangfang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay button is bound as a field and a click target in the same way.
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
    view_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields with no listener, so unbind clears them with the other fields and has no
    // view_ entry for them.
    target.tijiao_ziliao = Utils.findRequiredViewAsType(source, R.id.tijiao_ziliao, "field 'tijiao_ziliao'", TextView.class);
    target.liangfang_tv = Utils.findRequiredViewAsType(source, R.id.liangfang_tv, "field 'liangfang_tv'", TextView.class);
    target.jindu_ca = Utils.findRequiredViewAsType(source, R.id.jindu_ca, "field 'jindu_ca'", CardView.class);
    // RefreshLayout is an interface, so the view with this id must implement it or the cast
    // throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.zanwu = Utils.findRequiredViewAsType(source, R.id.zanwu, "field 'zanwu'", LinearLayout.class);
    target.project_linear = Utils.findRequiredViewAsType(source, R.id.project_linear, "field 'project_linear'", LinearLayout.class);
    target.sheji_tv = Utils.findRequiredViewAsType(source, R.id.sheji_tv, "field 'sheji_tv'", TextView.class);
    target.recyclerView_top = Utils.findRequiredViewAsType(source, R.id.recyclerView_top, "field 'recyclerView_top'", RecyclerView.class);
    target.feiyong = Utils.findRequiredViewAsType(source, R.id.feiyong, "field 'feiyong'", TextView.class);
    target.shigong_tv = Utils.findRequiredViewAsType(source, R.id.shigong_tv, "field 'shigong_tv'", TextView.class);
    target.hetongstatus = Utils.findRequiredViewAsType(source, R.id.hetongstatus, "field 'hetongstatus'", TextView.class);
    // The ids from here on are click-only: the target gets no field for them, and the saved view_
    // reference exists only so unbind can detach the listener. The description mentions only the
    // method.
    view = Utils.findRequiredView(source, R.id.shuidian, "method 'onClick'");
    view_shuidian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nigong, "method 'onClick'");
    view_nigong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mugong, "method 'onClick'");
    view_mugong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_setcolor, like the rest of this group, goes through the same onClick as the field-backed
    // views.
    view = Utils.findRequiredView(source, R.id.bt_setcolor, "method 'onClick'");
    view_bt_setcolor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anzhuang, "method 'onClick'");
    view_anzhuang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuangxiu, "method 'onClick'");
    view_zhuangxiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trim_clear, "method 'onClick'");
    view_trim_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // hetong and hetongstatus are separate ids: this one is clickable and the text field above is
    // not.
    view = Utils.findRequiredView(source, R.id.hetong, "method 'onClick'");
    view_hetong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price, "method 'onClick'");
    view_price = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shigong, "method 'onClick'");
    view_shigong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hetong_fuzeren, "method 'onClick'");
    view_hetong_fuzeren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.construction_sheji, "method 'onClick'");
    view_construction_sheji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.design, "method 'onClick'");
    view_design = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yanshou, "method 'onClick'");
    view_yanshou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llo_detail is handled like the other click-only ids; which action runs depends on
    // target.onClick checking the id.
    view = Utils.findRequiredView(source, R.id.llo_detail, "method 'onClick'");
    view_llo_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sigong_jindu, "method 'onClick'");
    view_sigong_jindu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baojia_fuzeren, "method 'onClick'");
    view_baojia_fuzeren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.strat_project, "method 'onClick'");
    view_strat_project = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiuzheng, "method 'onClick'");
    view_xiuzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // construction_liangfang is the last of the 24 click targets; each one saved here is released
    // in unbind.
    view = Utils.findRequiredView(source, R.id.construction_liangfang, "method 'onClick'");
    view_construction_liangfang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFragment target = this.target;
    // A second call finds target already null and fails here, so a double unbind is never silent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that a repeat call fails at the check above, even though the
    // local copy is still used below.
    this.target = null;

    // Nulls the 38 fields set in the constructor, in the same order, so the fragment holds no
    // views after its layout is gone; code that reads these fields after unbind gets null.
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.iv_5 = null;
    target.iv_6 = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.line5 = null;
    target.qingchangstatus = null;
    target.qingchang = null;
    target.shuidianstatus = null;
    target.shuidianiv = null;
    target.nigongstatus = null;
    target.nigongiv = null;
    target.mugongstatus = null;
    target.mugongiv = null;
    target.youqistatus = null;
    target.youqi = null;
    target.anzhuangstatus = null;
    target.anzhuangiv = null;
    target.liucheng = null;
    target.change_information = null;
    target.liangfang = null;
    target.pay = null;
    target.tijiao_ziliao = null;
    target.liangfang_tv = null;
    target.jindu_ca = null;
    target.refreshLayout = null;
    target.zanwu = null;
    target.project_linear = null;
    target.sheji_tv = null;
    target.recyclerView_top = null;
    target.feiyong = null;
    target.shigong_tv = null;
    target.hetongstatus = null;

    // Each listener is an anonymous class that captures target, so a view that outlives the
    // binding would otherwise keep the fragment reachable; the view reference is then dropped too.
    view_liucheng.setOnClickListener(null);
    view_liucheng = null;
    view_change_information.setOnClickListener(null);
    view_change_information = null;
    view_liangfang.setOnClickListener(null);
    view_liangfang = null;
    view_pay.setOnClickListener(null);
    view_pay = null;
    view_shuidian.setOnClickListener(null);
    view_shuidian = null;
    view_nigong.setOnClickListener(null);
    view_nigong = null;
    view_mugong.setOnClickListener(null);
    view_mugong = null;
    view_bt_setcolor.setOnClickListener(null);
    view_bt_setcolor = null;
    view_anzhuang.setOnClickListener(null);
    view_anzhuang = null;
    view_zhuangxiu.setOnClickListener(null);
    view_zhuangxiu = null;
    view_trim_clear.setOnClickListener(null);
    view_trim_clear = null;
    view_hetong.setOnClickListener(null);
    view_hetong = null;
    view_price.setOnClickListener(null);
    view_price = null;
    view_shigong.setOnClickListener(null);
    view_shigong = null;
    view_hetong_fuzeren.setOnClickListener(null);
    view_hetong_fuzeren = null;
    view_construction_sheji.setOnClickListener(null);
    view_construction_sheji = null;
    view_design.setOnClickListener(null);
    view_design = null;
    view_yanshou.setOnClickListener(null);
    view_yanshou = null;
    view_llo_detail.setOnClickListener(null);
    view_llo_detail = null;
    view_sigong_jindu.setOnClickListener(null);
    view_sigong_jindu = null;
    view_baojia_fuzeren.setOnClickListener(null);
    view_baojia_fuzeren = null;
    view_strat_project.setOnClickListener(null);
    view_strat_project = null;
    view_xiuzheng.setOnClickListener(null);
    view_xiuzheng = null;
    // The last of the 24 click targets. After this line the binding holds no references to views
    // or to the fragment.
    view_construction_liangfang.setOnClickListener(null);
    view_construction_liangfang = null;
  }
}
