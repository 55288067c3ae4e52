/*
 * Receives WeChat pay results. onCreate and onNewIntent both hand the intent to the stored IWXAPI,
 * which calls onResp. A pay response is turned into a toast message, its raw errCode is passed to
 * the share manager's IntCallback, and the activity closes.
 */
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
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_wxentry);
		wxApi = WXAPIFactory.createWXAPI(this, BaseUtils.getWeixinAppKey(this));

		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() in step with the newest result when the running activity is
		// reused.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq arg0) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5 is the pay command type
		if (resp.getType() == 5) {
			// Codes other than 0, -1 and -2 leave the message empty, but the callback still
			// receives the code.
			String result = "";
			switch (resp.errCode) {
				case 0:
					result = "支付成功";
					break;
				case -1:
					if (TextUtils.isEmpty(resp.errStr)) {
						result = "调用微信返回错误";
					} else {
						result = resp.errStr;
					}
					break;
				case -2:
					result = "支付已取消";
					break;
			}
			IntCallback callback = WeixinShareManager.getInstance().getShareCallback();
			if (callback != null) {
				callback.onIndexChanged(resp.errCode);
			}
			if (!isFinishing()) {
				Toast.makeText(this, result, Toast.LENGTH_LONG).show();
				finish();
			}
		}
	}

}
