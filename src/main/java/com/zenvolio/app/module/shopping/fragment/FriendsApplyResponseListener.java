/*
 * Handles the reply to a friend request sent from a ProfileFragment. A successful reply with
 * isFriend set does several things: it sets friendState to 1, switches the friend button to its
 * message label and icon, relabels the follow button, broadcasts a profile update and shows a
 * toast.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.FriendsApplyResponse;
import com.zenvolio.app3013.R;

class FriendsApplyResponseListener extends MyResponseListener {

    final ProfileFragment fragment;

    FriendsApplyResponseListener(ProfileFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void handleFriendsApply(FriendsApplyResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            if (response.isFriend()) {
                fragment.friendState = 1;
                fragment.friendButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_personne_transaction_care_news, 0, 0, 0);
                fragment.friendButtonText.setText("发消息");
                fragment.followText.setText("取消关注");
                LocalBroadcasts.sendProfileDataUpdate();
                BaseUtils.showToastShort(fragment.getActivity(), "添加好友成功");
            }
            // This runs for any successful reply, whether or not isFriend is set. A fragment with
            // fromSource 1 therefore always hands its activity RESULT_OK with the extra type 1.
            if (fragment.fromSource == 1) {
                Intent data = new Intent();
                data.putExtra("type", 1);
                fragment.getActivity().setResult(Activity.RESULT_OK, data);
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        handleFriendsApply((FriendsApplyResponse) o);
    }
}
