/*
 * Handles the reply to a follow request from a ProfileFragment. On success, it gives the follow
 * button its other label and icon and broadcasts a profile update. Only inside a
 * PersonalProfileActivity, and only when the reply reports isFriend, does it also set friendState
 * to 1, switch the friend button to messaging and show a toast.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.FriendshipsCreateResponse;
import com.zenvolio.app3013.R;

class FriendshipCreateResponseListener extends MyResponseListener {

    final ProfileFragment fragment;

    FriendshipCreateResponseListener(ProfileFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void handleFriendshipResponse(FriendshipsCreateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            fragment.followText.setText("取消关注");
            fragment.followText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_personne_transaction_care_less, 0, 0, 0);
            LocalBroadcasts.sendProfileDataUpdate();
            // In any other host activity, the friend button and friendState are left as they were,
            // even when isFriend is true.
            if (fragment.getActivity() instanceof PersonalProfileActivity) {
                if (response.isFriend()) {
                    fragment.friendState = 1;
                    fragment.friendButtonText.setText("发消息");
                    fragment.friendButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_personne_transaction_care_news, 0, 0, 0);
                    BaseUtils.showToastShort(fragment.getActivity(), "你们已经是好友了，开始愉快的聊天吧");
                }
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        handleFriendshipResponse((FriendshipsCreateResponse) o);
    }
}
