/*
 * Success callback for creating a friendship from ProfileFragment. After the base handling,
 * success switches followOrCancelTv to the "取消关注" (unfollow) label and icon and broadcasts a
 * profile-data update. When the fragment sits in PersonalProfileActivity and the response reports
 * a friendship, relationState becomes 1, beFriendOrChatTv becomes a "发消息" (send message) button
 * and a toast says the two are now friends.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.FriendshipsCreateResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app3013.R;

class FriendshipCreateListener extends MyResponseListener {

    final ProfileFragment owner;

    FriendshipCreateListener(ProfileFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    public void handleFriendship(FriendshipsCreateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()){
            owner.followOrCancelTv.setText("取消关注");
            owner.followOrCancelTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_personne_transaction_care_less, 0, 0, 0);
            LocalBroadcasts.sendProfileDataUpdate();
            // In any other host activity only the follow button changes.
            if (owner.getActivity() instanceof PersonalProfileActivity) {
                if (response.isFriend()) {
                    owner.relationState = 1;
                    owner.beFriendOrChatTv.setText("发消息");
                    owner.beFriendOrChatTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_personne_transaction_care_news, 0, 0, 0);
                    BaseUtils.showToastShort(owner.getActivity(),"你们已经是好友了，开始愉快的聊天吧");
                }
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        handleFriendship((FriendshipsCreateResponse)o);
    }
}
