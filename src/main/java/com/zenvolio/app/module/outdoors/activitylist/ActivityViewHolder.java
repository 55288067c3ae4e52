/*
 * Holds the views of one inflated list_item_entry_left row, so ActivityListAdapter can fill a
 * recycled row without repeating the id lookups.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app3013.R;

public class ActivityViewHolder {
    public ImageView posterView, runIcon;
    public TextView titleView, typeView, timeView, hintView, runText;
    public LinearLayout runLayout;

    /**
     * Each view is found once by id, and the holder is then stored as the row's tag. Ids missing
     * from the layout would leave the field null.
     */
    public ActivityViewHolder(View view) {
        this.timeView = (TextView) view.findViewById(R.id.time);
        this.runIcon = (ImageView) view.findViewById(R.id.iv_is_run);
        this.posterView = (ImageView) view.findViewById(R.id.imageview);
        this.runText = (TextView) view.findViewById(R.id.tv_is_run);
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.typeView = (TextView) view.findViewById(R.id.type);
        this.hintView = (TextView) view.findViewById(R.id.hint);
        this.runLayout = (LinearLayout) view.findViewById(R.id.ll_is_run);
    }

}
