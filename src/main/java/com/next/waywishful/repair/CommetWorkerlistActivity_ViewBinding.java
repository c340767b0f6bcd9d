/*
 * Connects CommetWorkerlistActivity to its layout. The constructor fills the refresh layout and
 * recycler view fields from the view tree and forwards debounced back-view clicks to the
 * activity's onClick. unbind clears both fields and the listener, and throws IllegalStateException
 * when called a second time.
 */
package com.next.waywishful.repair;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.next.waywishful.R;

public class CommetWorkerlistActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards.
   */
  private CommetWorkerlistActivity target;

  private View backView;

  @UiThread
  public CommetWorkerlistActivity_ViewBinding(CommetWorkerlistActivity target) {
    // Uses the window's decor view, so the ids are searched across the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommetWorkerlistActivity_ViewBinding(final CommetWorkerlistActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted member name if the id is missing or the view has another type.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", MaterialRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Debouncing keeps a rapid second tap from calling onClick again straight away.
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
    CommetWorkerlistActivity target = this.target;
    // Because target is nulled by the first call, a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
