package com.zenvolio.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvolio.app.chat.callback.IntCallback;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app3013.R;
import com.tencent.mm.sdk.f.a_2;
import com.tencent.mm.sdk.f.b_2;
import com.tencent.mm.sdk.f.c_2;

public class WXPayEntryActivity extends Activity implements b_2 {

	private a_2 wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_wxentry);
		wxApi = c_2.a(this, BaseUtils.getWeixinAppKey(this));

		wxApi.a(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() in step with the intent being handled.
		setIntent(intent);
		wxApi.a(intent, this);
	}

	@Override
	public void a(com.tencent.mm.sdk.d.a_2 arg0) {
	}

	@Override
	public void a(com.tencent.mm.sdk.d.b_2 resp) {
		// 5 is the pay command type
		if (resp.a() == 5) {
			String result = "";
			switch (resp.a) {
				case 0:
					result = "支付成功";
					break;
				case -1:
					if (TextUtils.isEmpty(resp.b)) {
						result = "调用微信返回错误";
					} else {
						result = resp.b;
					}
					break;
				case -2:
					result = "支付已取消";
					break;
			}
			// The callback gets the raw resp.a value for every outcome, including ones the switch
			// does not list.
			IntCallback callback = WeixinShareManager.getInstance().getShareCallback();
			if (callback != null) {
				callback.onIndexChanged(resp.a);
			}
			// The toast and finish() are skipped if the activity is already finishing.
			if (!isFinishing()) {
				Toast.makeText(this, result, Toast.LENGTH_LONG).show();
				finish();
			}
		}
	}

}
