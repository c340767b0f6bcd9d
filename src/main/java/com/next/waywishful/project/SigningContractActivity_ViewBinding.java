/*
 * Connects SigningContractActivity's view fields and its onClick handler to views in the layout,
 * and undoes that link in unbind. The constructor finds each required view by id and assigns four
 * fields. It then attaches a debouncing listener to the three clickable views, each forwarding to
 * target.onClick. Those three views are kept so unbind can detach their listeners. unbind clears
 * the target reference first, so a second call throws IllegalStateException.
 */
package com.next.waywishful.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;
import com.youth.banner.Banner;

public class SigningContractActivity_ViewBinding implements Unbinder {
    private SigningContractActivity target;

    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    private View viewBlack;
    private View viewBtConnect;
    private View viewRealInformation;

    @UiThread
    public SigningContractActivity_ViewBinding(SigningContractActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SigningContractActivity_ViewBinding(final SigningContractActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.pageTv = Utils.findRequiredViewAsType(source, R.id.page_tv, "field 'pageTv'", TextView.class);
        target.llo_bottom = Utils.findRequiredViewAsType(source, R.id.llo_bottom, "field 'llo_bottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
        viewBlack = view;
        // The debouncing listener filters rapid repeat clicks before forwarding the view to
        // target.onClick, where the id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_connect, "method 'onClick'");
        viewBtConnect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.real_information, "method 'onClick'");
        viewRealInformation = view;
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
        SigningContractActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the other steps makes any later unbind call hit the check above.
        this.target = null;

        target.title = null;
        target.banner = null;
        target.pageTv = null;
        target.llo_bottom = null;

        // Removing each listener drops its reference to the activity, so the views no longer call
        // back into it.
        viewBlack.setOnClickListener(null);
        viewBlack = null;
        viewBtConnect.setOnClickListener(null);
        viewBtConnect = null;
        viewRealInformation.setOnClickListener(null);
        viewRealInformation = null;
    }
}
