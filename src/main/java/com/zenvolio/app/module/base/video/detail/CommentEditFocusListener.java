/*
 * Click handler for the comment field that moves keyboard focus into the input of the fragment it
 * holds.
 */
package com.zenvolio.app.module.base.video.detail;

import android.view.View;

class CommentEditFocusListener implements View.OnClickListener {

    final CommentInputFragment fragment;

    CommentEditFocusListener(CommentInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.commentInput.requestFocus();
    }
}
