/*
 * Binds ConfirmationPlanActivity's title, banner, detail text and note field from the root view.
 * It attaches debouncing listeners to the black, sure and look views, each forwarding the click to
 * target.onClick, which tells them apart by id. unbind clears all of this once and throws on a
 * second call.
 */
package com.next.waywishful.project;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;
import com.youth.banner.Banner;

public class ConfirmationPlanActivity_ViewBinding implements Unbinder {
  private ConfirmationPlanActivity target;

  /**
   * view7f09007c keeps black, view7f0903b4 keeps sure and view7f0901b5 keeps look, so unbind can
   * remove each listener.
   */
  private View view7f09007c;

  private View view7f0903b4;

  private View view7f0901b5;

  @UiThread
  public ConfirmationPlanActivity_ViewBinding(ConfirmationPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationPlanActivity_ViewBinding(final ConfirmationPlanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or has the wrong type, so binding fails early on a
    // mismatched layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.detailsTv = Utils.findRequiredViewAsType(source, R.id.details_tv, "field 'detailsTv'", TextView.class);
    target.contentEd = Utils.findRequiredViewAsType(source, R.id.content_ed, "field 'contentEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The shared local view is reassigned for each clickable id; the stored fields keep every one
    // of them for unbind.
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    view7f0903b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look, "method 'onClick'");
    view7f0901b5 = view;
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
    ConfirmationPlanActivity target = this.target;
    // target is cleared before the fields so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.banner = null;
    target.detailsTv = null;
    target.contentEd = null;

    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
    view7f0903b4.setOnClickListener(null);
    view7f0903b4 = null;
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
  }
}
