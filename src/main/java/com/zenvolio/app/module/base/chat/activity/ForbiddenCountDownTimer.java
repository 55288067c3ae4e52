/*
 * Counts down a mute in ChatActivity, showing the remaining time on the voice button at each tick.
 * When it ends, it saves a ClubForbidden record for the same club and role with single forbidding
 * turned off, has the activity reload its forbidden state, and clears the activity's timer
 * reference.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.CountDownTimer;

import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.database.bean.ClubForbidden;
import com.zenvolio.app.database.handler.ClubForbiddenHandler;

class ForbiddenCountDownTimer extends CountDownTimer {
    final ChatActivity chatActivity;
    final ClubForbidden forbidden;

    ForbiddenCountDownTimer(ChatActivity chatActivity, long millisInFuture,
                            long countDownInterval, ClubForbidden forbidden) {
        super(millisInFuture, countDownInterval);
        this.chatActivity = chatActivity;
        this.forbidden = forbidden;
    }

    @Override
    public void onFinish() {
        // Only the club id and role id are copied from the original record; everything else takes
        // the new object's defaults.
        ClubForbidden cf = new ClubForbidden();
        cf.setClubId(forbidden.getClubId());
        cf.setMyRoleId(forbidden.getMyRoleId());
        cf.setIsSingleForbidden(false);
        ClubForbiddenHandler.saveClubForbidden(cf , 1);
        chatActivity.loadForbidden(true);
        chatActivity.forbidTimer = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining milliseconds are formatted by DateUtil.formatMuteRemaining.
        chatActivity.voiceButton.setText(DateUtil.formatMuteRemaining(millisUntilFinished));
    }
}
