/*
 * Links the thirteen TextView fields of ApplicationHouseActivity to views in its layout and routes
 * clicks on the back and pay controls to its onClick. unbind later undoes all of these links.
 * Construction must come after the activity's content is set, since every view is looked up under
 * the window's decor view. unbind may be called only once.
 */
package com.next.waywishful.project;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.waywishful.R;

public class ApplicationHouseActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity until unbind and is null afterwards.
     */
    private ApplicationHouseActivity target;

    /**
     * These two references exist only so unbind can remove their listeners.
     */
    private View blackView;
    private View payView;

    @UiThread
    public ApplicationHouseActivity_ViewBinding(ApplicationHouseActivity target) {
        // Delegates with the decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplicationHouseActivity_ViewBinding(final ApplicationHouseActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, with the field name in its message, if the id is absent
        // from the layout or is not a TextView. A layout change that drops one of these ids
        // therefore fails here.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.roomType = Utils.findRequiredViewAsType(source, R.id.room_type, "field 'roomType'", TextView.class);
        target.roomArea = Utils.findRequiredViewAsType(source, R.id.room_area, "field 'roomArea'", TextView.class);
        target.roomSize = Utils.findRequiredViewAsType(source, R.id.room_size, "field 'roomSize'", TextView.class);
        target.roomTypes = Utils.findRequiredViewAsType(source, R.id.room_types, "field 'roomTypes'", TextView.class);
        target.roomBudget = Utils.findRequiredViewAsType(source, R.id.room_budget, "field 'roomBudget'", TextView.class);
        target.roomStyle = Utils.findRequiredViewAsType(source, R.id.room_style, "field 'roomStyle'", TextView.class);
        target.roomContent = Utils.findRequiredViewAsType(source, R.id.room_content, "field 'roomContent'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.roomContent2 = Utils.findRequiredViewAsType(source, R.id.room_content2, "field 'roomContent2'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        // The back and pay controls are not fields; they are kept only as click sources, and both
        // call the same onClick, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
        blackView = view;
        // Debouncing collapses rapid repeated taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay, "method 'onClick'");
        payView = view;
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
        ApplicationHouseActivity target = this.target;
        // Throws if the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so that any later call hits the check above.
        this.target = null;

        // Field references are dropped so the activity no longer holds its views.
        target.title = null;
        target.roomType = null;
        target.roomArea = null;
        target.roomSize = null;
        target.roomTypes = null;
        target.roomBudget = null;
        target.roomStyle = null;
        target.roomContent = null;
        target.nameTv = null;
        target.sexTv = null;
        target.phoneTv = null;
        target.roomContent2 = null;
        target.moneyTv = null;

        // Listeners are detached before the view references are dropped, so the views stop calling
        // into the released activity.
        blackView.setOnClickListener(null);
        blackView = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}
