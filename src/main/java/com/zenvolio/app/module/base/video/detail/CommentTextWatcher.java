/*
 * Keeps the send button in step with the comment text after each edit, counting characters with
 * spaces removed.
 */
package com.zenvolio.app.module.base.video.detail;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvolio.app.util.BaseUtils;

class CommentTextWatcher implements TextWatcher {

    final CommentInputFragment fragment;

    CommentTextWatcher(CommentInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        String content = fragment.commentInput.getText().toString();
        // Only plain spaces are removed: "  a " counts as 1 and enables sending, while "   "
        // counts as 0 and disables it.
        content = content.replace(" ", "");
        // At 240 or more counted characters it only shows a limit toast and leaves the button as
        // it was; 239 characters enable it.
        if (content.length() >= 240) {
            BaseUtils.showToastShort(fragment.getActivity(), "最多可输入240个字");
        } else if (content.length() > 0) {
            fragment.sendButton.setEnabled(true);
        } else {
            fragment.sendButton.setEnabled(false);
        }
    }
}
