/*
 * Applies the praise list response to the detail screen. On success it stores the praising roles
 * and draws their avatars into diggListLayout. It marks the like image when the user has praised,
 * then pushes the count to onIndexChanged.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.PraiseGetListResponse;
import com.zenvolio.app3013.R;

class OutdoorsDetailPraiseListener extends MyResponseListener {
    final OutdoorsDetailActivity activity;
    OutdoorsDetailPraiseListener(OutdoorsDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handlePraiseList((PraiseGetListResponse) response);
    }



    public void handlePraiseList(PraiseGetListResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.praiseRoles = response.getPraiseInfos();
            //头像
            int roleSize = activity.getResources().getDimensionPixelOffset(R.dimen.item_home_like_circle_width);
            activity.showHeadAvatars(activity.praiseRoles,activity.diggListLayout,5,roleSize);
            // The assignment stores isPraised before testing it; a false value leaves the image's
            // selected state as it was.
            if (activity.isPraised = BaseUtils.nullToFalse(response.isPraise())) {
                activity.showLikeImage.setSelected(true);
            }
            activity.unusedCount = BaseUtils.nonNullNumber(response.getNum()).intValue();
            activity.onIndexChanged(activity.unusedCount);
        }
    }
}
