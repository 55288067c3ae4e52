/*
 * Removes one row from NoteDraftsFragment's draft list, tells the adapter which position went, and
 * shows the empty view once no drafts remain.
 */
package com.zenvolio.app.module.outdoors.activitylist;

class DraftRemoveRunnable implements Runnable {

    final NoteDraftsFragment owner;

    final int position;

    DraftRemoveRunnable(NoteDraftsFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        // Skipped when the fragment is detached, because the runnable is posted with a delay and
        // may fire after the fragment has gone.
        if (!owner.isDetached()) {
            owner.drafts.remove(position);
            owner.adapter.notifyItemRemoved(position);
            if (owner.drafts.size() == 0) {
                owner.showEmptyView();
            }
        }
    }

}
