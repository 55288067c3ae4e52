/*
 * Error callback for the unfollow request of ProfileFragment: after the base error handling it
 * shows a short "取消关注失败" (unfollow failed) toast, but only while the network is reported
 * available.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.receiver.NetworkReceiver;

class UnfollowErrorListener extends MyResponseErrorListener {

    final ProfileFragment owner;

    UnfollowErrorListener(ProfileFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        if (NetworkReceiver.isNetworkAvailable()) {
            Toast.makeText(owner.getActivity(), "取消关注失败", Toast.LENGTH_SHORT).show();
        }
    }
}
