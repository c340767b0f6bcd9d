/*
 * Connects QuotationDetailsActivity's annotated view fields and click handlers to a view tree. The
 * one-argument constructor uses the activity window's decor view as the root. Each view is found
 * by id and cast, and a missing or wrongly typed view makes Utils throw with the quoted
 * description. chongxin, liangfang and tv_question go to onViewClicked and black goes to onClick,
 * each through a DebouncingOnClickListener. unbind() undoes all of this and may run only once.
 */
package com.next.waywishful.project;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class QuotationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); the null check there depends on it.
   */
  private QuotationDetailsActivity target;

  /**
   * The clicked views are kept here so unbind() can remove their listeners after the activity's
   * fields are cleared.
   */
  private View chongxinClick;
  private View liangfangClick;
  private View tvQuestionClick;
  private View blackClick;

  @UiThread
  public QuotationDetailsActivity_ViewBinding(QuotationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationDetailsActivity_ViewBinding(final QuotationDetailsActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.recyclerView_img = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'recyclerView_img'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.chongxin, "field 'chongxin' and method 'onViewClicked'");
    target.chongxin = Utils.castView(view, R.id.chongxin, "field 'chongxin'", Button.class);
    chongxinClick = view;
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liangfang, "field 'liangfang' and method 'onViewClicked'");
    target.liangfang = Utils.castView(view, R.id.liangfang, "field 'liangfang'", Button.class);
    liangfangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a field, with no click handler, so no listener is kept for unbind().
    target.llo_bottom = Utils.findRequiredViewAsType(source, R.id.llo_bottom, "field 'llo_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tv_question' and method 'onViewClicked'");
    target.tv_question = Utils.castView(view, R.id.tv_question, "field 'tv_question'", TextView.class);
    tvQuestionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // black has no field in the activity; it is found only to attach the onClick handler.
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    blackClick = view;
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
    QuotationDetailsActivity target = this.target;
    // A second unbind() fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.price_tv = null;
    target.recyclerView_img = null;
    target.chongxin = null;
    target.liangfang = null;
    target.llo_bottom = null;
    target.tv_question = null;

    // Removing the listeners drops each view's link back to the activity through its listener.
    chongxinClick.setOnClickListener(null);
    chongxinClick = null;
    liangfangClick.setOnClickListener(null);
    liangfangClick = null;
    tvQuestionClick.setOnClickListener(null);
    tvQuestionClick = null;
    blackClick.setOnClickListener(null);
    blackClick = null;
  }
}
