/*
 * Binds WorkerNumberActivity to its layout. It fills each bound field with the view of the same id
 * and checks its type. It attaches debouncing click listeners to the connect button, the back view
 * and the "more" view, each forwarding to the activity's onClick, which tells them apart by view
 * id. unbind nulls every field and listener and works only once.
 */
package com.next.waywishful.repair;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.waywishful.R;

public class WorkerNumberActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; it is also the guard against a second unbind.
   */
  private WorkerNumberActivity target;

  private View btConnectWorkerView;

  private View backView;

  private View tvMoreView;

  @UiThread
  public WorkerNumberActivity_ViewBinding(WorkerNumberActivity target) {
    // The decor view is used as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerNumberActivity_ViewBinding(final WorkerNumberActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // that removes or changes one of these views fails when binding starts, not later.
    target.tv_workernum = Utils.findRequiredViewAsType(source, R.id.tv_workernum, "field 'tv_workernum'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_worker_img = Utils.findRequiredViewAsType(source, R.id.iv_worker_img, "field 'iv_worker_img'", ImageView.class);
    target.iv_qualifications_img = Utils.findRequiredViewAsType(source, R.id.iv_qualifications_img, "field 'iv_qualifications_img'", ImageView.class);
    target.iv_img3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'iv_img3'", ImageView.class);
    target.iv_img4 = Utils.findRequiredViewAsType(source, R.id.iv_img4, "field 'iv_img4'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This view is kept in a field as well as in the activity, so unbind can still remove its
    // listener after the activity field has been cleared.
    view = Utils.findRequiredView(source, R.id.bt_connect_worker, "field 'bt_connect_worker' and method 'onClick'");
    target.bt_connect_worker = Utils.castView(view, R.id.bt_connect_worker, "field 'bt_connect_worker'", Button.class);
    btConnectWorkerView = view;
    // A debouncing listener ignores further clicks until the current click has been handled, so a
    // double tap does not, for example, start two calls or two comment screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llo_img1 = Utils.findRequiredViewAsType(source, R.id.llo_img1, "field 'llo_img1'", LinearLayout.class);
    target.llo_img2 = Utils.findRequiredViewAsType(source, R.id.llo_img2, "field 'llo_img2'", LinearLayout.class);
    target.llo_img3 = Utils.findRequiredViewAsType(source, R.id.llo_img3, "field 'llo_img3'", LinearLayout.class);
    // The back view and tv_more are bound only for clicks and have no activity field; the private
    // view fields are their only references.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tv_more clicks reach the same onClick, which opens CommentlistActivity.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    tvMoreView = view;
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
    WorkerNumberActivity target = this.target;
    // A second unbind throws instead of clearing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled, so the activity no longer points at the views.
    target.tv_workernum = null;
    target.iv_header = null;
    target.tv_name = null;
    target.tv_project = null;
    target.tv_phone = null;
    target.iv_worker_img = null;
    target.iv_qualifications_img = null;
    target.iv_img3 = null;
    target.iv_img4 = null;
    target.recyclerView = null;
    target.bt_connect_worker = null;
    target.llo_img1 = null;
    target.llo_img2 = null;
    target.llo_img3 = null;

    // Listeners are removed from each stored view, which drops the activity references inside
    // them.
    btConnectWorkerView.setOnClickListener(null);
    btConnectWorkerView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
