/*
 * Error callback for the join request sent from the role scan screen. It only runs the base error
 * handling.
 */
package com.zenvolio.app.activity.qc;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class JoinRoleErrorListener extends MyResponseErrorListener {
  final ScanRoleInfoActivity activity;

  public JoinRoleErrorListener(ScanRoleInfoActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError error) {
    super.onErrorResponse(error);
  }

}
