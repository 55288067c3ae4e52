/*
 * Full-screen host that hides the top bar and places a VideoPlayerFragment into video_play_fl. The
 * fragment is built from the launching intent's path, thumbUrl, video_length (default 0) and
 * is_hidden_share (default false) extras, with the remaining flags passed as constants.
 */
package com.zenvolio.app.module.base.video.activity;

import android.os.Bundle;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.module.base.video.detail.VideoPlayerFragment;
import com.zenvolio.app3013.R;

public class HttpVideoPlayActivity extends TopBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_other);

        setTopBarVisible(false);

        VideoPlayerFragment f = VideoPlayerFragment.newInstance(
                getIntent().getStringExtra("path"),
                getIntent().getStringExtra("thumbUrl"),
                true, false, null, true, true,
                getIntent().getLongExtra("video_length", 0),
                getIntent().getBooleanExtra("is_hidden_share", false));
        // Using replace under the tag video_play swaps out any fragment already in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.video_play_fl, f, "video_play")
                .commit();
    }
}
