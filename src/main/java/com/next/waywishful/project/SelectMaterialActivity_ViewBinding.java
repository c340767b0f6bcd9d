/*
 * Connects SelectMaterialActivity's annotated fields and click methods to views in the activity's
 * layout, and undoes that on unbind. The constructor looks up each required view by id, casts it
 * into the matching activity field, and gives the four clickable views a DebouncingOnClickListener
 * that forwards to onViewClicked or onClick. Each clickable view is kept in its own field so
 * unbind can detach its listener. unbind may run only once: it clears target first and throws on a
 * second call.
 */
package com.next.waywishful.project;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class SelectMaterialActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private SelectMaterialActivity target;

  private View view7f0900b3;

  private View view7f0901fa;

  private View view7f09007c;

  private View view7f0900a1;

  @UiThread
  public SelectMaterialActivity_ViewBinding(SelectMaterialActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMaterialActivity_ViewBinding(final SelectMaterialActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView_top = Utils.findRequiredViewAsType(source, R.id.recyclerView_top, "field 'recyclerView_top'", RecyclerView.class);
    target.recyclerView_bottom = Utils.findRequiredViewAsType(source, R.id.recyclerView_bottom, "field 'recyclerView_bottom'", RecyclerView.class);
    target.currentTv = Utils.findRequiredViewAsType(source, R.id.current_tv, "field 'currentTv'", TextView.class);
    target.tv_repair_text = Utils.findRequiredViewAsType(source, R.id.tv_repair_text, "field 'tv_repair_text'", EditText.class);
    target.tv_textnum = Utils.findRequiredViewAsType(source, R.id.tv_textnum, "field 'tv_textnum'", TextView.class);
    // clear_button is both a field and a click target, so it is found once, cast into the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.clear_button, "field 'clearButton' and method 'onViewClicked'");
    target.clearButton = Utils.castView(view, R.id.clear_button, "field 'clearButton'", Button.class);
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", Button.class);
    view7f0901fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back and chakan are only click targets, so they get a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chakan, "method 'onViewClicked'");
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMaterialActivity target = this.target;
    // A second unbind fails here rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView_top = null;
    target.recyclerView_bottom = null;
    target.currentTv = null;
    target.tv_repair_text = null;
    target.tv_textnum = null;
    target.clearButton = null;
    target.okBtn = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
  }
}
