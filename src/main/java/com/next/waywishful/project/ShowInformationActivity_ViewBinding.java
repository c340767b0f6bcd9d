/*
 * Connects ShowInformationActivity to its layout. The constructor looks up each bound view by id,
 * stores it in the matching activity field and attaches a debounced click listener on the back
 * view that calls onClick. unbind clears all of those fields and the listener. It may run once per
 * binding.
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

import com.donkingliang.labels.LabelsView;
import com.next.waywishful.R;

/**
 * Keeps the target activity and the clickable back view so that unbind can undo exactly what the
 * constructor set up.
 */
public class ShowInformationActivity_ViewBinding implements Unbinder {
  private ShowInformationActivity target;

  /**
   * The back view has no activity field, so this is the only reference that lets unbind remove its
   * listener.
   */
  private View view7f09007c;

  @UiThread
  public ShowInformationActivity_ViewBinding(ShowInformationActivity target) {
    // With only an activity, the lookups search the window's decor view, which holds the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowInformationActivity_ViewBinding(final ShowInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception whose message names the field if the id is
    // missing or the view has the wrong type, so a layout change fails at bind time rather than
    // later.
    target.constrain = Utils.findRequiredViewAsType(source, R.id.constrain, "field 'constrain'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    target.stype_tv = Utils.findRequiredViewAsType(source, R.id.stype_tv, "field 'stype_tv'", TextView.class);
    target.type_ps = Utils.findRequiredViewAsType(source, R.id.type_ps, "field 'type_ps'", EditText.class);
    target.city_name = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'city_name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.jishi = Utils.findRequiredViewAsType(source, R.id.jishi, "field 'jishi'", TextView.class);
    target.keting = Utils.findRequiredViewAsType(source, R.id.keting, "field 'keting'", TextView.class);
    target.cufang = Utils.findRequiredViewAsType(source, R.id.cufang, "field 'cufang'", TextView.class);
    target.wc = Utils.findRequiredViewAsType(source, R.id.wc, "field 'wc'", TextView.class);
    target.yangtai = Utils.findRequiredViewAsType(source, R.id.yangtai, "field 'yangtai'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.ps = Utils.findRequiredViewAsType(source, R.id.ps, "field 'ps'", TextView.class);
    target.recyclerView_img = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'recyclerView_img'", RecyclerView.class);
    // The back view is looked up only for its click handler; the description string names the
    // method for error messages.
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    view7f09007c = view;
    // Clicks go through DebouncingOnClickListener, which drops repeated clicks fired before the
    // first one is handled.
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
    ShowInformationActivity target = this.target;
    // Setting target to null first makes a second unbind throw instead of silently clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constrain = null;
    target.title = null;
    target.labelsView = null;
    target.stype_tv = null;
    target.type_ps = null;
    target.city_name = null;
    target.address = null;
    target.area = null;
    target.jishi = null;
    target.keting = null;
    target.cufang = null;
    target.wc = null;
    target.yangtai = null;
    target.money = null;
    target.ps = null;
    target.recyclerView_img = null;

    // Removing the listener drops the handler's reference to the activity, and the view reference
    // is then cleared too.
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
  }
}
