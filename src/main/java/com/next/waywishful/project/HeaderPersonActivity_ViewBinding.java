/*
 * Connects the person-details screen's views to HeaderPersonActivity and sends their clicks to it.
 * The two-argument constructor looks up each view under a root view and stores it in the
 * activity's field. Clickable views get a debouncing listener that calls target.onClick and are
 * also kept in this object's own fields. unbind() reverses this exactly once: it nulls the
 * activity fields, detaches every listener and drops the kept views, so it must follow the
 * constructor and must not be called twice.
 */
package com.next.waywishful.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.waywishful.R;

public class HeaderPersonActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private HeaderPersonActivity target;

  /**
   * Each of the four View fields keeps one clickable view so unbind can detach its listener after
   * the activity's fields are cleared.
   */
  private View view7f08035b;

  private View view7f08034a;

  private View view7f080557;

  private View view7f080168;

  @UiThread
  public HeaderPersonActivity_ViewBinding(HeaderPersonActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeaderPersonActivity_ViewBinding(final HeaderPersonActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, kept in its
    // own field, then given a listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_woke_type = Utils.findRequiredViewAsType(source, R.id.tv_woke_type, "field 'tv_woke_type'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llo_connect, "field 'llo_connect' and method 'onClick'");
    target.llo_connect = Utils.castView(view, R.id.llo_connect, "field 'llo_connect'", LinearLayout.class);
    view7f08035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llo_phone, "field 'llo_phone' and method 'onClick'");
    target.llo_phone = Utils.castView(view, R.id.llo_phone, "field 'llo_phone'", LinearLayout.class);
    view7f08034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tousu, "field 'tv_tousu' and method 'onClick'");
    target.tv_tousu = Utils.castView(view, R.id.tv_tousu, "field 'tv_tousu'", TextView.class);
    view7f080557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view gets a click route but no activity field, so only its kept reference lets
    // unbind detach it.
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    view7f080168 = view;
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
    HeaderPersonActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iv_header = null;
    target.tv_name = null;
    target.tv_woke_type = null;
    target.tv_phone = null;
    target.llo_connect = null;
    target.llo_phone = null;
    target.tv_tousu = null;

    // Listeners are removed before the references are dropped so these views can no longer call
    // into the released activity.
    view7f08035b.setOnClickListener(null);
    view7f08035b = null;
    view7f08034a.setOnClickListener(null);
    view7f08034a = null;
    view7f080557.setOnClickListener(null);
    view7f080557 = null;
    view7f080168.setOnClickListener(null);
    view7f080168 = null;
  }
}
