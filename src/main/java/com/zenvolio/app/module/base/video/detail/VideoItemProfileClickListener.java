/*
 * Opens the personal profile screen for the author of one video row, passing the video's rid as
 * "extra_role_id" and starting the activity through the adapter's owning fragment.
 */
package com.zenvolio.app.module.base.video.detail;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.module.base.video.bean.Video;

class VideoItemProfileClickListener implements View.OnClickListener {

    final VideoListAdapter adapter;
    final Video video;

    VideoItemProfileClickListener(VideoListAdapter adapter, Video video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.owner.getActivity(), PersonalProfileActivity.class);
        intent.putExtra("extra_role_id", video.getRid());
        adapter.owner.startActivity(intent);
    }
}
