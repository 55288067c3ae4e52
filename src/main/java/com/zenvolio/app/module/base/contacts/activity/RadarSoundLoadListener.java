/*
 * Starts the radar loop sound once a sample finishes loading: left volume 1, right volume 0.3,
 * priority 1, loop -1 so it repeats until stopped, and normal rate.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.media.SoundPool;

class RadarSoundLoadListener implements android.media.SoundPool.OnLoadCompleteListener {
    final RadarActivity activity;

    RadarSoundLoadListener(RadarActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        soundPool.play(activity.radarSoundId, 1f, 0.3f, 1, -1, 1f);

    }
}
