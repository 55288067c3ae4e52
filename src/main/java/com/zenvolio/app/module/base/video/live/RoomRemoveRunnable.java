/*
 * Removes the first UploadItem whose room number equals roomNo and refreshes the adapter. If the
 * list is then empty, even when nothing matched, it clears pending handler messages and shows the
 * all-uploaded dialog.
 */
package com.zenvolio.app.module.base.video.live;

class RoomRemoveRunnable implements Runnable {
    final LiveUploadActivity activity;
    final String roomNo;

    RoomRemoveRunnable(LiveUploadActivity activity, String roomNo) {
        super();
        this.activity = activity;
        this.roomNo = roomNo;
    }

    public void run() {
        int index = -1;
        int order = 0;
        while (order < this.activity.rooms.size()) {
            if (((UploadItem) this.activity.rooms.get(order)).getRoom().getRoomNo().equals(this.roomNo)) {
                index = order;
                break;
            }
            ++order;
        }

        // index stays -1 when no item matched, so nothing is removed.
        boolean roomRemoved = index != -1;
        if (roomRemoved) {
            this.activity.rooms.remove(index);
            this.activity.adapter.notifyDataSetChanged();
        }

        if (this.activity.rooms.size() == 0) {
            this.activity.handler.removeCallbacksAndMessages(null);
            this.activity.showAllUploadedDialog();
        }
    }
}
