/*
 * Response object that adds one NoteInfo value, bound by Gson to the JSON key note and left null
 * when that key is absent.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

public class ActivityNoteDelAppResponse extends AbstractResponse {

    @SerializedName("note")
    private NoteInfo note;

    public NoteInfo getNote() {
        return note;
    }

    public void setNote(NoteInfo note) {
        this.note = note;
    }
}
