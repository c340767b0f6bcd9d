/*
 * Shows a confirmation screen with a back control and a connect button. Back only closes the
 * screen. The connect button first posts an OrdersEven on the default EventBus, so subscribers
 * elsewhere can react, and then closes. Its lifecycle hooks do nothing.
 */
package com.next.waywishful.repair;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.evenbus.OrdersEven;
import com.next.waywishful.utils.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class SubmissionedActivity extends BaseActivity {

    @BindView(R.id.bt_connect_worker)
    Button bt_connect_worker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submission;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @OnClick({R.id.back, R.id.bt_connect_worker})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_connect_worker:
                // The event is posted before finish(), while this screen is still alive.
                EventBus.getDefault().post(new OrdersEven());
                finish();
                break;
        }
    }

}
