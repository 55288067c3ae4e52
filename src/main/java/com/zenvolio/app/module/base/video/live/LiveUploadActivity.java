package com.zenvolio.app.module.base.video.live;

import com.zenvolio.app.activity.TopBarActivity;

/**
 * The screen of live recordings waiting for upload or publication, opened from the live list's
 * upload header.
 */
public class LiveUploadActivity extends TopBarActivity {
}
