/*
 * Written by hand in the shape ButterKnife 10 generates (no annotation processor runs): binds
 * the @BindView fields and @OnClick handler of OrderConfirmOrder2Activity; unbind clears them.
 * Listener fields are named after their view ids.
 */
package com.next.waywishful.repair.orderstate;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

/**
 * Keeps the activity only until unbind. Clearing target is what makes a second unbind throw.
 */
public class OrderConfirmOrder2Activity_ViewBinding implements Unbinder {
  private OrderConfirmOrder2Activity target;

  /**
   * tv_phone is both a bound field and a click source, so this and target.tv_phone are the same
   * view until unbind.
   */
  private View view_tv_phone;

  private View view_back;

  private View view_tv_cancel_order;

  private View view_tv_qqserver;

  private View view_tv_agree_price;

  @UiThread
  public OrderConfirmOrder2Activity_ViewBinding(OrderConfirmOrder2Activity target) {
    // Roots lookups at the window's decor view, so this works only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmOrder2Activity_ViewBinding(final OrderConfirmOrder2Activity target, View source) {
    // Each required lookup throws IllegalStateException with its description if the id is missing
    // or the view has the wrong type. A bad layout therefore fails here.
    this.target = target;

    View view;
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_type_server = Utils.findRequiredViewAsType(source, R.id.tv_type_server, "field 'tv_type_server'", TextView.class);
    target.tv_type_city = Utils.findRequiredViewAsType(source, R.id.tv_type_city, "field 'tv_type_city'", TextView.class);
    target.tv_city_gps = Utils.findRequiredViewAsType(source, R.id.tv_city_gps, "field 'tv_city_gps'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_release_time = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tv_release_time'", TextView.class);
    // Found once, then cast to TextView, and used for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view_tv_phone = view;
    // Debouncing drops rapid repeat taps, so one quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_phone, back, tv_cancel_order, tv_qqserver and tv_agree_price all call the same
        // onClick, so the activity must branch on the view id.
        target.onClick(p0);
      }
    });
    target.tv_repair_text = Utils.findRequiredViewAsType(source, R.id.tv_repair_text, "field 'tv_repair_text'", TextView.class);
    // Must be a ScrollView at this id, or the type check throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tv_detail_price = Utils.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'tv_detail_price'", TextView.class);
    // Two separate RecyclerViews, recycler_price_details and recycler_details, each need their own
    // id in the layout.
    target.recycler_price_details = Utils.findRequiredViewAsType(source, R.id.recycler_price_details, "field 'recycler_price_details'", RecyclerView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.recycler_details = Utils.findRequiredViewAsType(source, R.id.recycler_details, "field 'recycler_details'", RecyclerView.class);
    // back, tv_cancel_order, tv_qqserver and tv_agree_price have no fields. Only their listeners
    // are attached, and the views are kept in view_ fields for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
    view_tv_cancel_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qqserver, "method 'onClick'");
    view_tv_qqserver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_price, "method 'onClick'");
    view_tv_agree_price = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the fifteen view fields, then detaches all five listeners. Calling it again throws
   * because target is already null. A subclass that overrides it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmOrder2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_number = null;
    target.tv_type_server = null;
    target.tv_type_city = null;
    target.tv_city_gps = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_time = null;
    target.tv_release_time = null;
    target.tv_phone = null;
    target.tv_repair_text = null;
    target.scrollView = null;
    target.tv_detail_price = null;
    target.recycler_price_details = null;
    target.tv_money = null;
    target.recycler_details = null;

    // view_tv_phone is used because target.tv_phone was just nulled. Removing each listener drops
    // its reference to the activity.
    view_tv_phone.setOnClickListener(null);
    view_tv_phone = null;
    view_back.setOnClickListener(null);
    view_back = null;
    view_tv_cancel_order.setOnClickListener(null);
    view_tv_cancel_order = null;
    view_tv_qqserver.setOnClickListener(null);
    view_tv_qqserver = null;
    view_tv_agree_price.setOnClickListener(null);
    view_tv_agree_price = null;
  }
}
