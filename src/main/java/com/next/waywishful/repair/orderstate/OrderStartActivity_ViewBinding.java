/*
 * Binds an OrderStartActivity to its views: each annotated field of the activity is set to the
 * view with the same id found under a root view. Four views (tv_phone, tv_confrim_done, back,
 * tv_qqserver) also get a debouncing click listener that forwards to the activity's single onClick
 * method. The binding keeps the activity and those four views so that unbind can undo everything:
 * it nulls the activity's view fields and detaches the listeners. A binding can be unbound only
 * once.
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

public class OrderStartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private OrderStartActivity target;

  /**
   * These four fields keep the views that received click listeners, in this order: tv_phone,
   * tv_confrim_done, back and tv_qqserver. unbind uses them to detach those listeners.
   */
  private View view2131297324;

  private View view2131297292;

  private View view2131296364;

  private View view2131297330;

  @UiThread
  public OrderStartActivity_ViewBinding(OrderStartActivity target) {
    // The window's decor view is the search root, so every id is looked up across the whole
    // activity window; the content view must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderStartActivity_ViewBinding(final OrderStartActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception whose message uses the description string if the id is
    // absent or the view is not a TextView.
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_type_server = Utils.findRequiredViewAsType(source, R.id.tv_type_server, "field 'tv_type_server'", TextView.class);
    target.tv_type_city = Utils.findRequiredViewAsType(source, R.id.tv_type_city, "field 'tv_type_city'", TextView.class);
    target.tv_city_gps = Utils.findRequiredViewAsType(source, R.id.tv_city_gps, "field 'tv_city_gps'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_release_time = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tv_release_time'", TextView.class);
    // The view is looked up first and cast separately because the same view both fills a field and
    // needs a listener; the description names both so a failure reports either use.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view2131297324 = view;
    // The debouncing listener filters rapid repeat clicks; every listener here calls the same
    // target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_confrim_done, "field 'tv_confrim_done' and method 'onClick'");
    target.tv_confrim_done = Utils.castView(view, R.id.tv_confrim_done, "field 'tv_confrim_done'", TextView.class);
    view2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back has a click binding but no field, so it is only looked up, never cast.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296364 = view;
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
    OrderStartActivity target = this.target;
    // Calling unbind twice fails here, because the first call cleared target.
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
    target.tv_confrim_done = null;

    // Each anonymous listener holds the final target, so the views would keep the activity
    // reachable until their listeners are removed.
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
  }
}
