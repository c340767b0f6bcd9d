/*
 * Shows the payment-success screen: pay posts an OrdersEven on the default EventBus and closes it,
 * while back only closes it.
 */
package com.next.waywishful.project;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.evenbus.OrdersEven;
import com.next.waywishful.utils.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.pay_title_tv)
    TextView payTitleTv;
    @BindView(R.id.status_iv)
    ImageView statusIv;
    @BindView(R.id.conntent_tv)
    TextView conntentTv;
    @Override
    protected int getLayoutId() {
        return R.layout.paysuccess;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        // Both Intent values are read and discarded, so the extras change nothing on screen.
        getIntent().getStringExtra("info");
        getIntent().getType();
    }
    @OnClick({R.id.black, R.id.pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay:
                  EventBus.getDefault().post(new OrdersEven());
                  finish();
                break;
            case R.id.black:
                  finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the three fields and two click handlers through PaySuccessActivity_ViewBinding,
        // which searches the window's decor view, so the layout's views must already be present.
        ButterKnife.bind(this);
    }
}
