/*
 * Caches the child views of one activity row so that ActivityInfoAdapter.getView looks them up
 * only once per inflated row. The constructor stores the holder in the row's tag, which is how
 * getView finds it again when the row is recycled.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.view.tag.TagListView;
import com.zenvolio.app3013.R;

public class ActivityInfoHolder {
    final ActivityInfoAdapter adapter;
    public final TextView title;
    public final TextView firstTag;
    public final TextView startTime;
    public final ImageView image;
    public final TextView watchNum;
    public final TextView content;
    public final View itemView;

    public final TextView worldTag;
    public final TagListView tagView;
    public final LinearLayout tagLayout;

    public ActivityInfoHolder(ActivityInfoAdapter adapter,
                              View itemView) {
        this.adapter = adapter;
        // Each lookup runs once per inflated row. An id missing from the layout leaves its field
        // null.
        title = (TextView) itemView.findViewById(R.id.event_theme);
        startTime = (TextView) itemView.findViewById(R.id.event_starttime);
        image = (ImageView) itemView.findViewById(R.id.bg_layout);
        watchNum = (TextView) itemView.findViewById(R.id.tv_watch_num);
        content = (TextView) itemView.findViewById(R.id.event_content);
        firstTag = (TextView) itemView.findViewById(R.id.tv_activity_first_tag);
        worldTag = (TextView) itemView.findViewById(R.id.tv_world_tag);
        tagLayout = (LinearLayout) itemView.findViewById(R.id.ll_tag);
        tagView = (TagListView) itemView.findViewById(R.id.tagview);
        // getView casts convertView.getTag() to this type, so the tag must be set here before the
        // row is first returned.
        itemView.setTag(this);
        this.itemView = itemView;
    }
}
