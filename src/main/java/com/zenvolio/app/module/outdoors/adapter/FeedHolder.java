/*
 * Caches the child views of one feed row for NoteInfoAdapter, looking each one up once when the
 * row is inflated. The constructor stores the holder in the row's tag so the adapter can fetch it
 * when the row is recycled. Most fields are final, but userLabel, worldTag and tagLayout can be
 * reassigned.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app.view.tag.TagListView;
import com.zenvolio.app3013.R;

public class FeedHolder {
    final NoteInfoAdapter owner;
    public final CircleImageView avatar;
    public final ImageView packImg;
    public final TextView userName, noteName, digg, repost, comment,
            noteInfo;

    public final LinearLayout diggList;
    public TextView userLabel;
    public final TagListView tagView;
    public TextView worldTag;
    public LinearLayout tagLayout;
    public final View itemView;


    public FeedHolder(NoteInfoAdapter owner, View itemView) {
        this.owner = owner;

        // These lookups run once per inflated row, and each id must exist in the row's layout or
        // its field stays null.
        avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
        packImg = (ImageView) itemView.findViewById(R.id.pack_img);
        digg = (TextView) itemView.findViewById(R.id.tvDigg);
        noteName = (TextView) itemView.findViewById(R.id.note_name);
        userName = (TextView) itemView.findViewById(R.id.user_name);
        diggList = (LinearLayout) itemView.findViewById(R.id.llDiggList);
        repost = (TextView) itemView.findViewById(R.id.tvRepost);
        noteInfo = (TextView) itemView.findViewById(R.id.note_info);
        comment = (TextView) itemView.findViewById(R.id.tvComment);
        userLabel = (TextView) itemView.findViewById(R.id.tv_user_label);
        tagView = (TagListView) itemView.findViewById(R.id.tagview);
        worldTag = (TextView) itemView.findViewById(R.id.tv_world_tag);
        tagLayout = (LinearLayout) itemView.findViewById(R.id.ll_tag);
        this.itemView = itemView;
        // The holder is stored in the tag last, after every field is assigned, so code that reads
        // the tag gets a filled holder.
        itemView.setTag(this);
    }
}
