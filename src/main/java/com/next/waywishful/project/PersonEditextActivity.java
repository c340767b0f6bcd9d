/*
 * Shows the person_edit layout with a back button that closes the screen; its setup hooks do
 * nothing.
 */
package com.next.waywishful.project;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.utils.BaseActivity;

public class PersonEditextActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.person_edit;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {

    }


    /**
     * Only R.id.black is bound here, so the default branch is never reached through the binding.
     */
    @OnClick(R.id.black)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            default:
                break;
        }
    }
}
