/*
 * Connects PayOrderActivity's annotated fields and its onClick method to the views of its layout.
 * The constructor looks up each required view by id, casts it and assigns it to the target's
 * field. For the five clickable views it keeps a reference and installs a listener that forwards
 * to target.onClick. unbind reverses this, clearing fields and listeners, and can run only once.
 */
package com.next.waywishful.repair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  private View view7f09007c;

  private View view7f09020a;

  private View view7f09049d;

  private View view7f09006d;

  private View view7f090488;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onClick'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view7f09007c = view;
    // The debouncing listener filters repeated rapid taps before forwarding the click to the
    // activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhifubap, "field 'zhifubap' and method 'onClick'");
    target.zhifubap = Utils.castView(view, R.id.zhifubap, "field 'zhifubap'", ImageView.class);
    view7f09049d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onClick'");
    target.weixin = Utils.castView(view, R.id.weixin, "field 'weixin'", ImageView.class);
    view7f090488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank, "field 'bank' and method 'onClick'");
    target.bank = Utils.castView(view, R.id.bank, "field 'bank'", ImageView.class);
    view7f09006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pay_price_tv = Utils.findRequiredViewAsType(source, R.id.pay_price_tv, "field 'pay_price_tv'", TextView.class);
    // The pay button has no field in the activity, so only its view reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.pay, "method 'onClick'");
    view7f09020a = view;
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
    PayOrderActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.zhifubap = null;
    target.weixin = null;
    target.bank = null;
    target.pay_price_tv = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that call into the activity.
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
    view7f09049d.setOnClickListener(null);
    view7f09049d = null;
    view7f090488.setOnClickListener(null);
    view7f090488 = null;
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
  }
}
