/*
 * Connects LookPriceActivity's back view, title, advisory button and confirm button to its fields.
 * Each of the three clickable views gets a debouncing listener that calls target.onViewClicked,
 * and each is kept in its own field here. unbind() then clears the activity fields, detaches those
 * listeners and releases the kept views. It may run only once per constructed instance.
 */
package com.next.waywishful.project;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class LookPriceActivity_ViewBinding implements Unbinder {
  private LookPriceActivity target;

  private View view7f080168;

  private View view7f080038;

  private View view7f08032e;

  @UiThread
  public LookPriceActivity_ViewBinding(LookPriceActivity target) {
    // Searches under the window's decor view, so the layout must be set first or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookPriceActivity_ViewBinding(final LookPriceActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: find, cast into the activity field, keep, then
    // attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view7f080168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is bound as a field only and gets no click route.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.advisory_tv, "field 'advisoryTv' and method 'onViewClicked'");
    target.advisoryTv = Utils.castView(view, R.id.advisory_tv, "field 'advisoryTv'", Button.class);
    view7f080038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", Button.class);
    view7f08032e = view;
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
    LookPriceActivity target = this.target;
    // Throws when bindings were already cleared, so a double unbind is caught instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.advisoryTv = null;
    target.okBtn = null;

    // Detaching before nulling stops the views from calling onViewClicked on the released
    // activity.
    view7f080168.setOnClickListener(null);
    view7f080168 = null;
    view7f080038.setOnClickListener(null);
    view7f080038 = null;
    view7f08032e.setOnClickListener(null);
    view7f08032e = null;
  }
}
