package com.next.waywishful.project;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.utils.BaseActivity;

/**
 * Shown for a construction stage that is in progress; it has no data, only the back button.
 */
public class ProjectSubmissionedActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_submissioned;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }
}
