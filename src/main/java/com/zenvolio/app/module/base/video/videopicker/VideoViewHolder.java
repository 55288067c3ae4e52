/*
 * Caches the thumbnail and duration views of one grid cell. Only a type 0 video cell fills them;
 * for any other type both stay null, and the adapter reads them only for type 0.
 */
package com.zenvolio.app.module.base.video.videopicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class VideoViewHolder {
    ImageView thumbnail;
    TextView durationView;
    final VideoAdapter adapter;

    public VideoViewHolder(VideoAdapter videoAdapter, int viewType, View convertView) {
        this.adapter = videoAdapter;
        switch (viewType) {
            case 0:
                this.thumbnail = (ImageView) convertView.findViewById(R.id.imageView);
                this.durationView = (TextView) convertView.findViewById(R.id.textView);
                return;
            default:
                return;
        }
    }
}
