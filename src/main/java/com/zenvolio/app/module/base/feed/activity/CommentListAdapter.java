/*
 * Binds the comment list shown by FeedCommentListActivity. Each row reads one Comment from the
 * activity's comments list and shows its avatar, text, author and relative time, plus a title
 * naming what was commented on. The adapter holds no data of its own; the activity's list is the
 * only source for the count and every row. Rows reuse convertView, and the holder is fetched
 * through activity.getViewHolder. Every title view is tagged with its Comment and wired to one
 * shared CommentClickListener, which opens the commented item.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.request.feed.Comment;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app3013.R;

/**
 * 评论列表的Adapter
 * @see FeedCommentListActivity
 */
class CommentListAdapter extends BaseAdapter {

    /*
     *关联列表的点击事件
     */
    private View.OnClickListener clickListener = new CommentClickListener(this);

    /**
     * The owning screen. It supplies the comments list, the layout inflater, the view holder
     * lookup and the context for Glide and string resources.
     */
    final FeedCommentListActivity activity;

    CommentListAdapter(FeedCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getItem and getView have no null guard, so they depend
        // on the list only asking for positions below this count.
        return activity.comments != null ? activity.comments.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return activity.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id moves with its row whenever comments are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated with a null parent only when no recycled view exists. Recycled
            // rows are rebound in full below, so every field, the title included, must be set on
            // each call.
            convertView = activity.layoutInflater.inflate(R.layout.list_item_me_feed_comment, null);
        }
        CommentViewHolder viewHolder = activity.getViewHolder(convertView);
        Comment comment = activity.comments.get(position);
        // Glide shows the small round placeholder until the avatar loads, then center-crops it and
        // clips it to a circle with the CircleCrop transformation.
        Glide.with(activity)
                .load(comment.getImgPath())
                .placeholder(R.drawable.placeholder_circle_head_image_small)
                .centerCrop()
                .bitmapTransform(new CircleCrop(activity)).into(viewHolder.avatarView);
        if (TextUtils.isEmpty(comment.getReplyname())) {
            viewHolder.contentView.setText(comment.getComment());
        } else {
            // A reply is prefixed with the target's name. For example, replyname "A" and comment
            // "ok" show "回复 A : ok".
            viewHolder.contentView.setText("回复 " + comment.getReplyname() + " : " + comment.getComment());
        }
        viewHolder.nameView.setText(comment.getNickName());
        // The creation time is shown in DateUtil's short relative day-and-time form.
        viewHolder.dateView.setText(DateUtil
                .formatRelativeDayTimeShort(comment
                        .getCtime()));

        // The title is set from keyPoint when it is non-empty, and cleared otherwise.
        String keyPoint = comment.getKeyPoint();
        if(!TextUtils.isEmpty(keyPoint)) {
            // keyPoint is split on underscores. With at least two parts, keys[0] (or the subject type
            // prefix) picks the title prefix. Unmatched values, and a keyPoint with no underscore, get "原文：".
            String[] keys = keyPoint.split("_");
            if(keys.length > 1){
                // Subject keyPoints are matched by prefix because the prefix itself contains
                // underscores. "feed_type_subject_x" splits so that keys[0] is "feed", which no
                // case would match.
                String key1 = keyPoint.startsWith("feed_type_subject") ? "feed_type_subject" : keys[0];

                switch (key1) {
                    case "onlineVideo":
                        viewHolder.titleView.setText("视频：" + comment.getExt());
                        break;
                    case "note":
                        viewHolder.titleView.setText(activity.getString(R.string.company_note_name) +"：" + comment.getExt());
                        break;
                    case "article":
                        viewHolder.titleView.setText("原文：" + comment.getExt());
                        break;
                    case "feed_type_subject":
                        viewHolder.titleView.setText("话题：" + comment.getExt());
                        break;
                    default:
                        viewHolder.titleView.setText("原文：" + comment.getExt());
                }
            }else {
                viewHolder.titleView.setText("原文：" + comment.getExt());
            }
        } else {
            // Clearing is needed because rows are recycled; without it, a reused row would keep
            // the previous comment's title.
            viewHolder.titleView.setText("");
        }

        // The tag is set even when the title is empty. A tap then finds an empty keyPoint in
        // CommentClickListener and does nothing.
        viewHolder.titleView.setTag(comment);
        viewHolder.titleView.setOnClickListener(clickListener);
        return convertView;
    }
}
