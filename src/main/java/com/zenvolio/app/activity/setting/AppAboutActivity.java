package com.zenvolio.app.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app3013.R;

public class AppAboutActivity extends TopBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_about);
		setTitle("关于" + getString(R.string.app_name));
		findViewById(R.id.tvProhibit).setOnClickListener(this);
		findViewById(R.id.tvHelp).setOnClickListener(this);
		findViewById(R.id.tvUser).setOnClickListener(this);
		TextView tvCopy = (TextView) findViewById(R.id.tvAppCopyright);
		tvCopy.setText(getString(R.string.app_copyright_year) + " "
				+ getString(R.string.app_copyright_company) + " "
				+getString(R.string.app_copyright_end));
		// If the package lookup throws, the stack trace is printed and the version view keeps the
		// text its layout gives it.
		try {
			String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			TextView tvVersion=(TextView) findViewById(R.id.tvVersion);
			tvVersion.setText(versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent;
		// Type values 1, 2 and 3 match the cases HtmlActivity uses to pick the URL it loads, and
		// the title extra becomes that screen's title.
		switch (v.getId()){
			case R.id.tvHelp:
				intent = new Intent(this, HtmlActivity.class);
				intent.putExtra("type", 2);
				intent.putExtra("title", "帮助中心");
				startActivity(intent);
				break;
			case R.id.tvUser:
				intent = new Intent(this, HtmlActivity.class);
				intent.putExtra("type", 3);
				intent.putExtra("title", "用户协议");
				startActivity(intent);
				break;
			case R.id.tvProhibit:
				intent = new Intent(this, HtmlActivity.class);
				intent.putExtra("type", 1);
				intent.putExtra("title", "净网公告");
				startActivity(intent);
				break;
		}
	}
}
