/*
 * Connects CaseDetailsActivity to its layout by finding the title and web views by id. Taps on the
 * back view are routed to the activity's onClick through a debouncing listener, and unbind undoes
 * all of this.
 */
package com.next.waywishful.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.next.waywishful.R;

public class CaseDetailsActivity_ViewBinding implements Unbinder {
  private CaseDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view7f09007c;

  @UiThread
  public CaseDetailsActivity_ViewBinding(CaseDetailsActivity target) {
    // With no explicit root, the window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseDetailsActivity_ViewBinding(final CaseDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    view7f09007c = view;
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
    CaseDetailsActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.web = null;

    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
  }
}
