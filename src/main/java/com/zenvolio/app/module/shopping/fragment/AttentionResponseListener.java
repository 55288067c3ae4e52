/*
 * Handles the reply to a follow-state request from a ProfileFragment. After the inherited
 * handling, a successful reply sets the follow button back to its add-follow label and icon. It
 * then broadcasts that profile data changed.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app3013.R;

class AttentionResponseListener extends MyResponseListener {

    final ProfileFragment fragment;

    AttentionResponseListener(ProfileFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void handleAttentionResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            fragment.followText.setText("添加关注");
            fragment.followText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_user_other_attention, 0, 0, 0);
            LocalBroadcasts.sendProfileDataUpdate();
        }
    }

    @Override
    public void onResponse(Object o) {
        // The cast assumes the request delivers an ApiResponse; any other type throws
        // ClassCastException.
        handleAttentionResponse((ApiResponse) o);
    }
}
