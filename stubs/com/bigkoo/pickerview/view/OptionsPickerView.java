// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): a one-column picker (a
// NumberPicker under a cancel / title / submit bar) laid over the bottom of the decor view while shown.
package com.bigkoo.pickerview.view;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private final FrameLayout rootView;
    private final NumberPicker picker;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        options = builder;
        picker = new NumberPicker(builder.context);
        rootView = new FrameLayout(builder.context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> dismiss());
        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        LinearLayout bar = new LinearLayout(builder.context);
        TextView cancel = text(builder.cancelText, builder.cancelColor, 16);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(builder.titleText, builder.titleColor, builder.titleSize);
        TextView submit = text(builder.submitText, builder.submitColor, 16);
        submit.setOnClickListener(v -> {
            // Only the first column's index and a null view are reported; the library passes all
            // three columns' picks and the clicked submit view.
            builder.listener.onOptionsSelect(picker.getValue(), 0, 0, null);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        content.addView(bar);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        picker.setTextColor(builder.textColorCenter);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize, builder.context.getResources().getDisplayMetrics()));
        content.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView text(String text, int color, int size) {
        TextView view = new TextView(options.context);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(size);
        return view;
    }

    public void setPicker(List<T> optionsItems) {
        String[] names = new String[optionsItems.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(optionsItems.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(names.length - 1, 0));
        picker.setDisplayedValues(names.length > 0 ? names : null);
        picker.setValue(options.option1);
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void show() {
        // The library returns early when the picker is already showing, and falls back to the
        // activity's decor view when none was set. This stub adds the overlay every time. A second
        // show() therefore throws, because the view already has a parent, and a missing
        // setDecorView fails with a null pointer.
        options.decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        // The overlay is removed at once, without the library's slide-out animation.
        options.decorView.removeView(rootView);
    }
}
