/*
 * Opens an action menu when a comment row in the feed detail list is long-pressed. Each row's item
 * is a FeedDetail. Rows without a FeedComment return false, so the long press is not consumed. For
 * a comment, the menu offers copy for every comment, reply for others' comments and delete for the
 * user's own. Each option listener receives this object to reach the activity.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.feed.bean.FeedDetail;
import com.zenvolio.app.network.restful.api.request.feed.FeedComment;
import com.zenvolio.app.view.dialog.ListDialog;

class CommentLongClickListener implements AdapterView.OnItemLongClickListener {
    final FeedDetailActivity activity;

    CommentLongClickListener(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        Object feedDetail = parent.getItemAtPosition(position);
        FeedComment feedComment = ((FeedDetail) feedDetail).getFeedComment();
        if(feedComment == null){
            return false;
        }
        else{
            final ListDialog dialog = new ListDialog().show(activity);
            // Both checks compare the sender id with the id of the current role for
            // activity.userId, so exactly one of reply and delete is added.
            if (feedComment.getSenderId() != AppApplication.getCurrentUserRole(activity.userId).getId())
                dialog.addItem("回复", new ReplyClickListener(this, dialog, feedComment));
            dialog.addItem("复制", new CopyCommentClickListener(this, feedComment, dialog));
            if (feedComment.getSenderId() == AppApplication.getCurrentUserRole(activity.userId).getId())
                dialog.addItem("删除", new DeleteCommentClickListener(this, dialog, feedComment));
        }
        return true;
    }
}
