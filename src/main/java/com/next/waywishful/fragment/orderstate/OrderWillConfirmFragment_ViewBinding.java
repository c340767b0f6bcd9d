/*
 * Written by hand in the shape ButterKnife 10 generates (no annotation processor runs): binds
 * the @BindView fields of OrderWillConfirmFragment; unbind clears them.
 */
package com.next.waywishful.fragment.orderstate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.next.waywishful.R;

public class OrderWillConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; the first unbind nulls it, and a later unbind throws on seeing null.
   */
  private OrderWillConfirmFragment target;

  @UiThread
  public OrderWillConfirmFragment_ViewBinding(OrderWillConfirmFragment target, View source) {
    this.target = target;

    // Each view must be present under source and of the named class, or construction fails with an
    // error naming the quoted field; the order of the three lookups does not matter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", MaterialRefreshLayout.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderWillConfirmFragment target = this.target;
    // Checked before any field is cleared, so a repeat call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same three fields the constructor set.
    target.recyclerView = null;
    target.refresh_layout = null;
    target.tv_nodata = null;
  }
}
