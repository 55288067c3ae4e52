/*
 * Moves a tooltip between two anchors as a checkbox toggles, and counts rapid toggles to reveal a
 * hidden debug panel.
 */
package com.zenvolio.app.module.base.video.live;

import android.view.View;
import android.widget.CompoundButton;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

class DebugModeToggleListener implements CompoundButton.OnCheckedChangeListener {

    final LiveRecorderActivity activity;

    /**
     * Time of the last counted toggle; 0 means no toggle has been counted yet, so the first toggle
     * always counts.
     */
    private long lastTapTime;
    private int tapCount;

    DebugModeToggleListener(LiveRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.tooltipManager.hide();
            activity.tooltipManager.show(activity.getRightTextView(), 3000);
        } else {
            activity.tooltipManager.show(activity.locationCheckBox);
        }

        // 15 quick toggles switch on the debug panel
        if (tapCount == 15) {
            // Once the count reaches 15 it stays there, so the panel opens only once per listener.
            return;
        }
        // The count goes back to 0 when the gap exceeds one second, a toggle was counted before,
        // and fewer than 10 are counted; lastTapTime is not updated on a reset. From 10 on, slow
        // toggles still count.
        if (System.currentTimeMillis() - lastTapTime > 1000 && lastTapTime != 0 && tapCount < 10) {
            tapCount = 0;
        } else {
            lastTapTime = System.currentTimeMillis();
            tapCount ++;
            if (tapCount == 15) {
                activity.wasInterrupted = true;
                activity.findViewById(R.id.debugPanel).setVisibility(View.VISIBLE);
                BaseUtils.showToastShort(activity, "已进入调式模式");
            }
        }
    }
}
