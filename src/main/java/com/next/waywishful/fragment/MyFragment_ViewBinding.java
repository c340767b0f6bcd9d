/*
 * Written by hand in the shape ButterKnife 10 generates (no annotation processor runs): binds
 * the @BindView fields and @OnClick handler of MyFragment; unbind clears them.
 * Listener fields are named after their view ids.
 */
package com.next.waywishful.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.waywishful.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null target is how a second unbind call is
   * detected.
   */
  private MyFragment target;

  /**
   * Each clickable view keeps its own field so unbind can remove its listener. There are seven
   * such views, and iv_msg is the only one also exposed as a fragment field.
   */
  private View view_iv_msg;

  private View view_personal;

  private View view_historical_order;

  private View view_setting;

  private View view_my_collection;

  private View view_system_message;

  private View view_customer_information;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener, between looking it up and storing it in its
    // field.
    View view;
    // findRequiredViewAsType throws if source lacks the id or the view has another type. A layout
    // change therefore fails here at bind time rather than as a null later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", RoundedImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    // The description names both the field and the method because this one view serves both; it is
    // used only in the error message.
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'iv_msg' and method 'onClick'");
    // The type is checked separately from the lookup, because the same view is also kept untyped
    // in view_iv_msg for its listener.
    target.iv_msg = Utils.castView(view, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
    view_iv_msg = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, across all such listeners, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same onClick, which must tell them apart by the view's
        // id.
        target.onClick(p0);
      }
    });
    // iv_smsg is only looked up and gets no listener, so this class keeps no field for it.
    target.iv_smsg = Utils.findRequiredViewAsType(source, R.id.iv_smsg, "field 'iv_smsg'", ImageView.class);
    // Views bound only for their click are not handed to the fragment; only this class holds them.
    view = Utils.findRequiredView(source, R.id.personal, "method 'onClick'");
    view_personal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.historical_order, "method 'onClick'");
    view_historical_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
    view_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection, "method 'onClick'");
    view_my_collection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_message, "method 'onClick'");
    view_system_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_information, "method 'onClick'");
    view_customer_information = view;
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
    // The target is read into a local and the field nulled first, so this binding holds no
    // reference to the fragment afterwards.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so the discarded view tree is not kept alive through
    // them.
    target.refreshLayout = null;
    target.head_img = null;
    target.username = null;
    target.mobile = null;
    target.iv_msg = null;
    target.iv_smsg = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds
    // target, so leaving them attached would keep the fragment reachable from its views.
    view_iv_msg.setOnClickListener(null);
    view_iv_msg = null;
    view_personal.setOnClickListener(null);
    view_personal = null;
    view_historical_order.setOnClickListener(null);
    view_historical_order = null;
    view_setting.setOnClickListener(null);
    view_setting = null;
    view_my_collection.setOnClickListener(null);
    view_my_collection = null;
    view_system_message.setOnClickListener(null);
    view_system_message = null;
    view_customer_information.setOnClickListener(null);
    view_customer_information = null;
  }
}
