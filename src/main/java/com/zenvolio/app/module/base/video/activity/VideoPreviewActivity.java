/*
 * Preview screen for a video file. It hosts VideoPreviewPlayerFragment for the video_path extra.
 * When the choose button is tapped, it returns RESULT_OK with the intent it was started with, so
 * the caller gets the path back.
 */
package com.zenvolio.app.module.base.video.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.module.base.video.detail.VideoPreviewPlayerFragment;
import com.zenvolio.app3013.R;

public class VideoPreviewActivity extends TopBarActivity {
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.chooseBtn:
        // Returning getIntent() gives the caller its own extras back, including video_path.
        setResult(RESULT_OK, getIntent());
        finish();
        break;
      default:
        super.onClick(v);
        break;
    }
  }

  @SuppressWarnings("ConstantConditions") @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The Window status-bar colour call exists from API 21, hence the version check; the
    // unqualified setStatusBarColor below is a separate inherited helper.
    if (Build.VERSION.SDK_INT >= 21) {
      getWindow().setStatusBarColor(getResources().getColor(R.color.navigation_bg_dark));
    }
    setStatusBarColor(getResources().getColor(R.color.navigation_bg_dark));
    setContentView(R.layout.activity_video_preview);
    setTitle("拍摄");
    setLeftText("重新拍摄");
    setTopBarBackgroundColor(getResources().getColor(R.color.navigation_bg_dark));
    findViewById(R.id.chooseBtn).setOnClickListener(this);
    // The fragment is added only on first creation; after recreation the fragment manager restores
    // it, and adding again would stack a second copy.
    if (savedInstanceState == null) {
      VideoPreviewPlayerFragment fragment = VideoPreviewPlayerFragment.newInstance(getIntent().getStringExtra("video_path"), null, false, false);
      getSupportFragmentManager().beginTransaction().add(R.id.videoContainer, fragment).commit();
    }
  }
}
