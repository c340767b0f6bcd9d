/*
 * Wires PersonalInformationActivity's annotated fields to views found under a root view, routes
 * clicks on seven views to its onClick, and reverses both in unbind. The constructor looks up each
 * view by id and casts it to the field's type. It keeps every clickable view in a private field so
 * unbind can later drop the listener it attached. Every lookup is required, so binding fails if
 * the layout lacks any of these ids.
 */
package com.next.waywishful.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.waywishful.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  private View view2131296548;

  private View view2131296420;

  private View view2131296378;

  private View view2131296380;

  private View view2131297244;

  private View view2131296732;

  private View view2131297398;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // With no root given, lookups search the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.constrain = Utils.findRequiredViewAsType(source, R.id.constrain, "field 'constrain'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // head_img is both a field and a click source, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.head_img, "field 'head_img' and method 'onClick'");
    target.head_img = Utils.castView(view, R.id.head_img, "field 'head_img'", RoundedImageView.class);
    view2131296548 = view;
    // The debouncing listener suppresses a repeated click in the same burst, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title2, "field 'title2' and method 'onClick'");
    target.title2 = Utils.castView(view, R.id.title2, "field 'title2'", TextView.class);
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The remaining five views only need listeners, so no target field is set for them.
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.username_linear, "method 'onClick'");
    view2131297398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_phone_number, "method 'onClick'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bank_card, "method 'onClick'");
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pswd, "method 'onClick'");
    view2131296420 = view;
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
    PersonalInformationActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.constrain = null;
    target.title = null;
    target.head_img = null;
    target.username = null;
    target.mobile = null;
    target.title2 = null;
    target.refreshLayout = null;

    // Removing each listener drops the reference it holds to the former target.
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297398.setOnClickListener(null);
    view2131297398 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
  }
}
