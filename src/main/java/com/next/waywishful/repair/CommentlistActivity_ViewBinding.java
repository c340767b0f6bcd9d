/*
 * Binds CommentlistActivity to its layout. The constructor finds the comment count text, refresh
 * layout and recycler view by id and stores them in the activity's fields. It also sends debounced
 * clicks on the back view to the activity's onClick. unbind runs once, nulling those three fields
 * and the back view's listener; calling it again throws IllegalStateException.
 */
package com.next.waywishful.repair;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.next.waywishful.R;

public class CommentlistActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards.
   */
  private CommentlistActivity target;

  /**
   * Kept so unbind can detach the click listener later.
   */
  private View backView;

  @UiThread
  public CommentlistActivity_ViewBinding(CommentlistActivity target) {
    // Uses the decor view, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentlistActivity_ViewBinding(final CommentlistActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted member name if the id is missing or the view has another
    // type.
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", MaterialRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Debouncing keeps a rapid second tap from calling onClick again straight away.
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
    CommentlistActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_comment_num = null;
    target.refresh_layout = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
