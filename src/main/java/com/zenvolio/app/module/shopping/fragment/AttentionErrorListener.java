/*
 * Volley error callback for follow requests made from a ProfileFragment. It first runs the
 * inherited error handling. It then shows a short failure toast on the fragment's activity, but
 * only while the network is reported as available.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.receiver.NetworkReceiver;

class AttentionErrorListener extends MyResponseErrorListener {

    final ProfileFragment fragment;

    AttentionErrorListener(ProfileFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // Failures while offline get no toast here, so only the inherited handling runs for them.
        if (NetworkReceiver.isNetworkAvailable())
            Toast.makeText(fragment.getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
    }
}
