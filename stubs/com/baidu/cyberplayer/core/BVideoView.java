package com.baidu.cyberplayer.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for BVideoView of the Baidu cyberplayer SDK (com.baidu.cyberplayer), which no package
 * registry serves; a video player is not rebuilt here. A View that draws nothing and takes the
 * player calls: start() plays the path set as a clip of no length, so its listeners hear, on the
 * main thread, onPrepared and then onCompletion; stopPlayback() of a clip not yet completed also
 * ends it with onCompletion.
 */
public class BVideoView extends View {

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        boolean onError(int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(int what, int extra);
    }

    public interface OnPlayingBufferCacheListener {
        void onPlayingBufferCache(int percent);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private String videoPath;
    /** Started and not yet completed. */
    private boolean active;
    private boolean playing;
    /** Position of the last seek, in ms. */
    private int position;

    public BVideoView(Context context) {
        this(context, null, 0);
    }

    public BVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(true);
    }

    public BVideoView(Context context, String ak) {
        this(context, null, 0);
    }

    public BVideoView(Context context, AttributeSet attrs, String ak) {
        this(context, attrs, 0);
    }

    public BVideoView(Context context, AttributeSet attrs, int defStyleAttr, String ak) {
        this(context, attrs, defStyleAttr);
    }

    /** Sets the player's access key and secret key; none is needed here. */
    public static void setAKSK(String ak, String sk) {
    }

    public void setDecodeMode(int mode) {
    }

    public void setRetainLastFrame(boolean retain) {
    }

    public void showCacheInfo(boolean show) {
    }

    public void setVideoScalingMode(int mode) {
    }

    /** Size of the decoded frames, in px: none, as nothing is decoded. */
    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnPlayingBufferCacheListener(OnPlayingBufferCacheListener listener) {
    }

    public void setVideoPath(String path) {
        videoPath = path;
    }

    public void start() {
        if (videoPath == null || active) {
            return;
        }
        active = true;
        playing = true;
        handler.post(() -> {
            if (active) {
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                complete();
            }
        });
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = active;
    }

    public void stopPlayback() {
        if (active) {
            handler.post(this::complete);
        }
    }

    private void complete() {
        if (active) {
            active = false;
            playing = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        }
    }

    public void seekTo(int msec) {
        position = msec;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Length of the clip, in ms: none. */
    public int getDuration() {
        return 0;
    }

    public int getCurrentPosition() {
        return position;
    }
}
