/*
 * Connects ReCommendActivity's annotated view fields and click handlers to a view tree. The
 * one-argument constructor uses the activity window's decor view as the root. Each view is found
 * by id and cast to its field type, and Utils throws with the quoted description if a view is
 * missing or has the wrong type. black, title and tv_know all route clicks to onViewClicked
 * through DebouncingOnClickListener. unbind() clears the fields and listeners, and a second call
 * throws.
 */
package com.next.waywishful.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class ReCommendActivity_ViewBinding implements Unbinder {
  private ReCommendActivity target;

  /**
   * The clicked views are kept so unbind() can detach their listeners after the activity's fields
   * are nulled.
   */
  private View blackClick;
  private View titleClick;
  private View tvKnowClick;

  @UiThread
  public ReCommendActivity_ViewBinding(ReCommendActivity target) {
    // The activity window's decor view holds the whole layout, so every id below is searched
    // there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReCommendActivity_ViewBinding(final ReCommendActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    View view;
    // black is both a field and a click source, so one lookup is cast to ImageView and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    blackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are fields only, with no click handlers, so no listeners need removing for them.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerView_bottom, "field 'recyclerViewBottom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_know, "field 'tv_know' and method 'onViewClicked'");
    target.tv_know = Utils.castView(view, R.id.tv_know, "field 'tv_know'", TextView.class);
    tvKnowClick = view;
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
    ReCommendActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind() stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.black = null;
    target.title = null;
    target.image = null;
    target.title2 = null;
    target.recyclerViewBottom = null;
    target.tv_know = null;

    // Clearing each listener drops the view's link back to the activity through the click
    // callback.
    blackClick.setOnClickListener(null);
    blackClick = null;
    titleClick.setOnClickListener(null);
    titleClick = null;
    tvKnowClick.setOnClickListener(null);
    tvKnowClick = null;
  }
}
