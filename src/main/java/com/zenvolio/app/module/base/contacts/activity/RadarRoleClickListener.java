/*
 * Shows the info panel for a tapped radar user and sets the add button from that user's state in
 * idToSlot.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.request.account.LocationRoles;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

class RadarRoleClickListener implements View.OnClickListener {
    final RadarUsersResponseListener listener;
    final LocationRoles locationRoles;

    RadarRoleClickListener(RadarUsersResponseListener listener, LocationRoles locationRoles) {
        this.listener = listener;
        this.locationRoles = locationRoles;
    }

    @Override
    public void onClick(View v) {

        // Stored on the activity, so the panel's user can be read outside this listener.
        listener.activity.selectedUser = locationRoles.getRoles();
        listener.activity.infoView.setVisibility(View.VISIBLE);
        // The avatar is requested at 67.33 by 67.33 through transformImageUrl and cropped to a
        // circle.
        Glide.with(listener.activity).load(BaseUtils.transformImageUrl(locationRoles.getRoles()
                .getImgPath(), 67.33f, 67.33f)).placeholder(R.drawable.placeholder_avatar210).bitmapTransform(new Transformation[]{new CircleCrop(listener.activity)}).into(listener.activity.avatarView);
        listener.activity.nameText.setText(locationRoles.getRoles()
                .getNickname());
        // Hidden first, so only state 2 shows the request text.
        listener.activity.messageText.setVisibility(View.GONE);
        // States outside 0 to 3 match no case and leave the button as the previous tap set it.
        switch (listener.activity.idToSlot.get(listener.activity.selectedUser.getId())){
            case 0://not a friend yet
                listener.activity.addButton.setText("加好友");
                listener.activity.addButton.setEnabled(true);
                break;
            case 1://already a friend
                listener.activity.addButton.setText("已经是你的朋友");
                listener.activity.addButton.setEnabled(false);
                break;
            // The other side has asked. Applying now turns the state into 1 in
            // RadarApplyResponseListener.
            case 2:
                //has sent a friend request
                listener.activity.messageText.setText("请求添加你为朋友");
                listener.activity.messageText.setVisibility(View.VISIBLE);
                listener.activity.addButton.setText("加好友");
                listener.activity.addButton.setEnabled(true);
                break;
            // State 3 means a request was already sent, so the button is disabled.
            case 3:
                listener.activity.addButton.setText("好友请求已发送");
                listener.activity.addButton.setEnabled(false);
                break;
        }

    }

}
