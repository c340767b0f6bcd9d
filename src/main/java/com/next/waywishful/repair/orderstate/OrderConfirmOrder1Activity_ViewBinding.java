/*
 * Connects an OrderConfirmOrder1Activity to its views. The constructor looks up each bound view in
 * a source view, assigns it to the matching activity field and wires four clickable views to the
 * activity's onClick. unbind reverses this by clearing the fields and detaching the listeners, and
 * it may run only once per binding.
 */
package com.next.waywishful.repair.orderstate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

/**
 * Keeps the target and each clickable view, so unbind can detach exactly the listeners that the
 * constructor attached.
 */
public class OrderConfirmOrder1Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null target marks the binding as already
   * cleared.
   */
  private OrderConfirmOrder1Activity target;

  /**
   * Each of these four fields holds one view whose click listener must be removed in unbind.
   */
  private View view2131296364;

  private View view2131297284;

  private View view2131297324;

  private View view2131297330;

  @UiThread
  public OrderConfirmOrder1Activity_ViewBinding(OrderConfirmOrder1Activity target) {
    // With no explicit source, the window's decor view is searched, which covers the whole
    // activity layout, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmOrder1Activity_ViewBinding(final OrderConfirmOrder1Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given type; the quoted text names the field in that error.
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_type_server = Utils.findRequiredViewAsType(source, R.id.tv_type_server, "field 'tv_type_server'", TextView.class);
    target.tv_type_city = Utils.findRequiredViewAsType(source, R.id.tv_type_city, "field 'tv_type_city'", TextView.class);
    target.tv_city_gps = Utils.findRequiredViewAsType(source, R.id.tv_city_gps, "field 'tv_city_gps'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_release_time = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tv_release_time'", TextView.class);
    // tv_phone is both a field and a click source, so it is looked up once, then cast, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view2131297324 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on another, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_repair_text = Utils.findRequiredViewAsType(source, R.id.tv_repair_text, "field 'tv_repair_text'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.recycler_details = Utils.findRequiredViewAsType(source, R.id.recycler_details, "field 'recycler_details'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qqserver, "method 'onClick'");
    view2131297330 = view;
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
    OrderConfirmOrder1Activity target = this.target;
    // A second call to unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as cleared, while the steps below keep working
    // through the local copy.
    this.target = null;

    target.tv_order_number = null;
    target.tv_type_server = null;
    target.tv_type_city = null;
    target.tv_city_gps = null;
    target.tv_address = null;
    target.tv_time = null;
    target.tv_release_time = null;
    target.tv_phone = null;
    target.tv_name = null;
    target.tv_repair_text = null;
    target.tv_money = null;
    target.recycler_details = null;

    // Removing the listeners stops the anonymous classes, which capture the activity, from keeping
    // it reachable through the views.
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
  }
}
