/*
 * Opens the author's profile screen when a note's avatar is tapped, passing the note's role id as
 * "extra_role_id". NoteInfoAdapter attaches one instance per bound row.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.network.restful.api.request.outdoors.NoteInfo;

class AuthorClickListener implements View.OnClickListener {
    final NoteInfoAdapter adapter;
    final NoteInfo note;

    AuthorClickListener(NoteInfoAdapter adapter, NoteInfo note) {
        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        // Navigation happens only for a non-null note whose interest id matches the current
        // activity's, or whenever the company interest id is not 1000.
        if (note != null
                && (adapter.activity.getInterestId() == note.getIid() || BaseUtils.getCompanyInterestId(adapter.activity) != 1000)) {
            Intent intent = new Intent(adapter.activity, PersonalProfileActivity.class);
            intent.putExtra("extra_role_id", note.getRid());
            adapter.activity.startActivity(intent);
        }
    }
}
