/*
 * Shows a fixed design-plan title. The confirm button posts CloseDesignEven on EventBus and then
 * closes the screen, while the back button closes it without posting, so subscribers hear only
 * about a confirmed close.
 */
package com.next.waywishful.project;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.evenbus.CloseDesignEven;
import com.next.waywishful.utils.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class WaittingDesignActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.waitting_design;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @OnClick({R.id.black, R.id.bt_sure})
    public void onClick(View view) {
        int id = view.getId();
        // black finishes without posting an event; ids other than black and bt_sure do nothing.
        if (id != R.id.black) {
            if (id == R.id.bt_sure) {
                EventBus.getDefault().post(new CloseDesignEven());
                finish();
                return;
            }
            return;
        }
        finish();
    }

    @Override
    protected void initEventAndData() {
        this.title.setText("设计方案");
    }
}
