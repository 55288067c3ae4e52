/*
 * Handles the invitation-code reply for ShoppingInvitationFriendActivity. onResponse forwards to
 * handleResponse, which first runs the base listener's handling. On success it writes the returned
 * code into the activity's invitationCodeView and makes the content view visible.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.InvitationCodeGetResponse;
import com.zenvolio.app3013.R;

class InvitationCodeResponseListener extends MyResponseListener<InvitationCodeGetResponse> {

    private final ShoppingInvitationFriendActivity activity;

    InvitationCodeResponseListener(ShoppingInvitationFriendActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleResponse(InvitationCodeGetResponse invitationCodeGetResponse) {
        super.onResponse(invitationCodeGetResponse);
        // On a failed reply the code view and the content view's visibility are left unchanged.
        if (invitationCodeGetResponse.isSuccess()) {
            this.activity.invitationCodeView.setText(invitationCodeGetResponse.getRet());
            this.activity.findViewById(R.id.content).setVisibility(View.VISIBLE);
        }
    }

    public void onResponse(InvitationCodeGetResponse obj) {
        handleResponse((InvitationCodeGetResponse) obj);
    }
}
