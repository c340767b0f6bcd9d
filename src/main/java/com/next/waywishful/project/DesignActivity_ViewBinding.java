/*
 * Connects a DesignActivity to its layout. Five required views are found and assigned to the
 * activity's fields, and five clickable views each get a debouncing listener that forwards to the
 * activity's single onClick, which switches on the view id. The clickable views are kept in fields
 * so that unbind can remove their listeners. unbind clears the fields and listeners and may run
 * only once.
 */
package com.next.waywishful.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class DesignActivity_ViewBinding implements Unbinder {
  private DesignActivity target;

  private View view2131296380;

  private View view2131297204;

  private View view2131297393;

  private View view2131297395;

  private View view2131297142;

  @UiThread
  public DesignActivity_ViewBinding(DesignActivity target) {
    // The decor view is the search root, so every id below must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignActivity_ViewBinding(final DesignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description when a view is missing or has
    // another type, so the layout must define all five ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    target.dataLayout1 = Utils.findRequiredViewAsType(source, R.id.data_layout1, "field 'dataLayout1'", LinearLayout.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", RelativeLayout.class);
    // Each clickable view is stored only so unbind can clear its listener. All five forward to the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up, "method 'onClick'");
    view2131297393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_btn, "method 'onClick'");
    view2131297395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setIdea_tv, "method 'onClick'");
    view2131297142 = view;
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
    // Copying target into a local first lets the activity's fields be cleared after this.target is
    // nulled. A second call finds null and throws.
    DesignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.dataLayout = null;
    target.dataLayout1 = null;
    target.nodataLayout = null;

    // Removing each listener stops later clicks from reaching an activity whose fields are now
    // null.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131297393.setOnClickListener(null);
    view2131297393 = null;
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
  }
}
