/*
 * Places nearby users from a radar reply onto free dots of the radar.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.LbsRadarUsersListResponse;
import com.zenvolio.app.network.restful.api.request.account.LocationRoles;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import java.util.List;

class RadarUsersResponseListener extends MyResponseListener {

    final RadarActivity activity;

    RadarUsersResponseListener(RadarActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * nearbyRoles is only extended while it holds 9 or fewer, and roles are added until its size
     * passes 9, so it tops out at 10. For example, with 8 present and 5 new in the reply, two are
     * added and the loop stops at 10; the next reply adds none. Roles whose id is already in
     * pendingIds are skipped.
     */
    public void handleRadarUsers(LbsRadarUsersListResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {

            List<LocationRoles> locations = response.getLocations();
            if (activity.nearbyRoles.size() <= 9) {
                for (LocationRoles locationRoles : locations) {

                    // Skip roles already shown on the radar
                    if (activity.pendingIds.contains(locationRoles.getRoles().getId())) {
                        continue;
                    }
                    activity.nearbyRoles.add(locationRoles);
                    if (activity.nearbyRoles.size() > 9) {
                        break;
                    }
                }

                // Each role not yet in pendingIds is placed once. Its id is added before the dot
                // is filled, so a role listed twice still gets only one dot.
                for (LocationRoles locationRoles : activity.nearbyRoles) {
                    if (!activity.pendingIds.contains(locationRoles.getRoles().getId())) {
                        // A loop count of 1 plays the blip twice, with the right volume at 0.3.
                        activity.soundPool.play(activity.radarSound2Id, 1f, 0.3f, 1, 1,
                                1f);

                        activity.pendingIds.add(locationRoles.getRoles().getId());
                        // Find a free slot for the nearby role
                        int freeSlotIndex = activity.nextFreeSlot();
                        View roleView = activity.radarDots.get(freeSlotIndex);

                        // Show the role
                        roleView.setVisibility(View.VISIBLE);
                        ImageView iconView = (ImageView) roleView
                                .findViewById(R.id.radar_roles_icon);
                        ImageView statusView = (ImageView) roleView.findViewById(R.id.radar_roles_status_iv);
                        // The id tag lets RadarApplyResponseListener and RadarFriendIconUpdater
                        // find this status icon later with findViewWithTag.
                        statusView.setTag(locationRoles.getRoles().getId());

                        Glide.with(activity).load(BaseUtils.transformImageUrl(locationRoles.getRoles().getImgPath(), 40f, 40f)).placeholder(R.drawable.placeholder_avatar120).bitmapTransform(new Transformation[]{new CircleCrop(activity)}).into(iconView);
                        ((TextView) roleView.findViewById(R.id.radar_roles_name_tv)).setText(locationRoles.getRoles()
                                .getNickname());

                        // Friends start at state 1 with the status icon left as inflated. Others
                        // start at 0 with the icon INVISIBLE, which keeps its space in the layout.
                        if (locationRoles.getRoles().isFriend()) {
                            activity.idToSlot.put(locationRoles.getRoles().getId(), 1);
                        } else {
                            activity.idToSlot.put(locationRoles.getRoles().getId(), 0);
                            statusView.setVisibility(View.INVISIBLE);
                        }

                        // The click listener gets this listener so it can reach the activity, and
                        // gets the role so it can fill the info panel.
                        roleView.setOnClickListener(new RadarRoleClickListener(this, locationRoles));
                    }
                }

            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleRadarUsers((LbsRadarUsersListResponse) response);
    }
}
