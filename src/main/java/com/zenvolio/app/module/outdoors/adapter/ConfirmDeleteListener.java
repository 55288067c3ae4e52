/*
 * Confirm button of the delete dialog: it closes the dialog, removes the row, redraws the whole
 * list and refreshes the activity's right button.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmDeleteListener implements View.OnClickListener {
    final DeleteClickListener holder;

    final int pos;
    final TextButtonsDialog d;

    ConfirmDeleteListener(DeleteClickListener holder, TextButtonsDialog d, int pos) {
        this.holder = holder;this.d = d;this.pos = pos;
    }

    @Override
    public void onClick(View v) {
        d.dismiss();
        // pos is the position read when the dialog opened, not the position at the moment of
        // confirming.
        holder.holder.adapter.items.remove(pos);
        holder.holder.adapter.notifyDataSetChanged();
        holder.holder.adapter.activity.refreshRightButton();
    }
}
