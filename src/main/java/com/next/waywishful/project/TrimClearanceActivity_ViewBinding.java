/*
 * Connects TrimClearanceActivity's title and recyclerView fields and its onClick handler to views
 * in the layout, and undoes that link in unbind. The constructor finds each required view by id.
 * It attaches a debouncing listener to the black, xiuzheng and liangfang views, each forwarding to
 * target.onClick, and keeps those views for unbind. unbind clears the target first, so calling it
 * twice throws IllegalStateException.
 */
package com.next.waywishful.project;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class TrimClearanceActivity_ViewBinding implements Unbinder {
    private TrimClearanceActivity target;

    /**
     * Kept only so unbind can detach the listeners set below.
     */
    private View viewBlack;
    private View viewXiuzheng;
    private View viewLiangfang;

    @UiThread
    public TrimClearanceActivity_ViewBinding(TrimClearanceActivity target) {
        // Lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrimClearanceActivity_ViewBinding(final TrimClearanceActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes this lookup fail, with the quoted field
        // name in the error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
        viewBlack = view;
        // Rapid repeat clicks are filtered out before the view reaches target.onClick, where its
        // id selects the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xiuzheng, "method 'onClick'");
        viewXiuzheng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.liangfang, "method 'onClick'");
        viewLiangfang = view;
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
        TrimClearanceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call hit the check above.
        this.target = null;

        target.title = null;
        target.recyclerView = null;

        // Detaching listeners drops their references to the activity.
        viewBlack.setOnClickListener(null);
        viewBlack = null;
        viewXiuzheng.setOnClickListener(null);
        viewXiuzheng = null;
        viewLiangfang.setOnClickListener(null);
        viewLiangfang = null;
    }
}
