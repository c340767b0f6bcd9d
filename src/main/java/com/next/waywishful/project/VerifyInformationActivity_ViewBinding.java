/*
 * Connects VerifyInformationActivity's annotated fields to views found under a root view and
 * routes clicks on black, change and sure to its onClick. The constructor must run before any
 * bound field is used. unbind undoes it by nulling the fields and removing the three listeners,
 * and it may be called only once.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class VerifyInformationActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind call is detected.
     */
    private VerifyInformationActivity target;
    /**
     * The three clickable views are kept only so unbind can detach their listeners.
     */
    private View view7f09007c;
    private View view7f0900a2;
    private View view7f0903b4;

    @UiThread
    public VerifyInformationActivity_ViewBinding(VerifyInformationActivity target2) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target2, target2.getWindow().getDecorView());
    }

    @UiThread
    public VerifyInformationActivity_ViewBinding(final VerifyInformationActivity target2, View source) {
        this.target = target2;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type, naming the field in the message.
        target2.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target2.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target2.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target2.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
        target2.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target2.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target2.huxing = Utils.findRequiredViewAsType(source, R.id.huxing, "field 'huxing'", TextView.class);
        target2.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target2.style = Utils.findRequiredViewAsType(source, R.id.style, "field 'style'", TextView.class);
        target2.ps = Utils.findRequiredViewAsType(source, R.id.ps, "field 'ps'", TextView.class);
        target2.tv_house = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tv_house'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
        this.view7f09007c = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs the
        // re-enable message it posts, so a quick double tap on sure does not call commit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.change, "method 'onClick'");
        this.view7f0900a2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
        this.view7f0903b4 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyInformationActivity target2 = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException.
        if (target2 != null) {
            this.target = null;
            // Nulling the fields drops the activity's references to its views once the bindings
            // are released.
            target2.title = null;
            target2.recyclerView = null;
            target2.refreshLayout = null;
            target2.type_tv = null;
            target2.address = null;
            target2.area = null;
            target2.huxing = null;
            target2.money = null;
            target2.style = null;
            target2.ps = null;
            target2.tv_house = null;
            this.view7f09007c.setOnClickListener(null);
            this.view7f09007c = null;
            this.view7f0900a2.setOnClickListener(null);
            this.view7f0900a2 = null;
            this.view7f0903b4.setOnClickListener(null);
            this.view7f0903b4 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
