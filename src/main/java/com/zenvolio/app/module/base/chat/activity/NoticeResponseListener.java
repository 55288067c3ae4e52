/*
 * Handles the club notice reply by running the base listener's onResponse first. On success with a
 * non-zero notice time, it builds a CircleNotice, stores it as JSON in preferences under the
 * activity's notice key, and shows it in the activity.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.module.base.circle.bean.CircleNotice;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.circle.ClubsNoticeGetResponse;

class NoticeResponseListener extends MyResponseListener {

    final ChatActivity activity;

    NoticeResponseListener(ChatActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        // The cast expects a ClubsNoticeGetResponse; any other result type throws
        // ClassCastException here.
        handleNoticeResponse((ClubsNoticeGetResponse) result);
    }

    public void handleNoticeResponse(ClubsNoticeGetResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            String announcement = response.getAnnouncement();
            String noticeImg = response.getNoticeImg();
            long noticeTime = response.getNoticeTime();
            // A notice time of 0 means nothing is stored or shown, so any notice already saved
            // under the key stays as it was.
            if (noticeTime != 0) {
                CircleNotice circleNotice = new CircleNotice();
                circleNotice.setAnnouncement(announcement);
                circleNotice.setNoticeImg(noticeImg);
                circleNotice.setNoticeTime(noticeTime);
                PreferenceUtil.putString(activity.getNoticeKey(),
                        JsonUtils.toJson(circleNotice));
                activity.showNotice(circleNotice);
            }
        }
    }
}
