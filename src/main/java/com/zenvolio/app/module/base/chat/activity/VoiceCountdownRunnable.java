/*
 * Runs on the UI thread once more than 50 seconds have been recorded. It sets cancelRecord and,
 * unless cancelSendFlag is set, shows the seconds left: at 52.4s, (int)(60 - 52.4) = 7.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.zenvolio.app3013.R;

class VoiceCountdownRunnable implements Runnable {
    final VoiceRecordTimerTask task;

    VoiceCountdownRunnable(VoiceRecordTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.cancelRecord = true;
        if (!task.activity.cancelSendFlag) {
            task.activity.recordHintView
                    .setText(task.activity.getString(R.string.you_can)
                            + ((int) (60.0f - ChatActivity.recordSeconds) % 10)
                            + task.activity.getString(R.string.second));
        }
    }
}
