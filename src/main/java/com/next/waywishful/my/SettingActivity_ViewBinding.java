/*
 * Connects SettingActivity's four view fields to views found under a root view, sends clicks on
 * five views to its onClick, and undoes both in unbind. Each clickable view is kept in a private
 * field so its listener can be removed later. The required lookups throw if the layout lacks an
 * id, and unbind may run only once.
 */
package com.next.waywishful.my;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131296391;

  private View view2131296380;

  private View view2131296434;

  private View view2131296688;

  private View view2131296686;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without an explicit root, the whole window is searched, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cache_tv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cache_tv'", TextView.class);
    target.tv_version_code = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tv_version_code'", TextView.class);
    // bt_out is both a field and a click source; black, clearCache, llo_user and llo_private only
    // get listeners.
    view = Utils.findRequiredView(source, R.id.bt_out, "field 'bt_out' and method 'onClick'");
    target.bt_out = Utils.castView(view, R.id.bt_out, "field 'bt_out'", Button.class);
    view2131296391 = view;
    // Debouncing keeps a fast repeated tap from calling onClick twice in the same burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearCache, "method 'onClick'");
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llo_user, "method 'onClick'");
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llo_private, "method 'onClick'");
    view2131296686 = view;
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
    SettingActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cache_tv = null;
    target.tv_version_code = null;
    target.bt_out = null;

    // Clearing each listener drops its reference to the former target before the stored view is
    // released.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
  }
}
