/*
 * Binds title and web from the root view onto ConDetailsActivity, and forwards debounced clicks on
 * the back view to target.onClick. unbind clears them once and throws if called again.
 */
package com.next.waywishful.project;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class ConDetailsActivity_ViewBinding implements Unbinder {
  private ConDetailsActivity target;

  /**
   * Holds the black view so unbind can detach its listener.
   */
  private View view7f09007c;

  @UiThread
  public ConDetailsActivity_ViewBinding(ConDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConDetailsActivity_ViewBinding(final ConDetailsActivity target, View source) {
    // Every lookup below throws if the id is missing, so the layout must contain title, web and
    // black.
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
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
    ConDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind throw rather than clear the fields twice.
    this.target = null;

    target.title = null;
    target.web = null;

    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
  }
}
