/*
 * Watches the post text field on the publish screen. Typing a single "#" opens the subject list
 * for a result under request code 104. Each new text updates whether publishing is allowed, then
 * reformats the field through TextFormatter and keeps the cursor in place. activity.lastText holds
 * the last text handled, so a callback with the same plain text is skipped. That includes one
 * raised again by this watcher's own setText when the characters are unchanged.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.zenvolio.app.util.TextFormatter;

/**
 * editText输入监听器
 *
 */
class PublishTextWatcher implements TextWatcher {
    final FeedPublishActivity activity;

    PublishTextWatcher(FeedPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // count == 1 means exactly one character was inserted at start. Pasting "#ab" inserts
        // three characters and does not open the list.
        if (count == 1 && String.valueOf("#").equals(String.valueOf(s
                .charAt(start)))) {
            // 话题
            Intent intent = new Intent(activity,
                    FeedSubjectListActivity.class);
            activity.startActivityForResult(intent, 104);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!s.toString().equals(activity.lastText)) {
            activity.lastText = s.toString();
            // With no images (an image post's grid then holds only the "addPhoto" entry), empty
            // text disables publishing unless publishType is 3, 5, 6 or 8; any image enables it.
            if (activity.imagePaths.size() <= 1) {
                if (activity.publishType != 3 && s.length()
                        == 0 && activity.publishType != 5
                        && activity.publishType != 6
                        && activity.publishType != 8) {
                    activity.setRightViewsEnabled(false);
                } else {
                    activity.setRightViewsEnabled(true);
                }
            } else {
                activity.setRightViewsEnabled(true);
            }

            // The cursor is saved first because setText resets the selection. Restoring it needs
            // the formatted text to be at least as long as that position.
            int currentSelection = activity.contentEditText
                    .getSelectionStart();
            activity.contentEditText.setText(TextFormatter.formatText(s
                    .toString(), activity));
            activity.contentEditText.setSelection(currentSelection);
        }
    }
}
