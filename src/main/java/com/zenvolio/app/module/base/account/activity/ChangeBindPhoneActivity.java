/*
 * Shows the currently bound phone from the "id" extra, and a button that opens BindPhoneActivity
 * in change mode for request code 100. When that screen returns OK, its result data is passed back
 * unchanged to this screen's caller and this screen finishes, so the caller receives the new
 * phone.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app3013.R;

public class ChangeBindPhoneActivity extends TopBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_bind_phone);
        setTitle("更换手机号码");

        initView();
    }

    private void initView() {
        TextView hint = (TextView) findViewById(R.id.tv_hint);
        TextView phone = (TextView) findViewById(R.id.tv_phone);
        String appName = getResources().getString(R.string.app_name);
        String text = "手机绑定后，您可以使用手机号码登录" + appName;
        hint.setText(text);

        // The bound number comes from the "id" extra.
        text = "已绑定手机号：" + getIntent().getStringExtra("id");
        phone.setText(text);

        findViewById(R.id.btn_change).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes leave this screen open.
        if(requestCode == 100 && resultCode == RESULT_OK){
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change:
                // The base click handler also runs for every click, after this switch.
                startActivityForResult(BindPhoneActivity.createChangeIntent(this), 100);
                break;
        }
        super.onClick(v);
    }
}
