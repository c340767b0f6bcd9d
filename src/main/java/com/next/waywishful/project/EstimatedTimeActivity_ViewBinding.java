/*
 * Written by hand in the shape ButterKnife 10 generates (no annotation processor runs): binds
 * the @BindView fields and @OnClick handler of EstimatedTimeActivity; unbind clears them.
 * Listener fields are named after their view ids.
 */
package com.next.waywishful.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.waywishful.R;

/**
 * Holds the activity only between construction and unbind. A null target marks the bindings as
 * cleared, which is how a second unbind is detected.
 */
public class EstimatedTimeActivity_ViewBinding implements Unbinder {
  private EstimatedTimeActivity target;

  /**
   * Kept so unbind can detach the listener from the back view. The activity has no field for this
   * view, so this is the only reference the binder keeps to it.
   */
  private View view_black;

  /**
   * Kept for the same reason as view_black. The connect view is also bound only as a click source,
   * never as a field.
   */
  private View view_bt_connect;

  /**
   * Uses the window's decor view as the root. It can only find views after the activity's content
   * view is set; called earlier, the first required lookup throws.
   */
  @UiThread
  public EstimatedTimeActivity_ViewBinding(EstimatedTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the field in its message, if the id
   * is absent from source or the view has another type. A layout missing any of these views
   * therefore fails here instead of leaving a null field.
   */
  @UiThread
  public EstimatedTimeActivity_ViewBinding(final EstimatedTimeActivity target, View source) {
    this.target = target;

    View view;
    target.qingchangtime = Utils.findRequiredViewAsType(source, R.id.qingchangtime, "field 'qingchangtime'", TextView.class);
    target.shuidiantime = Utils.findRequiredViewAsType(source, R.id.shuidiantime, "field 'shuidiantime'", TextView.class);
    target.nigongtime = Utils.findRequiredViewAsType(source, R.id.nigongtime, "field 'nigongtime'", TextView.class);
    target.mugongtime = Utils.findRequiredViewAsType(source, R.id.mugongtime, "field 'mugongtime'", TextView.class);
    target.youqitime = Utils.findRequiredViewAsType(source, R.id.youqitime, "field 'youqitime'", TextView.class);
    target.anzhuangtime = Utils.findRequiredViewAsType(source, R.id.anzhuangtime, "field 'anzhuangtime'", TextView.class);
    target.qingchangstatus = Utils.findRequiredViewAsType(source, R.id.qingchangstatus, "field 'qingchangstatus'", TextView.class);
    target.shuidianstatus = Utils.findRequiredViewAsType(source, R.id.shuidianstatus, "field 'shuidianstatus'", TextView.class);
    target.nigongstatus = Utils.findRequiredViewAsType(source, R.id.nigongstatus, "field 'nigongstatus'", TextView.class);
    target.mugongstatus = Utils.findRequiredViewAsType(source, R.id.mugongstatus, "field 'mugongstatus'", TextView.class);
    target.youqistatus = Utils.findRequiredViewAsType(source, R.id.youqistatus, "field 'youqistatus'", TextView.class);
    target.anzhuangstatus = Utils.findRequiredViewAsType(source, R.id.anzhuangstatus, "field 'anzhuangstatus'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qingchang = Utils.findRequiredViewAsType(source, R.id.qingchang, "field 'qingchang'", ImageView.class);
    target.shuidian = Utils.findRequiredViewAsType(source, R.id.shuidian, "field 'shuidian'", ImageView.class);
    target.nigong = Utils.findRequiredViewAsType(source, R.id.nigong, "field 'nigong'", ImageView.class);
    target.mugong = Utils.findRequiredViewAsType(source, R.id.mugong, "field 'mugong'", ImageView.class);
    target.youqi = Utils.findRequiredViewAsType(source, R.id.youqi, "field 'youqi'", ImageView.class);
    target.anzhuang = Utils.findRequiredViewAsType(source, R.id.anzhuang, "field 'anzhuang'", ImageView.class);
    // iv_1 to iv_6 are looked up as RoundedImageView. The layout must use that class at these ids,
    // or the type check throws.
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", RoundedImageView.class);
    // Field line1 is bound from id line_1, and likewise line2 to line5 from line_2 to line_5. The
    // description string names the field while the id keeps the underscore, so renaming either
    // side means updating both.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'line1'", ImageView.class);
    target.line_1_1 = Utils.findRequiredViewAsType(source, R.id.line_1_1, "field 'line_1_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", RoundedImageView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line_2, "field 'line2'", ImageView.class);
    target.line_2_2 = Utils.findRequiredViewAsType(source, R.id.line_2_2, "field 'line_2_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", RoundedImageView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line_3, "field 'line3'", ImageView.class);
    target.line_3_3 = Utils.findRequiredViewAsType(source, R.id.line_3_3, "field 'line_3_3'", ImageView.class);
    target.iv_4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv_4'", RoundedImageView.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line_4, "field 'line4'", ImageView.class);
    target.line_4_4 = Utils.findRequiredViewAsType(source, R.id.line_4_4, "field 'line_4_4'", ImageView.class);
    target.iv_5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv_5'", RoundedImageView.class);
    target.line5 = Utils.findRequiredViewAsType(source, R.id.line_5, "field 'line5'", ImageView.class);
    target.line_5_5 = Utils.findRequiredViewAsType(source, R.id.line_5_5, "field 'line_5_5'", ImageView.class);
    target.iv_6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv_6'", RoundedImageView.class);
    // black gets no field on the activity. Only the listener is attached, and the view is kept in
    // view_black for unbind.
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    view_black = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive too quickly before calling
    // doClick, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // black and bt_connect both call the same onClick, so the activity has to tell them apart
        // by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_connect, "method 'onClick'");
    view_bt_connect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every bound field so the activity no longer holds the views, then removes both
   * listeners. A second call throws because target is already null. A subclass that overrides this
   * must call super, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    EstimatedTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any repeated call hits the check above rather than
    // clearing twice.
    this.target = null;

    target.qingchangtime = null;
    target.shuidiantime = null;
    target.nigongtime = null;
    target.mugongtime = null;
    target.youqitime = null;
    target.anzhuangtime = null;
    target.qingchangstatus = null;
    target.shuidianstatus = null;
    target.nigongstatus = null;
    target.mugongstatus = null;
    target.youqistatus = null;
    target.anzhuangstatus = null;
    target.title = null;
    target.qingchang = null;
    target.shuidian = null;
    target.nigong = null;
    target.mugong = null;
    target.youqi = null;
    target.anzhuang = null;
    target.iv_1 = null;
    target.line1 = null;
    target.line_1_1 = null;
    target.iv_2 = null;
    target.line2 = null;
    target.line_2_2 = null;
    target.iv_3 = null;
    target.line3 = null;
    target.line_3_3 = null;
    target.iv_4 = null;
    target.line4 = null;
    target.line_4_4 = null;
    target.iv_5 = null;
    target.line5 = null;
    target.line_5_5 = null;
    target.iv_6 = null;

    // Each anonymous listener holds target. Removing the listeners stops the views from keeping
    // the activity reachable after unbind.
    view_black.setOnClickListener(null);
    view_black = null;
    view_bt_connect.setOnClickListener(null);
    view_bt_connect = null;
  }
}
