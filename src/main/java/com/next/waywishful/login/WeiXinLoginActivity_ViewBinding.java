/*
 * Binds WeiXinLoginActivity with Butter Knife. It fills the title, et_phone, et_code and bt_code
 * fields from the decor view, and sends clicks on bt_code and sure to the activity's onClick
 * through debouncing listeners. The two clickable views are stored so that unbind can remove their
 * listeners and clear the fields, which it allows only once.
 */
package com.next.waywishful.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class WeiXinLoginActivity_ViewBinding implements Unbinder {
  private WeiXinLoginActivity target;

  private View getCodeView;
  private View sureView;

  @UiThread
  public WeiXinLoginActivity_ViewBinding(WeiXinLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiXinLoginActivity_ViewBinding(final WeiXinLoginActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'code'", EditText.class);
    // These ids must match the @BindView and @OnClick ids in WeiXinLoginActivity; findRequiredView
    // throws if a view is absent from the layout.
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.bt_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    sureView = view;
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
    WeiXinLoginActivity target = this.target;
    // A repeat call throws here, since the fields and listeners below have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.phone = null;
    target.code = null;
    target.getCode = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
