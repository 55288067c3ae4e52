/*
 * Holds the child views of one list row for InformationAdapter, looked up once when the row is
 * inflated. Type 0 fills the image, label, source and count views; type 1 fills only the video
 * cover and sets its height to the adapter's computed imageHeight. Title and divider come from
 * both layouts, and the holder attaches itself as the row's tag so the adapter can reuse it.
 */
package com.zenvolio.app.module.base.information.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

public class InformationViewHolder {

    final InformationAdapter adapter;

    /**
     * For a type 1 row these image-row fields stay null, and for a type 0 row videoCover stays
     * null.
     */
    public ImageView image;
    public TextView tag;
    public TextView source;
    public TextView like;
    public TextView scan;

    public ImageView videoCover;
    public TextView title;
    public View divider;

    public InformationViewHolder(InformationAdapter adapter, View convertView, int viewType) {
        this.adapter = adapter;
        if (viewType == 0) {
            image = (ImageView) convertView.findViewById(R.id.ivImage);
            tag = (TextView) convertView.findViewById(R.id.tvTag);
            source = (TextView) convertView.findViewById(R.id.tvSource);
            like = (TextView) convertView.findViewById(R.id.tvLike);
            scan = (TextView) convertView.findViewById(R.id.tvScan);
        } else if (viewType == 1) {
            videoCover = (ImageView) convertView.findViewById(R.id.ivVideoCover);
            videoCover.getLayoutParams().height = adapter.imageHeight;
        }
        title = (TextView) convertView.findViewById(R.id.tvTitle);
        divider = convertView.findViewById(R.id.divider);
        convertView.setTag(this);
    }
}
