/*
 * Attaches a ChangePhoneNumberActivity to its window's views. The constructor fills title, title2,
 * et_phone, et_code and getCode. It sends taps on the code button, the back view and the save view
 * to the activity's onClick, matching the ids that method switches on. unbind clears the fields
 * and listeners and may be called only once.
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

public class ChangePhoneNumberActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumberActivity target;

  /**
   * The three View fields hold the bt_code, black and bt_save views, in that order, so unbind can
   * remove their listeners.
   */
  private View view7f090081;

  private View view7f09007c;

  private View view7f090088;

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(ChangePhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(final ChangePhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view has
    // another type; the quoted text only names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.bt_code, "field 'getCode'", TextView.class);
    view7f090081 = view;
    // The debouncing listener lets one tap through and ignores others until the main thread has
    // posted it, so a double tap on the code button sends one request.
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
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    view7f090088 = view;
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
    ChangePhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the null check above catches any later unbind.
    this.target = null;

    target.title = null;
    target.title2 = null;
    target.et_phone = null;
    target.et_code = null;
    target.getCode = null;

    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
  }
}
