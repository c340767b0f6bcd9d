/*
 * Binds a CustomerInformationActivity to its window. The constructor fills title, tv_qq and sever,
 * and routes taps on tv_qq, sever and the back view to the activity's onClick. unbind clears those
 * fields and listeners, and a second call throws.
 */
package com.next.waywishful.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class CustomerInformationActivity_ViewBinding implements Unbinder {
  private CustomerInformationActivity target;

  /**
   * The View fields keep the tv_qq, sever and black views, in that order, so unbind can detach
   * their listeners.
   */
  private View view7f090431;

  private View view7f090378;

  private View view7f09007c;

  @UiThread
  public CustomerInformationActivity_ViewBinding(CustomerInformationActivity target) {
    // Looks views up in the decor view, so the whole window's hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInformationActivity_ViewBinding(final CustomerInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tv_qq and sever are each found once, then cast to TextView, since each is both a field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tv_qq' and method 'onClick'");
    target.tv_qq = Utils.castView(view, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    view7f090431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sever, "field 'sever' and method 'onClick'");
    target.sever = Utils.castView(view, R.id.sever, "field 'sever'", TextView.class);
    view7f090378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_qq = null;
    target.sever = null;

    // Removing the listeners drops their references to the activity, which each listener captures
    // through target.
    view7f090431.setOnClickListener(null);
    view7f090431 = null;
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
  }
}
