package com.zenvolio.app.wxapi;

import android.os.Bundle;
import android.widget.Toast;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.third.wechat.WeixinAuthCallback;
import com.zenvolio.app.third.wechat.WeixinLoginManager;
import com.zenvolio.app.third.wechat.WeixinShareListener;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app3013.R;
import com.tencent.mm.sdk.f.a_2;
import com.tencent.mm.sdk.f.b_2;
import com.tencent.mm.sdk.f.c_2;
import com.tencent.mm.sdk.modelmsg.g;

public class WXEntryActivity extends BaseActivity implements b_2 {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_wxentry);
		a_2 api = c_2.a(this,
				BaseUtils.getWeixinAppKey(this), false);

		// Only the intent from onCreate is handled here. This class does not override onNewIntent.
		api.a(getIntent(), this);
	}

	@Override
	public void a(com.tencent.mm.sdk.d.a_2 req) {
	}

	/**
	 * Every g response reaches the login callback. The code is passed on only when f is
	 * "finger_login" and resp.a is 0. Every other case gets null.
	 */
	private void handleLoginResult(com.tencent.mm.sdk.d.b_2 resp) {
		if (resp instanceof g) {
			g sendResp = (g) resp;
			String code = sendResp.e;
			if ("finger_login".equals(sendResp.f)) {
				WeixinAuthCallback callback = WeixinLoginManager.getInstance();
				if (callback != null) {
					if (resp.a == 0) {
						callback.onCodeReceived(code);
					} else {
						callback.onCodeReceived(null);
					}
				}
			} else {
				WeixinAuthCallback callback = WeixinLoginManager.getInstance();
				if (callback != null) {
					callback.onCodeReceived(null);
				}
			}
		}
	}

	@Override
	public void a(com.tencent.mm.sdk.d.b_2 resp) {
		// This runs before the switch, so the login callback is told before the activity can
		// finish.
		handleLoginResult(resp);

		int result = 0;


		switch (resp.a) {
			case 0:
				boolean loginwx = false;
				if (resp instanceof g) {
					g sendResp = (g) resp;
					if ("finger_login".equals(sendResp.f)) {
						loginwx = true;
					}
				}
				// A successful login finishes without a toast and without calling the share
				// listener.
				if (loginwx) {
					finish();
					return;
				} else {
					result = R.string.errcode_success;
					WeixinShareListener listener = WeixinShareManager.getInstance().getListener();
					if (listener != null) {
						listener.onSuccess();
					}
				}

				break;
			// A failed login also reaches these branches, so the share listener gets onFailure and
			// a toast is shown.
			case -2:
				result = R.string.errcode_cancel;
				WeixinShareListener listener = WeixinShareManager.getInstance().getListener();
				if (listener != null) {
					listener.onFailure();
				}
				break;
			case -4:
				result = R.string.errcode_deny;
				WeixinShareListener listener1 = WeixinShareManager.getInstance().getListener();
				if (listener1 != null) {
					listener1.onFailure();
				}
				break;
			default:
				result = R.string.errcode_unknown;
				WeixinShareListener listener2 = WeixinShareManager.getInstance().getListener();
				if (listener2 != null) {
					listener2.onFailure();
				}
				break;
		}

        // Every branch that reaches here has set result to a string resource.
        if (!isFinishing()) {
            Toast.makeText(this, result, Toast.LENGTH_LONG).show();
            finish();
        }
	}
}
