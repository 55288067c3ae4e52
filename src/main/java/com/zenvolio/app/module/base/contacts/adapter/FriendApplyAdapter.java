/*
 * Lists friend and club requests and turns each row's action button into the matching server
 * request. getView binds an ApplyFriend to a recycled row and attaches an ActionClickListener,
 * which calls acceptFriend, acceptClubInvite or acceptClubMember according to the row's syscode.
 * Each success listener sets the row's status to 2 and calls notifyDataSetChanged so getView
 * redraws it. For friend requests, ContactSaveTask then stores the contact and calls
 * addFriendConversation.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.ConversationListener;
import com.zenvolio.app.chat.callback.ConversationListenerRegistry;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.FriendsAcceptParam;
import com.zenvolio.app.network.restful.api.request.circle.ClubMemberAgreeInviteParam;
import com.zenvolio.app.network.restful.api.request.circle.ClubsMembersAcceptParam;
import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app3013.R;

import java.util.Date;
import java.util.List;

public class FriendApplyAdapter extends ArrayAdapter<ApplyFriend> {

    /**
     * The listener classes in this package read this field directly for strings, the interest id
     * and sending requests.
     */
    BaseActivity activity;

    public FriendApplyAdapter(Context context, int resource, List<ApplyFriend> items) {
        super(context, resource, items);
        // Throws ClassCastException unless the context is a BaseActivity.
        activity = (BaseActivity)context;
    }

    // Stores a local notice message for the new friend and creates the chat conversation if it does not exist yet
    final void addFriendConversation(long friendId, long rid, String img, String name, String label) {
        // The channel id is built from the friend's two ids, the logged-in user id and the current
        // role id for the activity's interest id. Both the stored notice and the conversation
        // lookup below use it. This method is called from ContactSaveTask.doInBackground.
        String channelId = ChatActivity.buildP2pChannelId(friendId, rid, AppApplication.getLoginUserId(), AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        LocalMessageObj msgObj = new LocalMessageObj();
        msgObj.setMyRoleId(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        // The fixed notice text is saved as already read, with message type 9.
        msgObj.setIsUnRead(false);
        msgObj.setText("你们已经是好友了，现在可以开始聊天了。");
        msgObj.setCid(channelId);
        msgObj.setDate(DateUtil.getNow());
        msgObj.setTime(DateUtil.getNow());
        msgObj.setType(9);
        // The notice takes the id of the channel's latest message, or 0L when the channel has no
        // message yet.
        MessageObj lastMessage = MessageHandler.getLatestMessageObj(msgObj.getMyRoleId(), channelId);
        if(lastMessage != null) {
            msgObj.setId(lastMessage.id);
        }else {
            msgObj.setId(0L);
        }
        Date date = new Date();
        // MessageHandler decides from the current time and channel whether to show a time tip, and
        // the result is copied into isShowSendTime.
        boolean show = MessageHandler.shouldShowTimeTip(date.getTime(), channelId, AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        if(show) {
            msgObj.setIsShowSendTime(true);
        }else {
            msgObj.setIsShowSendTime(false);
        }
        MessageHandler.saveLocalMessage(msgObj);

        // A conversation is created only when none exists for this role and channel. An existing
        // one keeps its name, avatar and unread count, while the notice above is saved in either
        // case.
        MessageConversation messageConversation = ConversationHandler.getConversationByChannelId(msgObj.getMyRoleId(), msgObj.getCid());
        if(messageConversation == null) {
            MessageConversation conversation = new MessageConversation();
            conversation.setAvatar(img);
            conversation.setRoleId(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
            conversation.setType(1);
            conversation.setChannelId(channelId);
            conversation.setName(name);
            conversation.setIsNotify(true);
            // The new conversation starts with no unread messages, consistent with the notice
            // being stored as read.
            conversation.setUnreadNumber(0);
            conversation.setLatestMsgType(msgObj.getType());
            conversation.setLatestMsgTime(DateUtil.getNow());
            conversation.setLabel(label);
            ConversationHandler.saveConversation(conversation);
            //通知监听者会话已更改
            for (ConversationListener conversationListener : ConversationListenerRegistry.getInstance().getListeners()) {
                conversationListener.onConversationRenamed(conversation, "");
            }
        }
    }

    final void acceptFriend(ApplyFriend data) {
        // Sends the row's rid as the friend id along with its verify code. Success goes to
        // FriendAcceptListener, and failure goes to FriendAddErrorListener, which shows a toast.
        FriendsAcceptParam requestParam = new FriendsAcceptParam(AppApplication.getAccessToken());
        requestParam.setApiFriendsId(data.getRid());
        requestParam.setApiVerifyCode(data.getVerifyCode());
        ApiRequest request = new ApiRequest(requestParam, new FriendAcceptListener(this, activity, data), new FriendAddErrorListener(this, activity));
        activity.sendRequest(request, true);
    }

    final void acceptClubInvite(ApplyFriend data) {
        ClubMemberAgreeInviteParam param = new ClubMemberAgreeInviteParam(AppApplication.getAccessToken());
        // The invite acceptance sends the current role as rid and the row's rid as the target,
        // plus the club id and verify code.
        param.setApiRid(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        param.setApiToRid(data.getRid());
        param.setApiCid(data.getCid());
        param.setApiVerifyCode(data.getVerifyCode());
        activity.sendRequest(new ApiRequest(param, new ClubInviteListener(this, activity, data), new ClubInviteErrorListener(this, activity)), true);
    }

    final void acceptClubMember(ApplyFriend data) {
        ClubsMembersAcceptParam param = new ClubsMembersAcceptParam(AppApplication.getAccessToken());
        param.setApiVerifyCode(data.getVerifyCode());
        // Unlike the invite, this sends the row's rid as rid and no current role. Errors share
        // ClubInviteErrorListener.
        param.setApiRid(data.getRid());
        param.setApiCid(data.getCid());

        activity.sendRequest(new ApiRequest(param, new ClubMemberAcceptListener(this, activity, data), new ClubInviteErrorListener(this, activity)), true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ApplyFriend applyFriend = getItem(position);

        ContactCardHolder holder;
        // A row is inflated only when no recycled view is supplied. The holder stored in the tag
        // lets reused rows skip findViewById.
        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            convertView = inflater.inflate(
                    R.layout.list_item_fresh_friend, null);
            holder = new ContactCardHolder();
            holder.avatar = (CircleImageView) convertView
                    .findViewById(R.id.ivAvatar);

            holder.titleView = (TextView) convertView
                    .findViewById(R.id.tvName);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_user_label);

            holder.phoneView = (TextView) convertView
                    .findViewById(R.id.tvStatus);

            holder.labelView = (TextView) convertView
                    .findViewById(R.id.tvActionDescr);

            convertView.setTag(holder);
        } else {
            holder = (ContactCardHolder) convertView.getTag();
        }
        // The listener is replaced on every bind, because a recycled row would otherwise act on
        // the item and position it showed before.
        holder.phoneView.setOnClickListener(new ActionClickListener(this, applyFriend, position));


        holder.titleView.setText(applyFriend.getNickName());

        // A null or empty label hides the view, so a recycled row does not keep the previous
        // label.
        if (TextUtils.isEmpty(applyFriend.getLabel())) {
            holder.nameView.setVisibility(View.GONE);
        } else {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(applyFriend.getLabel());
        }
        // The syscode selects the button text and style and the description line. Status 1 gives a
        // blue action button, and the later statuses handled here give grey text on a transparent
        // background. An unlisted syscode leaves the recycled row's button and description as they
        // were.
        switch (applyFriend.getSyscode()) {
            case 30009:
                // For 30009, and likewise 30001 below, any status other than 1 is shown as
                // accepted.
                if (applyFriend.getStatus() == 1) {
                    holder.phoneView.setText("接受");
                    holder.phoneView.setTextColor(activity.getResources().getColor(R.color.blue));
                    holder.phoneView.setBackgroundResource(R.drawable.skin_btn_blue_selector2);
                } else {
                    holder.phoneView.setText("已接受");
                    holder.phoneView.setTextColor(Color.parseColor("#97a2b7"));
                    holder.phoneView.setBackgroundColor(Color.TRANSPARENT);
                }
                holder.labelView.setText(applyFriend.getMessage());
                break;

            case 30001:
                if (applyFriend.getStatus() == 1) {
                    holder.phoneView.setText("接受");
                    holder.phoneView.setTextColor(activity.getResources().getColor(R.color.blue));
                    holder.phoneView.setBackgroundResource(R.drawable.skin_btn_blue_selector2);
                } else {
                    holder.phoneView.setText("已接受");
                    holder.phoneView.setTextColor(Color.parseColor("#97a2b7"));
                    holder.phoneView.setBackgroundColor(Color.TRANSPARENT);
                }

                if (!TextUtils.isEmpty(applyFriend.getMessage())) {
                    holder.labelView.setText(applyFriend.getMessage());
                } else {
                    holder.labelView.setText("请求添加你为好友");
                }
                break;
            case 30002:
                // Only statuses 1 and 2 set the button here. Any other status keeps whatever the
                // recycled row showed.
                switch (applyFriend.getStatus()) {
                    case 1:
                        holder.phoneView.setText(R.string.agree);
                        holder.phoneView.setTextColor(activity.getResources().getColor(R.color.blue));
                        holder.phoneView.setBackgroundResource(R.drawable.skin_btn_blue_selector2);
                        break;

                    case 2:
                        holder.phoneView.setText(R.string.already_agree);
                        holder.phoneView.setTextColor(Color.parseColor("#97a2b7"));
                        holder.phoneView.setBackgroundColor(Color.TRANSPARENT);
                }
                holder.labelView.setText("申请加入圈子 " + applyFriend.getClubName());
                break;
            case 30008:
                // For 30008 the description is set only for statuses 1, 2 and 3, each with its own
                // button state.
                switch (applyFriend.getStatus()) {
                    case 1:
                        holder.phoneView.setText(R.string.add);
                        holder.phoneView.setTextColor(activity.getResources().getColor(R.color.blue));
                        holder.phoneView.setBackgroundResource(R.drawable.skin_btn_blue_selector2);

                        if (!TextUtils.isEmpty(applyFriend.getMessage())) {
                            holder.labelView.setText(applyFriend.getMessage());
                        } else {
                            // A sex value of 1 picks the male pronoun and any other value the
                            // female one. The same test chooses the avatar badge below.
                            String sex = applyFriend.getSex() == 1 ? "他" : "她";
                            holder.labelView.setText("添加" + sex + "为你的好友");
                        }
                        break;

                    case 2:
                        holder.phoneView.setText(R.string.already_add);
                        holder.phoneView.setTextColor(Color.parseColor("#97a2b7"));
                        holder.phoneView.setBackgroundColor(Color.TRANSPARENT);
                        holder.labelView.setText("你们已经是好友");
                        break;

                    case 3:
                        holder.phoneView.setBackgroundColor(Color.TRANSPARENT);
                        holder.phoneView.setText(R.string.wait_for_verify);
                        holder.phoneView.setTextColor(Color.parseColor("#97a2b7"));

                        String sex = applyFriend.getSex() == 1 ? "他" : "她";
                        holder.labelView.setText("等待" + sex + "通过验证");
                        break;
                }
                break;
            // For 30011 the label shows the message, and is cleared when the message is empty.
            case 30011:
                // Same button states as 30008, but the description below is independent of status.
                switch (applyFriend.getStatus()) {
                    case 1:
                        holder.phoneView.setText(R.string.add);
                        holder.phoneView.setTextColor(activity.getResources().getColor(R.color.blue));
                        holder.phoneView.setBackgroundResource(R.drawable.skin_btn_blue_selector2);
                        break;

                    case 2:
                        holder.phoneView.setText(R.string.already_add);
                        holder.phoneView.setTextColor(Color.parseColor("#97a2b7"));
                        holder.phoneView.setBackgroundColor(Color.TRANSPARENT);
                        break;

                    case 3:
                        holder.phoneView.setBackgroundColor(Color.TRANSPARENT);
                        holder.phoneView.setText(R.string.wait_for_verify);
                        holder.phoneView.setTextColor(Color.parseColor("#97a2b7"));
                        break;
                }
                if (!TextUtils.isEmpty(applyFriend.getMessage())) {
                    holder.labelView.setText(applyFriend.getMessage());
                } else {
                    holder.labelView.setText("");
                }
                break;
        }

        // The badge image is chosen by the same sex test used for the pronouns.
        holder.avatar.setDrawableRightBottomResource(applyFriend.getSex() == 1 ? R.drawable.user_man : R.drawable.user_woman);
        int imgSize = activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small);
        // The image URL is requested with the small avatar size in pixels for both width and
        // height.
        String src = BaseUtils.transformImageUrlWithSize(applyFriend.getHeadImg(), imgSize, imgSize);
        // Glide.with(activity) ties the load to the activity's lifecycle, and loading into
        // holder.avatar replaces any earlier request on the recycled view. The placeholder shows
        // until the circle-cropped image arrives.
        Glide.with(activity).load(src)
                .placeholder(R.drawable.placeholder_avatar120).bitmapTransform(new CircleCrop(activity)).into(holder.avatar);

        return convertView;
    }
}
