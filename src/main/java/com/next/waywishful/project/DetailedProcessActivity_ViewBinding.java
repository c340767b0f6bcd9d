/*
 * Binds a DetailedProcessActivity's title and image fields and routes clicks on the black view
 * through a debouncing listener to its onClick. unbind nulls those fields, removes the listener,
 * and throws if called again.
 */
package com.next.waywishful.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class DetailedProcessActivity_ViewBinding implements Unbinder {
  private DetailedProcessActivity target;

  private View view2131296380;

  @UiThread
  public DetailedProcessActivity_ViewBinding(DetailedProcessActivity target) {
    // The decor view is the search root, so title, image12 and black must all exist in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailedProcessActivity_ViewBinding(final DetailedProcessActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The image field is bound to R.id.image12 and must be an ImageView, or the lookup throws.
    target.image = Utils.findRequiredViewAsType(source, R.id.image12, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    view2131296380 = view;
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
    DetailedProcessActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;

    view2131296380.setOnClickListener(null);
    view2131296380 = null;
  }
}
