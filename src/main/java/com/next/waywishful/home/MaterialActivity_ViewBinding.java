/*
 * Written by hand in the shape ButterKnife 10 generates (no annotation processor runs): binds
 * the @BindView fields and @OnClick handler of MaterialActivity; unbind clears them.
 * Listener fields are named after their view ids.
 */
package com.next.waywishful.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MaterialActivity_ViewBinding implements Unbinder {
  private MaterialActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity has no field for this view.
   */
  private View view_black;

  /**
   * For an activity the lookup root is the window's decor view, which contains its whole content.
   */
  @UiThread
  public MaterialActivity_ViewBinding(MaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialActivity_ViewBinding(final MaterialActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView_top = Utils.findRequiredViewAsType(source, R.id.recyclerView_top, "field 'recyclerView_top'", RecyclerView.class);
    target.recyclerView_bottom = Utils.findRequiredViewAsType(source, R.id.recyclerView_bottom, "field 'recyclerView_bottom'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // Looked up only to attach the click handler; if the id is missing, the error names onClick
    // instead of a field.
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    view_black = view;
    // The debouncing listener ignores further clicks until the main thread has run a posted reset,
    // so a fast double tap reaches onClick once.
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
    MaterialActivity target = this.target;
    // A second unbind throws here, as the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_top = null;
    target.recyclerView_bottom = null;
    target.title = null;
    target.refreshLayout = null;

    // The anonymous listener holds the activity, so detaching it keeps the view from referencing
    // the activity after unbind.
    view_black.setOnClickListener(null);
    view_black = null;
  }
}
