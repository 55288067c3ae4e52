/*
 * Shows a city selection screen that start() opens for a result. Only the view with id city is
 * handled: tapping it finishes without setting a result, so the caller receives the default
 * canceled result. Other clicks go to TopBarActivity.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app3013.R;

public class IncompleteCityPickerActivity extends TopBarActivity {

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, IncompleteCityPickerActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incomplete_city_picker);
        setTitle("选择城市");

        findViewById(R.id.city).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.city:
                finish();
                break;
            default:
                super.onClick(view);
        }
    }
}
