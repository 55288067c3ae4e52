package com.zenvolio.app.module.base.chat.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the chat history as the keyword is typed; blank text restores the message list.
 */
class HistorySearchTextWatcher implements TextWatcher {

    final ChatHistorySearchActivity activity;

    HistorySearchTextWatcher(ChatHistorySearchActivity activity) {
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
        activity.searchMessages(s.toString());
    }
}
