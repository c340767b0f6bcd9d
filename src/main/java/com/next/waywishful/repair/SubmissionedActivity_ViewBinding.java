/*
 * Binds SubmissionedActivity to its layout. It stores the connect button in the activity's field
 * and sends clicks on that button and on the back view to the activity's onClick through
 * debouncing listeners. unbind undoes all of this and may be called once.
 */
package com.next.waywishful.repair;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class SubmissionedActivity_ViewBinding implements Unbinder {
  private SubmissionedActivity target;

  private View btConnectWorkerView;

  private View backView;

  @UiThread
  public SubmissionedActivity_ViewBinding(SubmissionedActivity target) {
    // With no explicit root, the window's decor view is used, so lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmissionedActivity_ViewBinding(final SubmissionedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names the field and the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.bt_connect_worker, "field 'bt_connect_worker' and method 'onClick'");
    target.bt_connect_worker = Utils.castView(view, R.id.bt_connect_worker, "field 'bt_connect_worker'", Button.class);
    btConnectWorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    SubmissionedActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_connect_worker = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    btConnectWorkerView.setOnClickListener(null);
    btConnectWorkerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
