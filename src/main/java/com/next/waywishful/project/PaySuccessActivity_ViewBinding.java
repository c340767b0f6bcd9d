/*
 * Connects PaySuccessActivity's three display fields and its onClick handler to the layout, and
 * unbind reverses this. The black and pay views have no fields; they are kept in view1 and view2
 * only so their listeners can be removed later.
 */
package com.next.waywishful.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View view1;

  private View view2;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Searches from the window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.payTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_title_tv, "field 'payTitleTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.conntentTv = Utils.findRequiredViewAsType(source, R.id.conntent_tv, "field 'conntentTv'", TextView.class);
    // Both click views share target.onClick, which tells them apart by id;
    // DebouncingOnClickListener drops taps that come too soon after another.
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "method 'onClick'");
    view2 = view;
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
    PaySuccessActivity target = this.target;
    // Throws on a second call, because target is cleared before the fields are nulled and the
    // listeners removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payTitleTv = null;
    target.statusIv = null;
    target.conntentTv = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
