/*
 * Shows the images chosen for a new post in FeedPublishActivity's grid, plus an add cell whose
 * entry is the string "addPhoto". Each call inflates a fresh cell and shows or hides the delete
 * badge from editMode. It attaches a long-press listener that turns editMode on, and a click
 * listener that picks, removes or views images depending on the entry and mode. Entries may be
 * http urls, file urls or bare local paths.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvolio.app3013.R;

import java.util.List;

/**
 * 图片选择的Adapter
 */
class ImageGridAdapter extends ArrayAdapter<String> {
    final FeedPublishActivity activity;
    /**
     * Set to true by ImageLongClickListener. ImageClickListener reads it to remove a tapped image
     * instead of viewing it.
     */
    boolean editMode = false;

    public ImageGridAdapter(FeedPublishActivity activity,Context context, int resource, List objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String url = getItem(position);
        // convertView is ignored, so each call builds a new cell with new listeners.
        View view = activity.layoutInflater.inflate(R.layout.list_item_publish_circle, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.ivImage);
        View deleteView = view.findViewById(R.id.ivDelete);
        if (editMode) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }
        //长按添加图片的删除功能
        imageView.setOnLongClickListener(new ImageLongClickListener(this));
        imageView.setOnClickListener(new ImageClickListener(this,url,position));

        if ("addPhoto".equals(url)) {
            Glide.with(activity).load("").placeholder(
                    R.drawable.ic_add_image).fitCenter().into(imageView);
            // The add cell never shows a delete badge, even in edit mode.
            deleteView.setVisibility(View.GONE);
        } else if (url.startsWith("http")) {
            Glide.with(activity).load(url).placeholder(
                    R.color.default_img).centerCrop().into(imageView);
        } else {
            if (!url.startsWith("file")) {
                url = "file://" + url;
            }
            Glide.with(activity).load(url).placeholder(R.color.default_img)
                    .centerCrop().into(imageView);
        }

        return view;
    }

}
