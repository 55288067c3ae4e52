package com.baidu.cyberplayer.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for BVideoView of the Baidu cyberplayer SDK (com.baidu.cyberplayer), which no package
 * registry serves; a video player is not rebuilt here. A View that draws nothing and takes the
 * player calls. start() reads the path set as an HLS playlist (an http URL or a file): the lengths
 * of its segments make the clip's length, in seconds as the SDK counts. A finished playlist plays
 * its length, time passing while not paused, then completes; a live one (no #EXT-X-ENDLIST) is read
 * again every two seconds and plays until the stream ends. A path that is no playlist, or can't be
 * read, is a clip of no length. Listeners hear, on the main thread, onPrepared and then
 * onCompletion; stopPlayback() of a clip not yet completed also ends it with onCompletion.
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
    private volatile boolean active;
    private volatile boolean playing;
    /** Where the clip is, in seconds, and in ms played. */
    private volatile int position;
    private volatile long playedMillis;
    /** Length of the clip, in seconds. */
    private volatile int duration;
    /** Clips started so far: a player thread plays only the latest. */
    private volatile int clips;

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

    /** Sets the clip to play next, from its start. */
    public void setVideoPath(String path) {
        videoPath = path;
        position = 0;
        playedMillis = 0;
        duration = 0;
    }

    public void start() {
        if (videoPath == null || active) {
            return;
        }
        active = true;
        playing = true;
        final String path = videoPath;
        final int clip = ++clips;
        Thread player = new Thread(() -> play(path, clip), "BVideoView");
        player.setDaemon(true);
        player.start();
    }

    /** Plays the playlist at path on the player's thread until it completes or another starts. */
    private void play(String path, int clip) {
        Boolean ended = readPlaylist(path);
        handler.post(() -> {
            if (active && onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        });
        long lastRead = System.currentTimeMillis();
        while (active && clip == clips && ended != null && !(ended && position >= duration)) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
            if (playing) {
                playedMillis += 200;
                position = (int) (playedMillis / 1000);
            }
            if (!ended && System.currentTimeMillis() - lastRead >= 2000) {
                // a live stream ends with its list
                ended = readPlaylist(path) == Boolean.TRUE ? true : ended;
                position = ended ? duration : position;
                lastRead = System.currentTimeMillis();
            }
        }
        if (clip == clips) {
            handler.post(this::complete);
        }
    }

    /**
     * Reads the playlist: sets duration to its segments' total seconds and returns whether it has
     * ended; null (and no length) when the path is no playlist or can't be read.
     */
    private Boolean readPlaylist(String path) {
        if (!path.contains(".m3u8")) {
            return null;
        }
        try (InputStream in = path.startsWith("http") ? new URL(path).openStream() : new FileInputStream(path)) {
            double seconds = 0;
            boolean ended = false;
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                if (line.startsWith("#EXTINF:")) {
                    seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
                }
                ended |= line.trim().equals("#EXT-X-ENDLIST");
            }
            duration = (int) Math.round(seconds);
            return ended;
        } catch (IOException | RuntimeException e) {
            return null;
        }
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

    /** Goes to the given second of the clip. */
    public void seekTo(int second) {
        position = second;
        playedMillis = second * 1000L;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Length of the clip, in seconds. */
    public int getDuration() {
        return duration;
    }

    public int getCurrentPosition() {
        return position;
    }
}
