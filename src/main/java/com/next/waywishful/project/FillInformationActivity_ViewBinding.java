/*
 * Written by hand in the shape ButterKnife 10 generates (no annotation processor runs): binds
 * the @BindView fields and @OnClick handler of FillInformationActivity; unbind clears them.
 * Listener fields are named after their view ids.
 */
package com.next.waywishful.project;

import android.view.View;
import android.widget.Button;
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
 * Keeps the activity only until unbind. A null target means the bindings are already cleared, and
 * a second unbind throws.
 */
public class FillInformationActivity_ViewBinding implements Unbinder {
  private FillInformationActivity target;

  /**
   * sure is both a field and a click source, so view_sure and target.sure refer to the same Button
   * until unbind.
   */
  private View view_sure;

  private View view_black;

  private View view_city_linear;

  private View view_stype;

  @UiThread
  public FillInformationActivity_ViewBinding(FillInformationActivity target) {
    // Roots lookups at the window's decor view, so it works only after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillInformationActivity_ViewBinding(final FillInformationActivity target, View source) {
    // Any missing id or wrong view type throws IllegalStateException with the field or method
    // description. No field is ever left null by a failed lookup.
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Field labelsView comes from id labels. The description names the field, not the id.
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    target.constrain = Utils.findRequiredViewAsType(source, R.id.constrain, "field 'constrain'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.stype_tv = Utils.findRequiredViewAsType(source, R.id.stype_tv, "field 'stype_tv'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.city_name = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'city_name'", TextView.class);
    target.recycler_details = Utils.findRequiredViewAsType(source, R.id.recycler_details, "field 'recycler_details'", RecyclerView.class);
    // One lookup serves both uses. findRequiredView finds the view, and castView then checks that
    // it is a Button, throwing here if it is not.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    view_sure = view;
    // Debouncing drops fast repeat taps, so one quick double tap on sure reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // sure, black, city_linear and stype all call the same onClick, so the activity must
        // branch on the view id.
        target.onClick(p0);
      }
    });
    // Binding these after the sure listener changes nothing. The constructor runs on the UI
    // thread, so no click is delivered until every lookup has finished.
    target.jishi = Utils.findRequiredViewAsType(source, R.id.jishi, "field 'jishi'", EditText.class);
    target.keting = Utils.findRequiredViewAsType(source, R.id.keting, "field 'keting'", EditText.class);
    target.cufang = Utils.findRequiredViewAsType(source, R.id.cufang, "field 'cufang'", EditText.class);
    target.wc = Utils.findRequiredViewAsType(source, R.id.wc, "field 'wc'", EditText.class);
    target.yangtai = Utils.findRequiredViewAsType(source, R.id.yangtai, "field 'yangtai'", EditText.class);
    target.ps = Utils.findRequiredViewAsType(source, R.id.ps, "field 'ps'", EditText.class);
    target.type_ps = Utils.findRequiredViewAsType(source, R.id.type_ps, "field 'type_ps'", EditText.class);
    target.recyclerView_img = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'recyclerView_img'", RecyclerView.class);
    // black, city_linear and stype have no fields. Only their listeners are kept, in the view_
    // fields, so unbind can remove them.
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    view_black = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_linear, "method 'onClick'");
    view_city_linear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stype, "method 'onClick'");
    view_stype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the eighteen view fields, then detaches the four listeners. Calling it a second time
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    FillInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.labelsView = null;
    target.constrain = null;
    target.address = null;
    target.stype_tv = null;
    target.area = null;
    target.money = null;
    target.city_name = null;
    target.recycler_details = null;
    target.sure = null;
    target.jishi = null;
    target.keting = null;
    target.cufang = null;
    target.wc = null;
    target.yangtai = null;
    target.ps = null;
    target.type_ps = null;
    target.recyclerView_img = null;

    // view_sure is used here because target.sure has already been nulled above.
    view_sure.setOnClickListener(null);
    view_sure = null;
    view_black.setOnClickListener(null);
    view_black = null;
    view_city_linear.setOnClickListener(null);
    view_city_linear = null;
    view_stype.setOnClickListener(null);
    view_stype = null;
  }
}
