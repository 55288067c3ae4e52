/*
 * When the comment input is tapped, closes the emoji panel if it is visible and restores the
 * emotion button's icon, then moves focus to the comment edit box.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app3013.R;

class CommentInputClickListener implements View.OnClickListener {
    final OutdoorsDetailActivity activity;

    CommentInputClickListener(OutdoorsDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // 表情面板打开时先收起
        if (activity.emojiconsView.getVisibility() == View.VISIBLE) {
            activity.emotionButton.setImageResource(R.drawable.ic_html_emotion_selector);
            activity.emojiconsView.setVisibility(View.GONE);
        }
        activity.commentEdit.requestFocus();
    }
}
