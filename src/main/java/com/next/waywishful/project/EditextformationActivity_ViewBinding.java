/*
 * Connects EditextformationActivity's annotated fields and its click handler to views in the
 * activity's layout, following the ButterKnife Unbinder pattern. The constructor looks up each
 * required view, stores it on the activity, and for the four clickable ids sets a debouncing
 * listener that forwards to onClick. References to the clickable views are kept so that unbind can
 * remove their listeners and clear the activity's fields; unbind may run only once.
 */
package com.next.waywishful.project;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class EditextformationActivity_ViewBinding implements Unbinder {
  private EditextformationActivity target;

  private View sexTvView;

  private View blackView;

  private View liangfangView;

  private View noLiangView;

  @UiThread
  public EditextformationActivity_ViewBinding(EditextformationActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditextformationActivity_ViewBinding(final EditextformationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type; the description string goes into
    // that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    // sex_tv is both a field and a click target, so it is found once, then cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.sex_tv, "field 'sexTv' and method 'onClick'");
    target.sexTv = Utils.castView(view, R.id.sex_tv, "field 'sexTv'", TextView.class);
    sexTvView = view;
    // DebouncingOnClickListener drops clicks that arrive before a previous click has been
    // processed, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.contentEd = Utils.findRequiredViewAsType(source, R.id.content_ed, "field 'contentEd'", EditText.class);
    // black, liangfang and no_liang are click-only; they get no field on the activity.
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liangfang, "method 'onClick'");
    liangfangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_liang, "method 'onClick'");
    noLiangView = view;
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
    EditextformationActivity target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.nameEd = null;
    target.sexTv = null;
    target.phoneEd = null;
    target.contentEd = null;

    // Removing the listeners drops each view's reference back to the activity.
    sexTvView.setOnClickListener(null);
    sexTvView = null;
    blackView.setOnClickListener(null);
    blackView = null;
    liangfangView.setOnClickListener(null);
    liangfangView = null;
    noLiangView.setOnClickListener(null);
    noLiangView = null;
  }
}
