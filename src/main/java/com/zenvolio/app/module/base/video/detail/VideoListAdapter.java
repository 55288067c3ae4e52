/*
 * Backs the live and replay video list of a LiveVideoListFragment, holding a list of Video items
 * set from outside and binding each row with Glide images and click listeners for avatar, repost,
 * comment and like. Row views are recycled, and their holders come from the owning fragment.
 * Emptiness also depends on the fragment's upload header, so the list counts as empty only when
 * there are no videos and that header content is hidden.
 */
package com.zenvolio.app.module.base.video.detail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.module.base.video.bean.Video;
import com.zenvolio.app3013.R;

import java.util.List;

class VideoListAdapter extends BaseAdapter {

    final LiveVideoListFragment owner;
    private List<Video> videos;

    VideoListAdapter(LiveVideoListFragment liveVideoListFragment) {
        owner = liveVideoListFragment;
    }

    /**
     * The list is kept by reference as given; after changing it callers need notifyDataSetChanged
     * for the rows to update.
     */
    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before setVideos is
        // called.
        return videos == null ? 0 : videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the row slot rather than the video when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // A recycled row is reused as is, which is why the code below sets visibility, text and
        // listeners on both sides of every branch so nothing from an earlier video remains.
        if (convertView == null) {
            view = View.inflate(parent.getContext(), R.layout.list_item_video_live, null);
        } else {
            view = convertView;
        }
        VideoItemHolder holder = owner.getViewHolder(view);
        final Video video = (Video) getItem(position);
        Glide.with(owner)
                .load(BaseUtils.transformImageUrl(video.getImgPath(), 45.0F, 45.0F))
                .placeholder(R.drawable.placeholder_avatar96)
                .centerCrop()
                .bitmapTransform(new CircleCrop(owner.getActivity()))
                .into(holder.avatar);
        holder.avatar.setOnClickListener(new VideoItemProfileClickListener(this, video));
        holder.avatar.setDrawableResource(video.getSex() == 1 ? R.drawable.user_man : R.drawable.user_woman, true);
        // Status 1 rows show the live icon, the viewer count and the creation time; every other
        // status is shown as a replay with duration, play count and finish time.
        if (video.getStatus() == 1) {
            holder.videoLength.setVisibility(View.GONE);
            holder.time.setText(DateUtil.formatRelativeDate(video.getCreateTime()));
            holder.rightTop.setText(video.getLiveNum() + "人在看");
            holder.liveIcon.setVisibility(View.VISIBLE);
            Glide.with(owner).load(R.drawable.live_list_gif).asGif().dontTransform().into(holder.liveIcon);
            holder.status.setText("直播");
        } else {
            holder.liveIcon.setVisibility(View.GONE);
            holder.videoLength.setVisibility(View.VISIBLE);
            holder.rightTop.setText(video.getPlayTimes() + "人看过");
            holder.videoLength.setText(DateUtil.formatMinuteSecond((int) video.getDur()));
            holder.time.setText(DateUtil.formatRelativeDate(video.getFinishTime()));
            holder.status.setText("回放");
        }
        // The cover is requested at screen width by 0.67 of it, for example 1080 by 723 px, since
        // the int cast truncates 723.6.
        Glide.with(owner)
                .load(BaseUtils.transformImageUrlWithSize(
                        video.getCover(),
                        ScreenUtil.getScreenWidth(),
                        (int) (ScreenUtil.getScreenWidth() * 0.67)))
                .placeholder(R.color.default_img)
                .centerCrop()
                .into(holder.videoImage);

        holder.title.setText(video.getTitle());
        holder.name.setText(video.getNickname());
        if (TextUtils.isEmpty(video.getLabel())) {
            holder.level.setVisibility(View.GONE);
        } else {
            holder.level.setVisibility(View.VISIBLE);
            holder.level.setText(video.getLabel());
        }

        holder.repost.setOnClickListener(new VideoRepostClickListener(this, video));
        holder.comment.setText(video.getCommentNum() > 0 ? String.valueOf(video.getCommentNum()) : "评论");
        holder.digg.setText(video.getPraiseNum() > 0 ? String.valueOf(video.getPraiseNum()) : "喜欢");
        holder.comment.setOnClickListener(new VideoCommentClickListener(this, video));
        // An already liked video gets no click listener and a selected like button, so it cannot
        // be liked again from the list.
        if (video.isPraise()) {
            holder.digg.setOnClickListener(null);
            holder.digg.setSelected(true);
        } else {
            holder.digg.setSelected(false);
            holder.digg.setOnClickListener(new VideoDiggClickListener(this, video));
        }

        owner.bindAvatars(video.getPraiseRoles(), holder.diggList, String.valueOf(video.getRoomNo()), "onlineVideo");
        if (!TextUtils.isEmpty(video.getArea())) {
            holder.location.setText(video.getArea());
        } else {
            holder.location.setText("火星");
        }

        return view;
    }

    @Override
    public boolean isEmpty() {
        // Visible upload header content makes the list count as non-empty even with zero videos.
        return getCount() == 0 && owner.uploadHeader.findViewById(R.id.liveUploadContent).getVisibility() == View.GONE;
    }
}
