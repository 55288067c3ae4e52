/*
 * Handles the confirm button of the draft-delete dialog: it deletes the stored draft in the
 * background, then removes the row from the adapter's list and shows the empty view once no drafts
 * remain.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteConfirmListener implements View.OnClickListener {
    final DraftLongClickListener parentListener;
    final int position;
    final TextButtonsDialog dialog;

    DeleteConfirmListener(DraftLongClickListener parentListener, int position, TextButtonsDialog dialog) {
        this.parentListener = parentListener;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The task must be built before the list removal below, because its constructor reads the
        // draft at this position.
        BaseUtils.executeAsyncTask(new DeleteDraftTask(this));
        dialog.dismiss();
        parentListener.holder.adapter.drafts.remove(position);
        parentListener.holder.adapter.notifyItemRemoved(position);
        if (parentListener.holder.adapter.drafts.size() == 0) {
            parentListener.holder.adapter.presenter.showEmptyView();
        }
    }
}
