/*
 * Connects LoginActvity to its layout. It binds the phone and password inputs and the kaiyan
 * image, and attaches a debouncing click listener to nine views. Each listener forwards to the
 * activity's onClick, which switches on the view id. The kaiyan view is both a field and a click
 * source. Every click view is kept in a field so that unbind can detach its listener and drop the
 * reference.
 */
package com.next.waywishful.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class LoginActvity_ViewBinding implements Unbinder {
  private LoginActvity target;

  private View view7f090173;

  private View view7f09033a;

  private View view7f090478;

  private View view7f090117;

  private View view7f0901b3;

  private View view7f09043f;

  private View view7f09043e;

  private View view7f09016a;

  private View view7f090487;

  @UiThread
  public LoginActvity_ViewBinding(LoginActvity target) {
    // Roots the search at the window's decor view, so every id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActvity_ViewBinding(final LoginActvity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing or has the wrong type, so any layout mismatch
    // fails at bind time.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.pswd = Utils.findRequiredViewAsType(source, R.id.pswd, "field 'pswd'", EditText.class);
    // One lookup serves both the kaiyan field and the click that toggles password visibility.
    view = Utils.findRequiredView(source, R.id.kaiyan, "field 'kaiyan' and method 'onClick'");
    target.kaiyan = Utils.castView(view, R.id.kaiyan, "field 'kaiyan'", ImageView.class);
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // In onClick this id opens RegisterActivity.
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    view7f09033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // In onClick this id opens VerificationCodeLoginActivity.
    view = Utils.findRequiredView(source, R.id.verification_code, "method 'onClick'");
    view7f090478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // In onClick this id opens ForgetPswActivity.
    view = Utils.findRequiredView(source, R.id.fpswd, "method 'onClick'");
    view7f090117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login button. onClick checks both inputs and both agreement flags before calling http.
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // In onClick, tv_str opens the user agreement dialog and tv_ste opens the protocol dialog.
    view = Utils.findRequiredView(source, R.id.tv_str, "method 'onClick'");
    view7f09043f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ste, "method 'onClick'");
    view7f09043e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WeChat icon and its text start the same authorization, since onClick handles both ids in
    // one case.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onClick'");
    view7f09016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatlogin_tv, "method 'onClick'");
    view7f090487 = view;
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
    LoginActvity target = this.target;
    // A second unbind fails fast. target is nulled before the other fields so the check keeps
    // holding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.pswd = null;
    target.kaiyan = null;

    // Each stored view loses its listener, which captures the activity, and then the field drops
    // the view.
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f090478.setOnClickListener(null);
    view7f090478 = null;
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f09043f.setOnClickListener(null);
    view7f09043f = null;
    view7f09043e.setOnClickListener(null);
    view7f09043e = null;
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
    view7f090487.setOnClickListener(null);
    view7f090487 = null;
  }
}
