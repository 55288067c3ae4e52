/*
 * Caches the views of one draft row and attaches its click and long-click listeners once, when
 * NoteDraftAdapter creates the holder. Later binding only fills the cached views.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class DraftViewHolder extends RecyclerView.ViewHolder {
    final NoteDraftAdapter adapter;
    ImageView coverImage;
    TextView titleView;
    TextView daysView;
    TextView timeView;
    View noImageView;

    public DraftViewHolder(NoteDraftAdapter adapter, View itemView){
        super(itemView);
        this.adapter = adapter;
        coverImage = (ImageView) itemView.findViewById(R.id.imageView);
        titleView = (TextView) itemView.findViewById(R.id.titleTv);
        daysView = (TextView) itemView.findViewById(R.id.daysTv);
        timeView = (TextView) itemView.findViewById(R.id.timeTv);
        noImageView = itemView.findViewById(R.id.noImagePanel);
        // The listeners hold this holder rather than a position and look up getAdapterPosition
        // when they fire, so they stay correct after the holder is rebound to another draft.
        this.itemView.setOnClickListener(new DraftClickListener(this, adapter));
        this.itemView.setOnLongClickListener(new DraftLongClickListener(this, adapter));
    }
}
