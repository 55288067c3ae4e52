/*
 * Holds the views of one hot-item row, looked up once when HotObjAdapter.createHolder inflates
 * list_item_recommend_info. The fields are package-private so HotObjAdapter.bindHolder can set
 * them directly.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app.view.common.PressedColorChangeImageView;
import com.zenvolio.app3013.R;

class HotObjHolder extends RecyclerView.ViewHolder {
    PressedColorChangeImageView image;
    TextView titleText, contentText, likeNum, lookNum;
    CircleImageView avatar;
    final HotObjAdapter adapter;

    public HotObjHolder(HotObjAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // RecyclerView reuses this holder for later binds, so these lookups are not repeated.
        image = (PressedColorChangeImageView) view.findViewById(R.id.recommend_img);
        lookNum = (TextView) view.findViewById(R.id.look_num_tv);
        titleText = (TextView) view.findViewById(R.id.recomment_title_tv);
        contentText = (TextView) view.findViewById(R.id.recomment_content_tv);
        likeNum = (TextView) view.findViewById(R.id.like_num_tv);
        avatar = (CircleImageView) view.findViewById(R.id.avatar);


    }
}
