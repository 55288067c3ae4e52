/*
 * Displays the text passed in the info extra in a single text view under the announcement title.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app3013.R;

public class CircleBulletinInfoActivity extends TopBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_bulletin);
        setTitle("公告");
        TextView textView = (TextView) findViewById(R.id.info_tv);
        String content = getIntent().getStringExtra("info");
        textView.setText(content);
    }
}
