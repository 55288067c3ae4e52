/*
 * Handles a successful add-comment response. It bumps the screen's comment count, clears the reply
 * target and the input, and builds a local Comment. The Comment combines the text and reply
 * details captured at send time, the server's id and timestamp, and the current user's role. It
 * then broadcasts a profile-data update and toasts success; a failed response changes nothing
 * here.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.Comment;
import com.zenvolio.app.network.restful.api.request.livevideo.ComponentCommentAddResponse;
import com.zenvolio.app.view.common.FooterState;

class AddCommentListener extends MyResponseListener<ComponentCommentAddResponse> {
	final OutDoorsCommentActivity activity;
	final String content;
	final String replyName;
	final long replyId;

	AddCommentListener(OutDoorsCommentActivity activity,
					   Context context, String content, String replyName, long replyId) {
		super(context);
		this.activity = activity;
		this.content = content;
		this.replyName = replyName;
		this.replyId = replyId;
	}

	@Override
	public void onResponse(ComponentCommentAddResponse response) {
		super.onResponse(response);

		if (response.isSuccess()) {
			activity.commentCount++;
			// Clearing the target makes the next send a top-level comment unless a new reply
			// target is picked.
			activity.replyTarget = null;
			activity.commentInput.setText("");

			Comment comment = new Comment();

			comment.setComment(content);
			comment.setCtime(response.getTimestamp());
			comment.setId(response.getId());
			// Each author field reads the current role for activity.userId through a separate
			// getCurrentUserRole call.
			comment.setIid(AppApplication.getCurrentUserRole(activity.userId).getInterestId());
			comment.setImgPath(AppApplication.getCurrentUserRole(activity.userId).getImgPath());
			comment.setRoleId(AppApplication.getCurrentUserRole(activity.userId).getId());
			comment.setNickName(AppApplication.getCurrentUserRole(activity.userId).getNickname());
			comment.setReplyname(replyName);
			comment.setReplyId(replyId);

			// The comment is appended only when the footer is TheEnd, which is set once a page
			// came back short. While more pages remain, the list is left as is.
			if (activity.commentFooter.getState() == FooterState.TheEnd) {
				activity.comments.add(comment);
				activity.adapter.notifyDataSetChanged();
			}

			LocalBroadcasts.sendProfileDataUpdate();
			BaseUtils.showToastShort(activity, "评论成功");
		}
	}
}
