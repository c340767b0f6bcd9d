/*
 * Wires CityActivity's views and clicks. The constructor finds each annotated view in the given
 * root, assigns it to the target's field, and attaches debouncing listeners that forward clicks on
 * the save text and the back view to target.onClick. unbind undoes this once, clearing the fields
 * and listeners. The one-argument constructor uses the window's decor view as the root.
 */
package com.next.waywishful.project;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  /**
   * view7f0903dc keeps the title2 view and view7f09007c the black view so unbind can remove their
   * listeners.
   */
  private View view7f0903dc;

  private View view7f09007c;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout lacking one of these ids fails at bind time.
    target.constrain = Utils.findRequiredViewAsType(source, R.id.constrain, "field 'constrain'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // title2 is both a field and a click source, so it is found once, cast for the field, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.title2, "field 'title2' and method 'onClick'");
    target.title2 = Utils.castView(view, R.id.title2, "field 'title2'", TextView.class);
    view7f0903dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", EditText.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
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
    CityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw instead of clearing twice.
    this.target = null;

    target.constrain = null;
    target.title = null;
    target.title2 = null;
    target.et_city = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.refreshLayout = null;

    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
  }
}
