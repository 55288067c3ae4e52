/*
 * Titled activity that commits a LiveVideoListFragment into the content container in onCreate. It
 * then calls that fragment's onCustomInit with null from onPostCreate, so initialisation runs
 * after creation finishes rather than inside the commit.
 */
package com.zenvolio.app.module.base.video.activity;

import android.os.Bundle;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.module.base.video.detail.LiveVideoListFragment;
import com.zenvolio.app3013.R;

public class LiveListActivity extends TopBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppBarTitle("视频直播");
        videoListFragment = new LiveVideoListFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, videoListFragment).commit();
    }

    /**
     * Keeps a reference so that onPostCreate reaches the same fragment instance that onCreate
     * committed.
     */
    private LiveVideoListFragment videoListFragment;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onCustomInit is called with null once the fragment's views exist (the activity has
        // started).
        videoListFragment.onCustomInit(null);
    }
}
