/*
 * Error callback for joining an interest from the interest scan screen. It only runs the base
 * error handling and adds nothing else.
 */
package com.zenvolio.app.activity.qc;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class JoinInterestErrorListener extends MyResponseErrorListener {
  final ScanInterestInfoActivity activity;

  public JoinInterestErrorListener(ScanInterestInfoActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError error) {
    super.onErrorResponse(error);
  }

}
