/*
 * Connects HomeFragment's annotated fields and its onClick handler to the views of an inflated
 * layout, and later undoes that. The constructor looks up each view by id, assigns the typed
 * fields on the target, and attaches click listeners that forward to target.onClick. Views that
 * carry a click handler are also kept in private fields so unbind can detach their listeners.
 * unbind clears the target's view fields and every listener, and may run only once per instance.
 */
package com.next.waywishful.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private HomeFragment target;

  /**
   * Views that received a click listener, kept so unbind can remove it.
   */
  private View view7f0801e0;

  private View view7f0801db;

  private View view7f080203;

  private View view7f0801e6;

  private View view7f080158;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has another type, so a layout change shows up at bind time rather than as a null later.
    target.jiazhuang_recycler = Utils.findRequiredViewAsType(source, R.id.jiazhuang_recycler, "field 'jiazhuang_recycler'", RecyclerView.class);
    target.gongzhuang_recycler = Utils.findRequiredViewAsType(source, R.id.gongzhuang_recycler, "field 'gongzhuang_recycler'", RecyclerView.class);
    target.jingpin_recycler = Utils.findRequiredViewAsType(source, R.id.jingpin_recycler, "field 'jingpin_recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // iv_design is both a field and a click target. It is found once as a plain View, then cast
    // for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_design, "field 'iv_design' and method 'onClick'");
    target.iv_design = Utils.castView(view, R.id.iv_design, "field 'iv_design'", ImageView.class);
    view7f0801e0 = view;
    // The debouncing listener drops further taps until the current one has been handled, so a
    // quick double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_repair, "field 'iv_repair' and method 'onClick'");
    target.iv_repair = Utils.castView(view, R.id.iv_repair, "field 'iv_repair'", ImageView.class);
    view7f0801e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The linear containers have no field on the target; they only get the listener.
    view = Utils.findRequiredView(source, R.id.jiazhuang_linear, "method 'onClick'");
    view7f0801db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.material_linear, "method 'onClick'");
    view7f080203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gongzhuang_linear, "method 'onClick'");
    view7f080158 = view;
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
    HomeFragment target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jiazhuang_recycler = null;
    target.gongzhuang_recycler = null;
    target.jingpin_recycler = null;
    target.refreshLayout = null;
    target.banner = null;
    target.content = null;
    target.iv_design = null;
    target.iv_repair = null;

    // Listeners are removed so the views no longer reference the target fragment through these
    // anonymous classes.
    view7f0801e0.setOnClickListener(null);
    view7f0801e0 = null;
    view7f0801e6.setOnClickListener(null);
    view7f0801e6 = null;
    view7f0801db.setOnClickListener(null);
    view7f0801db = null;
    view7f080203.setOnClickListener(null);
    view7f080203 = null;
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
  }
}
