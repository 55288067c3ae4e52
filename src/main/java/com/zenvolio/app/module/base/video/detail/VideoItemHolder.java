/*
 * Looks up a video list row's views once and caches them, so a row can be rebound without repeated
 * findViewById calls. Besides binding, the constructor forces the location and top-right label
 * visible and hides the share view. Every row built through it therefore starts in that state,
 * whatever the layout declares.
 */
package com.zenvolio.app.module.base.video.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app3013.R;

class VideoItemHolder {
    TextView title;
    TextView location;
    TextView name;
    ImageView videoImage;
    TextView rightTop;
    CircleImageView avatar;
    TextView time;
    View repost;
    TextView comment;
    TextView digg;
    public LinearLayout diggList;
    TextView videoLength;
    ImageView liveIcon;
    TextView status;
    TextView level;

    public VideoItemHolder(View contentView) {
        title = (TextView) contentView.findViewById(R.id.title);
        location = (TextView) contentView.findViewById(R.id.tvLocation);
        location.setVisibility(View.VISIBLE);
        name = (TextView) contentView.findViewById(R.id.tvName);
        videoImage = (ImageView) contentView.findViewById(R.id.video_image);
        rightTop = (TextView) contentView.findViewById(R.id.tvRightTop);
        rightTop.setVisibility(View.VISIBLE);
        avatar = (CircleImageView) contentView.findViewById(R.id.ivAvatar);
        time = (TextView) contentView.findViewById(R.id.tvTime);
        repost = contentView.findViewById(R.id.tvRepost);
        comment = (TextView) contentView.findViewById(R.id.tvComment);
        digg = (TextView) contentView.findViewById(R.id.tvDigg);
        diggList = (LinearLayout) contentView.findViewById(R.id.llDiggList);
        videoLength = (TextView) contentView.findViewById(R.id.tv_video_length);
        liveIcon = (ImageView) contentView.findViewById(R.id.iv_live);
        status = (TextView) contentView.findViewById(R.id.tv_status);
        level = (TextView) contentView.findViewById(R.id.tvLevel);
        // The share view is hidden but not stored, so it cannot be shown again through this
        // holder.
        contentView.findViewById(R.id.ivShare).setVisibility(View.GONE);
    }
}
