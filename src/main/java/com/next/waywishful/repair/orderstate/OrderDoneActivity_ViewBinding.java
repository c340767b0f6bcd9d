/*
 * Connects an order-details activity to its layout by looking up each required view and storing it
 * in the activity's package-visible fields. It also attaches click handlers for three controls,
 * and each one forwards to the activity's single onClick(View). The view lookups and listeners are
 * set up in the constructor, and unbind() tears all of them down again. unbind() must be called at
 * most once, because a second call finds the target already cleared and throws
 * IllegalStateException. The three listener views are kept in fields only so unbind() can detach
 * their listeners.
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

public class OrderDoneActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind() runs, and the double-unbind check relies on that.
   */
  private OrderDoneActivity target;

  /**
   * Each view field below holds a view with a listener attached, kept only so unbind() can call
   * setOnClickListener(null) on it.
   */
  private View viewBack;

  private View viewCommentWorker;

  private View viewQqserver;

  /**
   * Uses the window's decor view as the lookup root, so every ID is searched across the whole
   * activity window. The activity's content view must already be set when this runs.
   */
  @UiThread
  public OrderDoneActivity_ViewBinding(OrderDoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails immediately if its ID is missing from source or has the wrong type. The
   * quoted text names the field or method in that failure message.
   */
  @UiThread
  public OrderDoneActivity_ViewBinding(final OrderDoneActivity target, View source) {
    this.target = target;

    View view;
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_type_server = Utils.findRequiredViewAsType(source, R.id.tv_type_server, "field 'tv_type_server'", TextView.class);
    target.tv_type_city = Utils.findRequiredViewAsType(source, R.id.tv_type_city, "field 'tv_type_city'", TextView.class);
    target.tv_city_gps = Utils.findRequiredViewAsType(source, R.id.tv_city_gps, "field 'tv_city_gps'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_release_time = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tv_release_time'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_repair_text = Utils.findRequiredViewAsType(source, R.id.tv_repair_text, "field 'tv_repair_text'", TextView.class);
    target.tv_detail_price = Utils.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'tv_detail_price'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_user_imgs = Utils.findRequiredViewAsType(source, R.id.tv_user_imgs, "field 'tv_user_imgs'", TextView.class);
    target.recycler_price_details = Utils.findRequiredViewAsType(source, R.id.recycler_price_details, "field 'recycler_price_details'", RecyclerView.class);
    target.recycler_details = Utils.findRequiredViewAsType(source, R.id.recycler_details, "field 'recycler_details'", RecyclerView.class);
    target.recyclerView_workers = Utils.findRequiredViewAsType(source, R.id.recyclerView_workers, "field 'recyclerView_workers'", RecyclerView.class);
    target.tv_woker_imgs = Utils.findRequiredViewAsType(source, R.id.tv_woker_imgs, "field 'tv_woker_imgs'", TextView.class);
    target.recycler_worker_imgs = Utils.findRequiredViewAsType(source, R.id.recycler_worker_imgs, "field 'recycler_worker_imgs'", RecyclerView.class);
    // findRequiredView is used here, not the typed variant, because only a plain View is needed to
    // attach a listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a double tap on back does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_worker, "method 'onClick'");
    viewCommentWorker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qqserver, "method 'onClick'");
    viewQqserver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the field first and then nulls each view reference, so the activity no longer holds
   * views after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tv_detail_price = null;
    target.tv_money = null;
    target.tv_user_imgs = null;
    target.recycler_price_details = null;
    target.recycler_details = null;
    target.recyclerView_workers = null;
    target.tv_woker_imgs = null;
    target.recycler_worker_imgs = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommentWorker.setOnClickListener(null);
    viewCommentWorker = null;
    viewQqserver.setOnClickListener(null);
    viewQqserver = null;
  }
}
