/*
 * Fixes the start-up order for subclasses inside onCreate: set the layout from getLayoutId, bind
 * ButterKnife views, then call onViewCreated, then initEventAndData.
 */
package com.next.waywishful.utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView so the annotated views exist. The two hooks after it
        // can then use those fields.
        ButterKnife.bind(this);
        onViewCreated(savedInstanceState);
        initEventAndData();
    }

    protected abstract int getLayoutId();

    protected abstract void onViewCreated(Bundle savedInstanceState);

    protected abstract void initEventAndData();
}
