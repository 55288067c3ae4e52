package com.zenvolio.app.module.shopping.activity.signin;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class BuyerRegisterErrorListener extends MyResponseErrorListener {

  final BuyerRegisterActivity activity;

  BuyerRegisterErrorListener(BuyerRegisterActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(com.a.a.ad volleyError) {
    super.onErrorResponse(volleyError);
  }

}
