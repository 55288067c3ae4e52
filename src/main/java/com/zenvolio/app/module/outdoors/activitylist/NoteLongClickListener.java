/*
 * Long-press handler for the server note list. It maps the pressed row to a note and opens a
 * confirmation dialog. The cancel button only closes the dialog, and the confirm button deletes
 * that note through ServerNotesFragment.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.network.restful.api.request.outdoors.NoteInfo;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

class NoteLongClickListener implements AdapterView.OnItemLongClickListener {

    final ServerNotesFragment owner;

    NoteLongClickListener(ServerNotesFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // Header rows shift positions: with one header, position 1 is note 0, and the footer row
        // falls past the end and is rejected.
        int pos = position - owner.listView.getRefreshableView().getHeaderViewsCount();
        if (pos < 0 || pos >= owner.notes.size()) return false;
        NoteInfo note = owner.notes.get(pos);
        if (note != null) {
            TextButtonsDialog dialog = new TextButtonsDialog().show(owner.getActivity());
            dialog.setTitle(String.format("删除此%s？", owner.getString(R.string.company_note_name)));
            dialog.addButton("取消", new CancelClickListener(this, dialog));
            dialog.addButton("确定", new DeleteClickListener(this, dialog, note));
        }
        return true;
    }
}
