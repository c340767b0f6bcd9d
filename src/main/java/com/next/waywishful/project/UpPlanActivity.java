package com.next.waywishful.project;

import android.os.Bundle;
import android.widget.TextView;

import com.next.waywishful.R;
import com.next.waywishful.utils.BaseActivity;

/**
 * 上传方案: no endpoint takes a plan, so only the title and the back button.
 */
public class UpPlanActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.title)).setText("上传方案");
        findViewById(R.id.black).setOnClickListener(v -> finish());
    }
}
