/*
 * Binds an OrderWaitStartActivity to its views: each annotated field of the activity is set to the
 * view with the same id found under a root view. Three views (back, tv_qqserver, tv_cancel_order)
 * have no field but get a debouncing click listener that forwards to the activity's onClick. The
 * binding keeps the activity and those three views so that unbind can null the fields and detach
 * the listeners. A binding can be unbound only once.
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

public class OrderWaitStartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses that to reject a second call.
   */
  private OrderWaitStartActivity target;

  /**
   * These three fields keep the views that received listeners, in this order: back, tv_qqserver
   * and tv_cancel_order. unbind uses them to detach those listeners.
   */
  private View view2131296364;

  private View view2131297330;

  private View view2131297284;

  @UiThread
  public OrderWaitStartActivity_ViewBinding(OrderWaitStartActivity target) {
    // The whole window is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderWaitStartActivity_ViewBinding(final OrderWaitStartActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView makes the lookup throw, and the description
    // string names the field in the message.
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
    target.recycler_price_details = Utils.findRequiredViewAsType(source, R.id.recycler_price_details, "field 'recycler_price_details'", RecyclerView.class);
    target.recycler_details = Utils.findRequiredViewAsType(source, R.id.recycler_details, "field 'recycler_details'", RecyclerView.class);
    // The three click bindings match the ids listed in the activity's @OnClick annotation, and
    // onClick switches on those same ids to pick the action.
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
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
    view2131297284 = view;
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
    OrderWaitStartActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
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
    target.recycler_price_details = null;
    target.recycler_details = null;

    // Removing the listeners releases the activity, which each anonymous listener holds through
    // the captured target.
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
  }
}
