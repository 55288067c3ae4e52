/*
 * Confirms removal of a room from the upload list. It closes the dialog, finds the room by number,
 * drops it from the list, refreshes the adapter, starts the activity's cleanup, and closes the
 * screen once the list is empty.
 */
package com.zenvolio.app.module.base.video.live;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class RemoveRoomClickListener implements View.OnClickListener {

    final LiveUploadActivity activity;
    final TextButtonsDialog dialog;
    final String roomNo;
    final View view;

    RemoveRoomClickListener(LiveUploadActivity activity, TextButtonsDialog dialog, String roomNo, View view) {
        this.activity = activity;
        this.dialog = dialog;
        this.roomNo = roomNo;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // -1 means the room was not found; in that case the method does nothing after closing the
        // dialog.
        int position = -1;
        // Linear scan by room number; if room numbers repeat, the first match wins.
        for (int i = 0; i < activity.rooms.size(); i++) {
            String itemRoomNo = activity.rooms.get(i).getRoom().getRoomNo();
            if (itemRoomNo.equals(roomNo)) {
                position = i;
                break;
            }
        }

        if (position != -1) {
            activity.rooms.remove(position);
            activity.adapter.notifyDataSetChanged();

            activity.cleanupRoom(roomNo);

            view.setEnabled(true);
            if (activity.rooms.size() == 0) {
                activity.finish();
            }
        }
    }
}
