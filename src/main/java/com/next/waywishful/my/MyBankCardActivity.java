/*
 * Sets the title and makes the back button finish the activity; nothing is loaded or bound from
 * code.
 */
package com.next.waywishful.my;

import android.os.Bundle;
import android.widget.TextView;

import com.next.waywishful.R;
import com.next.waywishful.utils.BaseActivity;

/**
 * 银行卡信息: only the title and the back button.
 */
public class MyBankCardActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank_card;
    }

    /**
     * No per-instance state to restore, so the saved bundle goes unused.
     */
    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.title)).setText("银行卡信息");
        findViewById(R.id.black).setOnClickListener(v -> finish());
    }
}
