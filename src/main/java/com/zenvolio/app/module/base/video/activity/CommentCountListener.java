/*
 * Mirrors the comment editor's visibility. onShow makes activity.commentEditView visible. onHide
 * hides it and copies the current input text into the count label, or the fixed label when that
 * text is empty.
 */
package com.zenvolio.app.module.base.video.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.view.common.VisibilityListener;

/**
 * 评论框显示状态监听
 */
class CommentCountListener implements VisibilityListener {
    /**
     * Label rewritten on each hide; it comes from the commentCount constructor argument.
     */
    final TextView commentView;
    final VideoPlayNewVersionActivity activity;

    CommentCountListener(VideoPlayNewVersionActivity activity, TextView commentCount) {
        this.activity=activity;
        this.commentView = commentCount;
    }

    @Override
    public void onShow() {
        activity.commentEditView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHide() {
        // INVISIBLE rather than GONE keeps the editor's layout space, so the views around it do
        // not shift.
        activity.commentEditView.setVisibility(View.INVISIBLE);
        if (activity.commentInput != null) {
            // Falls back to the fixed label when there is no count text; nothing changes while
            // commentInput is null.
            if (TextUtils.isEmpty(activity.commentInput
                    .getInputText())) {
                commentView
                        .setText("评论互动");
            } else {
                commentView
                        .setText(activity.commentInput
                                .getInputText());
            }
        }
    }
}
