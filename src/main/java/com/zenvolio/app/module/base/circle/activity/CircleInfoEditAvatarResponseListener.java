/*
 * Handles the server reply after a new circle avatar has been uploaded and its URL submitted. On
 * success it draws the local image, cropped to a circle, into the activity's icon and records the
 * remote URL on the club. Otherwise it shows a failure toast.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app3013.R;

import java.io.File;

class CircleInfoEditAvatarResponseListener extends MyResponseListener {
    /**
     * avatarUrl is the value saved on the club, while imagePath is only used to draw the new icon
     * from the local file, so nothing is downloaded again.
     */
    final String avatarUrl;
    final String imagePath;
    final CircleInfoEditActivity activity;

    CircleInfoEditAvatarResponseListener(CircleInfoEditActivity activity, Context context, String imagePath, String avatarUrl) {
        super(context);
        this.activity = activity;
        this.imagePath = imagePath;
        this.avatarUrl = avatarUrl;
    }

    public void handleResponse(ApiResponse response) {
        // The base handling runs first for every response, before the success check.
        super.onResponse(response);
        if (response.isSuccess()) {
            Glide.with(activity).load(new File(imagePath)).placeholder(R.drawable.placeholder_club_icon)
                    .bitmapTransform(new Transformation[]{new CircleCrop(activity)}).into(activity.iconView);
            // The club is updated before returnResult is called, so the activity already holds the
            // new image path when it returns.
            activity.club.setImgPath(avatarUrl);
            activity.returnResult();
        } else {
            BaseUtils.showToastShort(activity.getApplicationContext(), "修改头像失败");
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ApiResponse) response);
    }
}
