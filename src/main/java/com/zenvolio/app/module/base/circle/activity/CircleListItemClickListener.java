/*
 * Routes a tap on a circle in CircleListActivity according to the activity's type: 1 opens the
 * feed publisher to repost into that circle, and 2 returns the circle as the activity result. Type
 * 3 finds or creates the circle's chat conversation and asks for send confirmation, 4 offers to
 * send the circle as a card, and any other value opens the circle's info page. The tapped position
 * indexes activity.clubs directly.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.feed.activity.FeedPublishActivity;

class CircleListItemClickListener implements AdapterView.OnItemClickListener {

    final CircleListActivity activity;

    CircleListItemClickListener(CircleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Type 1 replaces this screen with FeedPublishActivity, passing the circle id, its logo
        // and the activity's feedString, tagged as a circle repost.
        if (activity.type == 1) {
            Intent intent = new Intent(activity, FeedPublishActivity.class);
            intent.putExtra("apiCid", activity.clubs.get(position).getId());
            intent.putExtra("club_logo", activity.clubs.get(position).getImgPath());
            intent.putExtra("feed_string",activity.feedString);
            intent.putExtra("from", "from_club_repost");
            activity.startActivity(intent);
            activity.finish();
        } else if (activity.type == 2) {
            Intent intent = new Intent();
            intent.putExtra("apiCid", activity.clubs.get(position).getId());
            intent.putExtra("club_logo", activity.clubs.get(position).getImgPath());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (activity.type == 3) {
            LocalClub localClub = activity.clubs.get(position);
            //查询会话，不存在则新建
            String channelId = ChatActivity.clubChannelId(localClub.getId());
            MessageConversation conversation = ConversationHandler.getConversationByChannelId(AppApplication
                    .getCurrentUserRole(activity.userId).getId(), channelId);
            if(conversation == null) {
                conversation = new MessageConversation();
                conversation.setAvatar(localClub.getImgPath());
                conversation.setRoleId(AppApplication.getCurrentUserRole(activity.userId).getId());
                conversation.setType(3);
                conversation.setChannelId(channelId);
                conversation.setName(localClub.getClubName());
                conversation.setIsNotify(true);
                // A new conversation starts with notifications on and zero unread. It is saved
                // before the confirm dialog opens, so the dialog always gets a stored
                // conversation.
                conversation.setUnreadNumber(0);
                ConversationHandler.saveConversation(conversation);
            }
            activity.showSendConfirm(conversation, activity.clubSendType);

        }else if (activity.type == 4) {
            LocalClub localClub = activity.clubs.get(position);
            // Only type 4 skips a null entry; the other branches read the item without this check.
            if (localClub != null)
                activity.showSendCard(localClub);
        }else {
            // The default case opens CircleInfoActivity with request code 100, passing both the id
            // and the channel id derived from it.
            Intent intent = new Intent(activity, CircleInfoActivity.class);
            intent.putExtra("apiCid", activity.clubs.get(position).getId());
            intent.putExtra("channel_id", ChatActivity.clubChannelId(activity.clubs.get(position).getId()));
            activity.startActivityForResult(intent, 100);
        }
    }
}
