/*
 * Auto-save step for NoteInfoWriteActivity. When the title or intro has changed, it builds and
 * saves a draft; either way, it records a tracking event saying whether it saved.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.util.EventStats;

class NoteInfoAutoSaveRunnable implements Runnable {
    final NoteInfoWriteActivity activity;
    NoteInfoAutoSaveRunnable(NoteInfoWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isTitleOrIntroChanged()) {
            EventStats.trackEvent("NoteInfoWriteActivity", "SaveNoteDraftTask run shouldToSaveNoteDraft=true");
            activity.saveDraft(activity.buildDraft());
        } else {
            EventStats.trackEvent("NoteInfoWriteActivity", "SaveNoteDraftTask run shouldToSaveNoteDraft=false");
        }
    }
}
