/*
 * Wires the black view in a ConstructionPersonActivity's window to that activity's onClick through
 * a debouncing listener. unbind later detaches that listener and drops both stored references.
 */
package com.next.waywishful.project;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class ConstructionPersonActivity_ViewBinding implements Unbinder {
  private ConstructionPersonActivity target;

  private View view2131296380;

  @UiThread
  public ConstructionPersonActivity_ViewBinding(ConstructionPersonActivity target) {
    // The activity's decor view is the search root, so R.id.black must exist somewhere in the
    // activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructionPersonActivity_ViewBinding(final ConstructionPersonActivity target,
      View source) {
    this.target = target;

    View view;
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
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296380.setOnClickListener(null);
    view2131296380 = null;
  }
}
