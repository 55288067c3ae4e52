/*
 * Handles a failed login request. After the base error handling it clears the stored access token.
 * It shows the login-failure toast only while NetworkReceiver reports that the network is
 * available.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.receiver.NetworkReceiver;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

class BuyerLoginErrorListener extends MyResponseErrorListener {

  final BuyerLoginActivity activity;

  BuyerLoginErrorListener(BuyerLoginActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError volleyError) {
    // The token is cleared whether or not the toast appears.
    super.onErrorResponse(volleyError);
    AppApplication.setAccessToken(null);
    if (NetworkReceiver.isNetworkAvailable()) {
      BaseUtils.showToastShort(
          AppApplication.getAppContext(), activity.getString(R.string.login_failure));
    }
  }

}
