/*
 * Handles the reply to a friend application, after the base listener has seen it. A failed reply
 * stops there. A reply saying the two are now friends switches the profile to the message and
 * unfollow labels, broadcasts a profile data update and shows a toast.
 */
package com.zenvolio.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.FriendsApplyResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app3013.R;

class FriendApplyResponseListener extends MyResponseListener<FriendsApplyResponse> {
    FriendApplyResponseListener(final ProfileFragment profileFragment, final Context context) {
        super(context);
        this.fragment = profileFragment;
    }

    @Override
    public void onResponse(final FriendsApplyResponse friendsApplyResponse) {
        handleFriendApply(friendsApplyResponse);
    }

    public void handleFriendApply(final FriendsApplyResponse friendsApplyResponse) {
        super.onResponse(friendsApplyResponse);
        if (!friendsApplyResponse.isSuccess()) {
            return;
        }
        if (friendsApplyResponse.isFriend()) {
            fragment.relationState = 1;
            fragment.beFriendOrChatTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_personne_transaction_care_news, 0, 0, 0);
            fragment.beFriendOrChatTv.setText("发消息");
            fragment.followOrCancelTv.setText("取消关注");
            LocalBroadcasts.sendProfileDataUpdate();
            BaseUtils.showToastShort(fragment.getActivity(), "添加好友成功");
        }
        // This runs on every successful reply, friend or not. For example, success with isFriend
        // false and fromType 1 still sets RESULT_OK with type 1 on the activity.
        if (fragment.fromType == 1) {
            final Intent intent = new Intent();
            intent.putExtra("type", 1);
            fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }

    final ProfileFragment fragment;
}
