/*
 * Connects PayMoneyActivity's back view, title, percentage text, image list and pay button to its
 * fields. The back view, title and pay button each get a debouncing listener that calls
 * target.onViewClicked, and each is kept in a field here. unbind() clears the five activity fields
 * and detaches and drops the three kept views. A second call throws.
 */
package com.next.waywishful.project;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class PayMoneyActivity_ViewBinding implements Unbinder {
  private PayMoneyActivity target;

  /**
   * The three View fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view7f080168;

  private View view7f0802ec;

  private View view7f080254;

  @UiThread
  public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
    // Searches under the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMoneyActivity_ViewBinding(final PayMoneyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view7f080168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other screens, the title here gets a click route, which onViewClicked handles as
    // a no-op.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view7f0802ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The percentage text and the list are bound as fields only, with no listener.
    target.tv_precent = Utils.findRequiredViewAsType(source, R.id.tv_precent, "field 'tv_precent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.liangfang, "field 'liangfang' and method 'onViewClicked'");
    target.liangfang = Utils.castView(view, R.id.liangfang, "field 'liangfang'", Button.class);
    view7f080254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMoneyActivity target = this.target;
    // A null target means unbind already ran, so it throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.tv_precent = null;
    target.recyclerView = null;
    target.liangfang = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // activity.
    view7f080168.setOnClickListener(null);
    view7f080168 = null;
    view7f0802ec.setOnClickListener(null);
    view7f0802ec = null;
    view7f080254.setOnClickListener(null);
    view7f080254 = null;
  }
}
