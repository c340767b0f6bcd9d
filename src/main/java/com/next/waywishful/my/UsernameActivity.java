/*
 * Collects a new user name and posts it on the default EventBus as an EvenBusInfor, then closes;
 * it stores nothing itself, so the name arrives only if a subscriber is registered when Save is
 * tapped.
 */
package com.next.waywishful.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.next.waywishful.R;
import com.next.waywishful.evenbus.EvenBusInfor;
import com.next.waywishful.utils.BaseActivity;
import com.next.waywishful.utils.toast.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改用户名: the name goes back to PersonalInformationActivity, which saves it.
 */
public class UsernameActivity extends BaseActivity {
    @BindView(R.id.constrain)
    LinearLayout constrain;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.editext)
    EditText editext;
    @BindView(R.id.title2)
    TextView title2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_username;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData() {
        title.setText("修改用户名");
        // title2 doubles as the Save button; onClick listens on it.
        title2.setText("保存");
    }

    @OnClick({R.id.black, R.id.title2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.title2:
                // Only the exact empty string is refused; a name of spaces passes as typed,
                // untrimmed.
                if (editext.getText().toString().equals("")) {
                    ToastUtil.show("请输入用户名");
                    return;
                }
                // Posted before finish; the event is not sticky, so only subscribers registered at
                // this moment receive it.
                EventBus.getDefault().post(new EvenBusInfor(editext.getText().toString()));
                finish();
                break;
        }
    }
}
