package com.zenvolio.app.module.outdoors.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables 完成 only while the text holds more than blanks and differs from the text the editor
 * was opened with.
 */
class WordsTextWatcher implements TextWatcher {

    final NoteWordsWriteActivity activity;

    WordsTextWatcher(NoteWordsWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String current = s.toString();
        activity.setRightViewsEnabled(!TextUtils.isEmpty(current.trim())
                && !TextUtils.equals(current, activity.text));
    }
}
