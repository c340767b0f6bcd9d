/*
 * Connects SignActivity to its layout. The constructor stores the back view, title and WebView in
 * the activity's fields, and routes debounced clicks on the back view and title to onViewClicked.
 * unbind clears those fields and both listeners, and throws if called a second time.
 */
package com.next.waywishful.project;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * The two view fields keep the clickable views so unbind can detach their listeners.
   */
  private View view7f09007c;

  private View view7f0903db;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click target, so it is looked up once and cast with
    // castView, which checks the type.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view7f0903db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WebView is bound as a field only and gets no click listener.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // target is cleared first, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.webView = null;

    // Both listeners are removed so neither click handler keeps a reference to the activity.
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
    view7f0903db.setOnClickListener(null);
    view7f0903db = null;
  }
}
