/*
 * Connects a ChangePasswordActivity to the views of its window. The constructor finds the title,
 * the code input, the two password inputs and the code button, and stores them in the activity's
 * fields. It routes taps on the code button, the back view and the confirm view to the activity's
 * one onClick method. unbind undoes all of it and may run only once.
 */
package com.next.waywishful.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * These three fields keep the bt_code, black and sure views, in that order, so unbind can detach
   * their listeners later.
   */
  private View view7f090081;

  private View view7f09007c;

  private View view7f0903b4;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // bt_code is found once and reused because it both fills getCode and takes clicks.
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.bt_code, "field 'getCode'", TextView.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pswd = Utils.findRequiredViewAsType(source, R.id.pswd, "field 'pswd'", EditText.class);
    target.agin_pswd = Utils.findRequiredViewAsType(source, R.id.agin_pswd, "field 'agin_pswd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    view7f0903b4 = view;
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
    ChangePasswordActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.code = null;
    target.getCode = null;
    target.pswd = null;
    target.agin_pswd = null;

    // Detaching the listeners stops the views from holding the activity through the captured
    // target.
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
    view7f0903b4.setOnClickListener(null);
    view7f0903b4 = null;
  }
}
