/*
 * Opens the item a comment refers to when a comment's title row is tapped. The adapter tags each
 * title view with its Comment. This listener reads that tag and splits keyPoint on underscores. It
 * then starts the video player or the note detail screen, using the adapter's activity as context.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zenvolio.app.module.base.video.activity.VideoPlayNewVersionActivity;
import com.zenvolio.app.module.outdoors.activity.OutdoorsDetailActivity;
import com.zenvolio.app.network.restful.api.request.feed.Comment;

/**
* 评论后Feed列表的点击事件
* */
class CommentClickListener implements
		View.OnClickListener {
	final CommentListAdapter adapter;

	CommentClickListener(CommentListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() == null) {
			return;
		}
		if (v.getTag() instanceof Comment) {
			Comment comment = (Comment) v.getTag();

			String keyPoint = comment.getKeyPoint();
			if(!TextUtils.isEmpty(keyPoint)){
				String[] keys = keyPoint.split("_");
				// A keyPoint with no underscore gives one part and is ignored. For example,
				// "note_42" gives key1 "note" and key2 "42".
				if(keys.length > 1){
					String key1 = keys[0];
					String key2 = keys[1];

					if(key1.equals("onlineVideo")){
						Intent i = new Intent(adapter.activity, VideoPlayNewVersionActivity.class);
						// The room number is the whole keyPoint minus the "onlineVideo_" prefix,
						// so any later underscores are kept: "onlineVideo_a_b" gives "a_b", while
						// key2 would be only "a".
						i.putExtra("room_number", keyPoint.replace("onlineVideo_", ""));
						adapter.activity.startActivity(i);
					}else if(key1.equals("note")){
						OutdoorsDetailActivity.start(adapter.activity, 1, key2, comment.getExt(), 0);
					}

				}

			}

		}
	}
}
