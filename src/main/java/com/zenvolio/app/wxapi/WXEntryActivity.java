/*
 * Receives WeChat SDK results for this app. Login (SendAuth) responses go to the login callback,
 * and other outcomes go to the share listener before a toast is shown and the activity closes.
 * onCreate builds an IWXAPI with the app key and hands it the launching intent, which leads to
 * onResp on this activity. In onResp, handleLoginResult always runs first, so the login callback
 * fires before the switch chooses between finishing silently and showing a toast.
 */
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
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendAuth.Resp;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_wxentry);
		// The false argument is the SDK's signature-check flag. handleIntent must follow creation
		// so the response carried by the intent reaches onResp.
		IWXAPI api = WXAPIFactory.createWXAPI(this,
				BaseUtils.getWeixinAppKey(this), false);

		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	/**
	 * Every SendAuth response reaches the login callback. The code is passed on only when state is
	 * "finger_login" and resp.errCode is 0. Every other case gets null.
	 */
	private void handleLoginResult(BaseResp resp) {
		if (resp instanceof Resp) {
			Resp sendResp = (Resp) resp;
			String code = sendResp.code;
			if ("finger_login".equals(sendResp.state)) {
				WeixinAuthCallback callback = WeixinLoginManager.getInstance();
				if (callback != null) {
					if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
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
	public void onResp(BaseResp resp) {
		handleLoginResult(resp);

		// Holds a string resource id for the toast. It stays 0 only on the silent login path,
		// which returns before it is used.
		int result = 0;


		// Non-zero codes land in the failure branches for login responses too, so a failed login
		// also triggers the share listener's onFailure.
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				boolean loginwx = false;
				if (resp instanceof Resp) {
					Resp sendResp = (Resp) resp;
					if ("finger_login".equals(sendResp.state)) {
						loginwx = true;
					}
				}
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
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				result = R.string.errcode_cancel;
				WeixinShareListener listener = WeixinShareManager.getInstance().getListener();
				if (listener != null) {
					listener.onFailure();
				}
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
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

        // Example: a cancelled share shows errcode_cancel and then closes the activity.
        if (!isFinishing()) {
            Toast.makeText(this, result, Toast.LENGTH_LONG).show();
            finish();
        }
	}
}
