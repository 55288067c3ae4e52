/*
 * Lets the hosting activity receive each comment the server has accepted, which
 * CommentSendListener builds locally.
 */
package com.zenvolio.app.module.base.video.detail;

import com.zenvolio.app.network.restful.api.request.feed.Comment;

public interface CommentAddedCallback {
    void onCommentAdded(Comment comment);
}
