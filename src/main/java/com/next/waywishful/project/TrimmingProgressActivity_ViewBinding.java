/*
 * Written by hand in the shape ButterKnife 10 generates (no annotation processor runs): binds
 * the @BindView fields and @OnClick handler of TrimmingProgressActivity; unbind clears them.
 * Listener fields are named after their view ids.
 */
package com.next.waywishful.project;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

/**
 * Binds one TrimmingProgressActivity; each instance is good for a single unbind.
 */
public class TrimmingProgressActivity_ViewBinding implements Unbinder {
  private TrimmingProgressActivity target;

  /**
   * Kept only so that unbind can take the click listener off the ok_btn view; it is null after
   * unbind.
   */
  private View view_ok_btn;

  private View view_black;

  @UiThread
  public TrimmingProgressActivity_ViewBinding(TrimmingProgressActivity target) {
    // Searches the window's decor view, so the activity must already have its content view set;
    // otherwise the required views are missing and findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrimmingProgressActivity_ViewBinding(final TrimmingProgressActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description string is what ButterKnife puts in its exception when the id is absent from
    // the layout; castView then also throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", Button.class);
    view_ok_btn = view;
    // DebouncingOnClickListener keeps one static enabled flag for all its listeners, so after a
    // click on ok_btn a click on black is ignored until the main looper runs the re-enable post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both ok_btn and black call the same onViewClicked, so the activity has to tell them
        // apart by the view it is given.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view_black = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tichu = Utils.findRequiredViewAsType(source, R.id.tichu, "field 'tichu'", ImageView.class);
    target.shenqing = Utils.findRequiredViewAsType(source, R.id.shenqing, "field 'shenqing'", ImageView.class);
    target.xiuzheng = Utils.findRequiredViewAsType(source, R.id.xiuzheng, "field 'xiuzheng'", ImageView.class);
    target.wancheng = Utils.findRequiredViewAsType(source, R.id.wancheng, "field 'wancheng'", ImageView.class);
    // These six are bound as plain View with no cast, so any view type in the layout fits them.
    target.tichuview1 = Utils.findRequiredView(source, R.id.tichuview1, "field 'tichuview1'");
    target.shenqingview1 = Utils.findRequiredView(source, R.id.shenqingview1, "field 'shenqingview1'");
    target.xiuzhengview1 = Utils.findRequiredView(source, R.id.xiuzhengview1, "field 'xiuzhengview1'");
    target.tichuview = Utils.findRequiredView(source, R.id.tichuview, "field 'tichuview'");
    target.shenqingview = Utils.findRequiredView(source, R.id.shenqingview, "field 'shenqingview'");
    target.xiuzhengview = Utils.findRequiredView(source, R.id.xiuzhengview, "field 'xiuzhengview'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TrimmingProgressActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.okBtn = null;
    target.black = null;
    target.tichu = null;
    target.shenqing = null;
    target.xiuzheng = null;
    target.wancheng = null;
    target.tichuview1 = null;
    target.shenqingview1 = null;
    target.xiuzhengview1 = null;
    target.tichuview = null;
    target.shenqingview = null;
    target.xiuzhengview = null;

    // The listeners are taken off the views themselves, because each anonymous listener keeps a
    // reference to the activity.
    view_ok_btn.setOnClickListener(null);
    view_ok_btn = null;
    view_black.setOnClickListener(null);
    view_black = null;
  }
}
