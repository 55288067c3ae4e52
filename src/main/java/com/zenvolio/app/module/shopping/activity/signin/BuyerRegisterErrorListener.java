/*
 * Error callback for buyer registration. It only hands the Volley error to the base error
 * handling, and the activity reference is not used.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class BuyerRegisterErrorListener extends MyResponseErrorListener {

  final BuyerRegisterActivity activity;

  BuyerRegisterErrorListener(BuyerRegisterActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError volleyError) {
    super.onErrorResponse(volleyError);
  }

}
