/*
 * Binds a WebViewActivity to its layout. The constructor fills the activity's title and web fields
 * from the view tree and sends clicks on the black view to the activity's onClick through a
 * debouncing listener. unbind clears those fields and detaches the listener; it may run only once
 * and throws if called again.
 */
package com.next.waywishful.project;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;
import com.next.waywishful.utils.x5webview.X5WebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View blackView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws with the quoted member name if the web id is missing or the view is not an X5WebView.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", X5WebView.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    blackView = view;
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
    WebViewActivity target = this.target;
    // target doubles as the bound flag; nulling it before the cleanup makes a second unbind fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.web = null;

    // The listener is detached so the view no longer calls into the released activity.
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
