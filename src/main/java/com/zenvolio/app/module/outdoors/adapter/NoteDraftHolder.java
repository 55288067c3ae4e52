package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

/**
 * View references for one draft row, found once and then reused through the row's tag by
 * ServerNoteDraftAdapter.getHolder.
 */
class NoteDraftHolder {
    final ServerNoteDraftAdapter adapter;
    ImageView image;
    TextView title, status, days, time;
    View noImagePanel;

    public NoteDraftHolder(ServerNoteDraftAdapter adapter, View view) {
        this.adapter = adapter;
        image = (ImageView) view.findViewById(R.id.imageView);
        title = (TextView) view.findViewById(R.id.titleTv);
        days = (TextView) view.findViewById(R.id.daysTv);
        time = (TextView) view.findViewById(R.id.timeTv);
        status = (TextView) view.findViewById(R.id.statusTv);
        noImagePanel = view.findViewById(R.id.noImagePanel);
    }

}
