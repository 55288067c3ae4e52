/*
 * Writes a note draft to the local database off the main thread, using only the first draft
 * passed. A draft with a non-zero id is updated in place; any other draft is inserted, and its new
 * id is stored in noteDraftId.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.bean.NoteDraft;
import com.zenvolio.app.database.handler.NoteDraftHandler;

class NoteDraftSaveTask extends AsyncTask<NoteDraft, Object, Object> {
    final NoteInfoWriteActivity activity;
    NoteDraftSaveTask(NoteInfoWriteActivity activity) {
        this.activity = activity;
    }

    protected Object saveDraft(NoteDraft... drafts) {
        if ((drafts[0].getId() != null) && (drafts[0].getId().longValue() != 0L)) {
            NoteDraftHandler.updateNoteDraft(drafts[0]);
            return null;
        }
        activity.noteDraftId = NoteDraftHandler.saveNoteDraft(drafts[0]);
        return null;
    }

    @Override
    protected Object doInBackground(NoteDraft... drafts) {
        return saveDraft(drafts);
    }
}
