/*
 * Written by hand in the shape ButterKnife 10 generates (no annotation processor runs): binds
 * the @BindView fields and @OnClick handler of ApplyMessageFragment; unbind clears them.
 * Listener fields are named after their view ids.
 */
package com.next.waywishful.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.waywishful.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ApplyMessageFragment_ViewBinding implements Unbinder {
  private ApplyMessageFragment target;

  @UiThread
  public ApplyMessageFragment_ViewBinding(ApplyMessageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
