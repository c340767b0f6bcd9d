/*
 * Connects a WaittingDesignActivity to its layout. The constructor looks up the title text view
 * and two clickable views, stores the text view in the activity's field, and routes clicks on both
 * views to the activity's single onClick through a debouncing listener. unbind reverses this only
 * once: it clears the field, detaches both listeners, and throws if it is called again.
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

public class WaittingDesignActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private WaittingDesignActivity target;

  private View blackView;

  private View btSureView;

  @UiThread
  public WaittingDesignActivity_ViewBinding(WaittingDesignActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaittingDesignActivity_ViewBinding(final WaittingDesignActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted text names the member
    // in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "method 'onClick'");
    btSureView = view;
    // Uses the same handler as the black view; onClick tells the two apart by view id.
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
    WaittingDesignActivity target = this.target;
    // Reads and clears target first, so a repeat call fails here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    blackView.setOnClickListener(null);
    blackView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
