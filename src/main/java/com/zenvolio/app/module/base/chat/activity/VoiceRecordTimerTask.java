/*
 * Times a voice recording on a worker thread while voiceState is 1. Every 200ms it adds 0.2s,
 * samples the recorder volume and posts message 17. Past 50s it posts the countdown on each tick,
 * and at 60s it posts VoiceSendRunnable.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.AsyncTask;

class VoiceRecordTimerTask extends AsyncTask<Object, Object, Object> {
    final ChatActivity activity;

    VoiceRecordTimerTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        ChatActivity.recordSeconds = 0;
        while (ChatActivity.voiceState == 1) {
            if (ChatActivity.recordSeconds >= 0) {
            }
            try {
                Thread.sleep(200);
                ChatActivity.recordSeconds += 0.2;
                if (ChatActivity.voiceState == 1) {
                    ChatActivity.micVolume = activity.recorder.getVolume();
                    activity.uiHandler.sendEmptyMessage(17);
                }
                if (ChatActivity.recordSeconds > 50.0f) {
                    activity.uiHandler.post(new VoiceCountdownRunnable(this));
                }
                // Posting is asynchronous, so the loop can tick again before VoiceSendRunnable
                // sets voiceState to 2 and posts more copies. VoiceSendRunnable's own voiceState
                // == 1 check makes sure only the first copy sends.
                if (ChatActivity.recordSeconds >= 60.0f) {
                    activity.uiHandler.post(new VoiceSendRunnable(this));
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
