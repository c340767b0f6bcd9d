/*
 * Hooks the back view of ProjectSubmissionedActivity to its onClick through a
 * DebouncingOnClickListener. The view is kept in view1 so unbind can remove that listener; no
 * fields are bound.
 */
package com.next.waywishful.project;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class ProjectSubmissionedActivity_ViewBinding implements Unbinder {
  private ProjectSubmissionedActivity target;

  private View view1;

  @UiThread
  public ProjectSubmissionedActivity_ViewBinding(ProjectSubmissionedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSubmissionedActivity_ViewBinding(final ProjectSubmissionedActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks R.id.back, naming onClick in its message.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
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
    ProjectSubmissionedActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching view1 again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view1.setOnClickListener(null);
    view1 = null;
  }
}
