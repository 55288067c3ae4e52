/*
 * Holds the child views of one list_item_event_info row, so getView looks them up once per
 * inflated row rather than on every bind. The constructor stores the holder as the row's tag,
 * which is how getView gets it back for a recycled row.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.view.tag.TagListView;
import com.zenvolio.app3013.R;

public class ViewHolder {
    public final TextView title;
    public final TextView price;
    public final TextView number;
    public final TextView likeNum;
    public final TextView startTime;
    public final ImageView bgImage;
    public final TextView watchNum;
    public final TextView content;
    public final LinearLayout tagLayout;
    /**
     * Shown and hidden together with tagLayout, and set to the first raw tag string.
     */
    public final TextView firstTag;
    public final TagListView tagView;
    public final TextView worldTag;
    public final View itemView;
    final ModuleActivityInfoAdapter adapter;

    public ViewHolder(ModuleActivityInfoAdapter activityInfoAdapter2, View view) {
        adapter = activityInfoAdapter2;
        title = (TextView) view.findViewById(R.id.event_theme);
        price = (TextView) view.findViewById(R.id.event_price);
        number = (TextView) view.findViewById(R.id.event_number);
        likeNum = (TextView) view.findViewById(R.id.event_like_num);
        startTime = (TextView) view.findViewById(R.id.event_starttime);
        // The poster image that getView loads with Glide.
        bgImage = (ImageView) view.findViewById(R.id.bg_layout);
        watchNum = (TextView) view.findViewById(R.id.tv_watch_num);
        content = (TextView) view.findViewById(R.id.event_content);
        tagLayout = (LinearLayout) view.findViewById(R.id.ll_tag);
        firstTag = (TextView) view.findViewById(R.id.tv_activity_first_tag);
        tagView = (TagListView) view.findViewById(R.id.tagview);
        worldTag = (TextView) view.findViewById(R.id.tv_world_tag);
        // getView casts getTag() straight to ViewHolder, so nothing else may replace this tag on
        // the row.
        view.setTag(this);
        itemView = view;
    }
}
