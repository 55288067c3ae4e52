/*
 * Caches the widgets of one upload list row so LiveUploadAdapter can bind data without repeated
 * lookups. It is created once per inflated view and stored in that view's tag.
 */
package com.zenvolio.app.module.base.video.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app3013.R;

class ViewHolder {

    final LiveUploadAdapter adapter;

    TextView titleText;
    ImageView videoImage;
    ImageView uploadButton;

    ProgressBar progressBar;
    TextView speedText;
    TextView fileLengthText;
    View progressPanel;

    ImageView deleteIcon;
    View bottomPanel;
    TextView deleteText;
    TextView publishText;

    TextView timeText;
    TextView locationText;
    TextView nameText;
    CircleImageView avatarView;
    TextView statusText;

    ImageView liveIcon;
    TextView videoLengthText;

    public ViewHolder(LiveUploadAdapter adapter, View view) {
        this.adapter = adapter;

        // Each widget is looked up once. progressBar and locationText are used at the end of this
        // constructor, so those ids must exist in the row layout, or construction throws a
        // NullPointerException.
        titleText  = (TextView) view.findViewById(R.id.title);
        videoImage = (ImageView) view.findViewById(R.id.video_image);
        uploadButton = (ImageView) view.findViewById(R.id.uploadOrStopIv);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        speedText = (TextView) view.findViewById(R.id.speedTv);
        fileLengthText = (TextView) view.findViewById(R.id.fileLengthTv);
        progressPanel = view.findViewById(R.id.progressPanel);

        deleteIcon = (ImageView) view.findViewById(R.id.deleteIv);
        bottomPanel = view.findViewById(R.id.bottomPanel);
        deleteText = (TextView) view.findViewById(R.id.deleteTv);
        publishText = (TextView) view.findViewById(R.id.publishTv);

        timeText = (TextView) view.findViewById(R.id.tvTime);
        locationText = (TextView) view.findViewById(R.id.tvLocation);
        nameText = (TextView) view.findViewById(R.id.tvName);
        avatarView = (CircleImageView) view.findViewById(R.id.ivAvatar);
        statusText = (TextView) view.findViewById(R.id.tv_status);

        liveIcon = (ImageView) view.findViewById(R.id.iv_live);
        videoLengthText = (TextView) view.findViewById(R.id.tv_video_length);

        // A maximum of 1000 puts the bar in per mille, matching the progress
        // UploadProgressListener computes.
        progressBar.setMax(1000);

        // Forced visible on every row, whatever the layout's default.
        locationText.setVisibility(View.VISIBLE);
    }
}
