/*
 * Shows the cperson layout with a back button that closes the screen; set-up does nothing else.
 */
package com.next.waywishful.project;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.utils.BaseActivity;

public class ConstructionPersonActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.cperson;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    protected void onViewCreated(Bundle saveInstanceState) {

    }
    /**
     * Only the black id is handled, and it finishes the activity.
     */
    @OnClick({R.id.black})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
        }
    }
}
