/*
 * Binds UsernameActivity's container, title, text input and second title to its fields. Clicks on
 * the second title and on the back control are both sent to the same onClick method, which
 * receives the clicked view itself. unbind reverses every one of these links.
 */
package com.next.waywishful.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class UsernameActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private UsernameActivity target;

    /**
     * Kept only so unbind can detach the click listeners that reference target.
     */
    private View title2View;
    private View blackView;

    @UiThread
    public UsernameActivity_ViewBinding(UsernameActivity target) {
        // Uses the decor view as the lookup root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UsernameActivity_ViewBinding(final UsernameActivity target, View source) {
        this.target = target;

        View view;
        target.constrain = Utils.findRequiredViewAsType(source, R.id.constrain, "field 'constrain'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.editext = Utils.findRequiredViewAsType(source, R.id.editext, "field 'editext'", EditText.class);
        // title2 is both a field and a click source: it is found once as a plain View, then cast
        // for the field while that same view gets the listener.
        view = Utils.findRequiredView(source, R.id.title2, "field 'title2' and method 'onClick'");
        // castView throws an exception naming the field if the view is not a TextView.
        target.title2 = Utils.castView(view, R.id.title2, "field 'title2'", TextView.class);
        title2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The view variable is reused here; title2View already holds the previous view.
        view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
        blackView = view;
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
        UsernameActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.constrain = null;
        target.title = null;
        target.editext = null;
        target.title2 = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the released activity.
        title2View.setOnClickListener(null);
        title2View = null;
        blackView.setOnClickListener(null);
        blackView = null;
    }
}
