/*
 * Turns a video-detail reply into the live-video screen's state. A failed reply finishes the
 * activity. A successful one always stores the video, then finishes with a toast for status 0 or
 * 4. Any other status installs the player, comment list and comment input fragments and fills the
 * header and follow dialog from the video, with follow state driving both the centre icon and the
 * follow button. Unless status is 2, it also fills the watcher list, online actions and watch
 * count, and schedules message 100 five seconds later.
 */
package com.zenvolio.app.module.base.video.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.module.base.video.detail.CommentFragment;
import com.zenvolio.app.module.base.video.detail.CommentInputFragment;
import com.zenvolio.app.module.base.video.detail.LiveVideoPlayerFragment;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.livevideo.VideoDetailResponse;
import com.zenvolio.app3013.R;

class VideoDetailListener extends MyResponseListener {
    final VideoPlayNewVersionActivity activity;

    VideoDetailListener(VideoPlayNewVersionActivity videoplaynewversionactivity, Context context)
    {
        super(context);
        activity = videoplaynewversionactivity;
    }

    public void handleDetailResponse(VideoDetailResponse videodetailresponse)
    {
        super.onResponse(videodetailresponse);
        if(videodetailresponse.isSuccess())
        {
            // Assigned before the status checks, so activity.video holds the new video even on the
            // paths that finish the activity.
            activity.video = videodetailresponse.getVideo();
            // Status must be present in the reply, since intValue is called on it directly in each
            // check.
            if(activity.video.getStatus().intValue() == 0)
            {
                BaseUtils.showToastShort(activity, "\u76F4\u64AD\u672A\u5F00\u59CB");
                activity.finish();
            } else
            if(activity.video.getStatus().intValue() == 4)
            {
                BaseUtils.showToastShort(activity, "\u76F4\u64AD\u5DF2\u7ECF\u5220\u9664");
                activity.finish();
            } else
            {
                // The fragments are stored in activity fields before the transaction, so later
                // lines in this method can call commentPanel directly.
                activity.playerFragment = LiveVideoPlayerFragment.newInstance(activity.video);
                // The second argument is true only for status 1; statuses such as 2 or 3 reach
                // here with false.
                activity.commentPanel = CommentFragment.newInstance(activity.roomNo, activity.video.getStatus().intValue() == 1);
                activity.commentInput = CommentInputFragment.newInstance(activity.roomNo, (new StringBuilder()).append(activity.video.getNickname()).append("\u7684\u89C6\u9891\u76F4\u64AD").toString());
                // All three replaces go into one transaction and commit together, each under a tag
                // (video_play, video_comment, comment_edit) that identifies its container's
                // fragment.
                FragmentTransaction bb1 = activity.getSupportFragmentManager().beginTransaction();
                bb1.replace(R.id.video_play_fl, activity.playerFragment, "video_play");
                bb1.replace(R.id.video_comment_layout, activity.commentPanel, "video_comment");
                bb1.replace(R.id.comment_edit, activity.commentInput, "comment_edit").commit();
                // Requests the avatar at 45 by 45 through transformImageUrl, cropped to a circle,
                // with a round placeholder shown while it loads.
                Glide.with(activity).load(BaseUtils.transformImageUrl(activity.video.getImgPath(), 45F, 45F)).placeholder(R.drawable.placeholder_circle_head_image).centerCrop().bitmapTransform(new Transformation[] {
                    new CircleCrop(activity)
                }).into(activity.avatarView);
                activity.nameView.setText(activity.video.getNickname());
                activity.followDialogName.setText(activity.video.getNickname());
                // A null or empty label hides the label view; a non-empty label sets the text but
                // does not set the view back to VISIBLE.
                if(TextUtils.isEmpty(activity.video.getLabel()))
                {
                    activity.userLabelView.setVisibility(View.GONE);
                } else
                {
                    activity.userLabelView.setText(activity.video.getLabel());
                }
                activity.descView.setText(activity.video.getSignature());
                activity.fansView.setText((new StringBuilder()).append("\u7C89\u4E1D\uFF1A").append(activity.video.getFollowerNum()).toString());
                activity.followsView.setText((new StringBuilder()).append("\u5173\u6CE8\uFF1A").append(activity.video.getFollowNum()).toString());
                // Sex 1 selects the male drawable and any other value selects the female one; the
                // Glide load below then targets the same view with the avatar image.
                activity.dialogAvatar.setDrawableResource(activity.video.getSex() != 1 ? R.drawable.user_woman : R.drawable.user_man, true);
                Glide.with(activity).load(BaseUtils.transformImageUrl(activity.video.getImgPath(), 45F, 45F)).placeholder(R.drawable.placeholder_circle_head_image).centerCrop().bitmapTransform(new Transformation[] {
                    new CircleCrop(activity)
                }).into(activity.dialogAvatar);
                // FollowListener and UnfollowListener call setCenterIconMode again when the follow
                // state changes after this initial setting.
                activity.setCenterIconMode(activity.video.isFollow());
                // The follow button is hidden when already following or when the video belongs to the current role
                if(activity.video.isFollow() || activity.video.getRid() == AppApplication.getCurrentUserRole(activity.getInterestId()).getId())
                {
                    activity.followView.setVisibility(View.GONE);
                } else
                {
                    activity.followView.setVisibility(View.VISIBLE);
                }
                // RESULT_OK is set only on this path, after the views are filled; the failure and
                // status 0 or 4 paths finish without it.
                activity.setResult(Activity.RESULT_OK);
                // Status 2 hides the whole watcher area and schedules no message 100 from this
                // listener.
                if(activity.video.getStatus().intValue() == 2)
                {
                    activity.watcherLayout.setVisibility(View.GONE);
                } else
                {
                    activity.watchUserListView.setUser(videodetailresponse.getVideo().getVisitRoles());
                    activity.commentPanel.addOnlineActions(videodetailresponse.getVideo().getActions());
                    // A live count of 0 or less hides the counter; a count of 12 shows 12 followed
                    // by a fixed suffix.
                    if(activity.video.getLiveNum() > 0)
                    {
                        activity.watchNumView.setVisibility(View.VISIBLE);
                        activity.watchNumView.setText((new StringBuilder()).append(activity.video.getLiveNum()).append("\u4EBA\u89C2\u770B").toString());
                    } else
                    {
                        activity.watchNumView.setVisibility(View.GONE);
                    }
                    // Uses the same what value 100 and 5000 ms delay that VideoRefreshListener and
                    // VideoDetailErrorListener post.
                    activity.handler.sendEmptyMessageDelayed(100, 5000L);
                }
            }
        } else
        {
            // Any unsuccessful reply closes the screen with no toast from this method.
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object response)
    {
        handleDetailResponse((VideoDetailResponse)response);
    }
}
