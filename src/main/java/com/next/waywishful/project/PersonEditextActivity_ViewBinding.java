/*
 * Hooks clicks on the black view to PersonEditextActivity.onClick through a
 * DebouncingOnClickListener, and removes that listener in unbind; no fields of the activity are
 * set.
 */
package com.next.waywishful.project;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class PersonEditextActivity_ViewBinding implements Unbinder {
  private PersonEditextActivity target;

  private View view1;

  @UiThread
  public PersonEditextActivity_ViewBinding(PersonEditextActivity target) {
    // The decor view is the search root, so R.id.black must already be in the window when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonEditextActivity_ViewBinding(final PersonEditextActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    view1 = view;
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
    PersonEditextActivity target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view1.setOnClickListener(null);
    view1 = null;
  }
}
