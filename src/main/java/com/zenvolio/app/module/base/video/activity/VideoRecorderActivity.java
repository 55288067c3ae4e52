package com.zenvolio.app.module.base.video.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.module.base.video.CameraUtils;
import com.zenvolio.app.module.base.video.VideoRecordProgressBar;
import com.zenvolio.app.module.base.video.live.FfmpegCommands;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.view.dialog.RotateProgressDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;
import com.zenvolio.ffmpeg.Ffmpeg;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Records a short video with the camera and the microphone. Camera frames go, as I420, into raw
 * segment files (FrameWriterThread), each closed segment is encoded to H.264 (FrameEncodingThread),
 * and when recording ends the segments are joined and mixed with the sound into
 * VIDEO_DIR/MMddHHmmss.mp4, which VideoPreviewActivity shows; its "选择" returns the path as
 * extra_video_path. With extra_capture_long_duration the cap is one hour, else one minute.
 */
public class VideoRecorderActivity extends BaseActivity implements Camera.PreviewCallback, View.OnClickListener {

    /** Work files of the recording in progress. */
    static final String RECORD_DIR = AppPaths.VIDEO_DIR + "record/";
    /** The joined H.264 segments, before the sound is mixed in. */
    static final String CONCAT_FILE_PATH = RECORD_DIR + "concat.mp4";
    /** The microphone's sound as 16-bit mono PCM at SAMPLE_RATE. */
    static final String AUDIO_FILE_PATH = RECORD_DIR + "audio.pcm";
    static final int SAMPLE_RATE = 44100;
    /** Milliseconds between two recorded frames: 40 gives 25 frames a second. */
    static final float FRAME_INTERVAL = 40f;

    Ffmpeg ffmpegManager;
    View recordButton;
    VideoRecordProgressBar progressBar;
    TextView recordTimeView;
    RotateProgressDialog loadingPopup;
    PowerManager.WakeLock wakeLock;

    volatile boolean recording;
    /** Set by the stop dialog: the recording is thrown away. */
    volatile boolean cancelled;
    /** True while FrameWriterThread still writes frames. */
    volatile boolean hasRecorded;
    volatile boolean recordError;
    /** Set by the timer: the next frame starts a new segment. */
    volatile boolean splitPending;
    /** Recording was stopped because the screen was left; the preview opens on return. */
    boolean stoppedByUser;
    boolean returnFromPreview;

    /** Recorded milliseconds. */
    volatile long recordedSeconds;
    /** Frames due by recordedSeconds; frames beyond it are dropped. */
    volatile int expectedFrameCount;
    int frameCount;
    volatile int progress;
    /** Number of the segment being written, from 1. */
    int segmentIndex;

    final BlockingQueue<byte[]> frameQueue = new LinkedBlockingQueue<>();
    /** Closed raw segments waiting for encoding. */
    final BlockingQueue<String> pendingSegments = new LinkedBlockingQueue<>();
    /** The H.264 segments, in order. */
    final List<String> segmentPaths = new ArrayList<>();
    String videoPath;
    Thread encodeThread;

    private boolean longDuration;
    Camera camera;
    private int frameWidth;
    private int frameHeight;
    private OutputStream segmentStream;
    private ScheduledExecutorService timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recorder);
        longDuration = getIntent().getBooleanExtra("extra_capture_long_duration", false);
        progressBar = (VideoRecordProgressBar) findViewById(R.id.progressBar);
        progressBar.setMax(1200);
        recordTimeView = (TextView) findViewById(R.id.tvRecordTime);
        recordTimeView.setText(longDuration ? "00:00:00" : "00:00");
        recordButton = findViewById(R.id.btnRecord);
        recordButton.setOnClickListener(this);
        recordButton.setEnabled(false);
        findViewById(R.id.ivClose).setOnClickListener(this);
        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "VideoRecorderActivity");
        ffmpegManager = Ffmpeg.getInstance(this);
        BaseUtils.executeAsyncTask(new FfmpegLoadTask(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (returnFromPreview) {
            returnFromPreview = false;
            openPreviewPage();
        }
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (recording) {
            stoppedByUser = true;
            stopRecording(false);
        }
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void onBackPressed() {
        if (recording) {
            TextButtonsDialog dialog = new TextButtonsDialog().show(this);
            dialog.setTitle("放弃此次拍摄？");
            dialog.addButton("取消", new RecorderDismissClickListener(this, dialog));
            dialog.addButton("确定", new RecorderStopClickListener(this, dialog));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRecord:
                if (recording) {
                    stopRecording(false);
                } else {
                    startRecording();
                }
                break;
            case R.id.ivClose:
                onBackPressed();
                break;
        }
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            EventStats.trackEvent("VideoRecorderActivity", "open camera failed " + e);
        }
        if (camera == null) {
            BaseUtils.showToastShort(this, "无法打开摄像头");
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = CameraUtils.findClosestPreviewSize(640, 480, parameters);
        parameters.setPreviewSize(size.width, size.height);
        camera.setParameters(parameters);
        frameWidth = size.width;
        frameHeight = size.height;
        try {
            camera.setPreviewDisplay(((SurfaceView) findViewById(R.id.surfaceView)).getHolder());
        } catch (IOException e) {
            EventStats.trackEvent("VideoRecorderActivity", "setPreviewDisplay " + e);
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Keeps the camera's NV21 frames while recording, no more than the frame rate allows. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (recording && frameCount < expectedFrameCount && data != null) {
            frameCount++;
            frameQueue.offer(data.clone());
        }
    }

    private void startRecording() {
        File dir = new File(RECORD_DIR);
        dir.mkdirs();
        File[] old = dir.listFiles();
        if (old != null) {
            for (File f : old) {
                f.delete();
            }
        }
        cancelled = false;
        recordError = false;
        stoppedByUser = false;
        recordedSeconds = 0;
        expectedFrameCount = 0;
        frameCount = 0;
        progress = 0;
        segmentIndex = 1;
        segmentPaths.clear();
        pendingSegments.clear();
        frameQueue.clear();
        encodeThread = null;
        if (!openSegmentStream()) {
            showRecordError();
            return;
        }
        recording = true;
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        ((TextView) recordButton).setText("停止");
        new FrameWriterThread(this).start();
        new Thread(new AudioWriter(this)).start();
        timer = Executors.newSingleThreadScheduledExecutor();
        Runnable tick = longDuration ? new RecordingTickRunnable(this, FRAME_INTERVAL)
                : new MaxProgressTickRunnable(this, FRAME_INTERVAL);
        timer.scheduleAtFixedRate(tick, 5, 5, TimeUnit.MILLISECONDS);
    }

    /**
     * Ends the recording. With discard (the stop dialog) nothing more is shown; otherwise a
     * progress dialog stays until the video is made.
     */
    void stopRecording(boolean discard) {
        recording = false;
        if (timer != null) {
            timer.shutdownNow();
            timer = null;
        }
        // an empty array wakes the writer so that it sees the end
        frameQueue.offer(new byte[0]);
        ((TextView) recordButton).setText("拍摄");
        recordButton.setEnabled(false);
        if (!discard && !stoppedByUser) {
            loadingPopup = new RotateProgressDialog(this);
            loadingPopup.show();
        }
    }

    /** Stops the timer, the camera and the microphone, and lets the screen sleep. */
    void releaseResources() {
        recording = false;
        if (timer != null) {
            timer.shutdownNow();
            timer = null;
        }
        releaseCamera();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    void showLibraryLoadError() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setCancelable(false);
        dialog.setTitle("视频组件加载失败");
        dialog.addButton("确定", new RecorderCloseClickListener(this, dialog));
    }

    void showRecordError() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setCancelable(false);
        dialog.setTitle("视频录制失败");
        dialog.addButton("确定", new RecorderExitClickListener(this, dialog));
    }

    void openPreviewPage() {
        Intent intent = new Intent(this, VideoPreviewActivity.class);
        intent.putExtra("video_path", videoPath);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1) {
            return;
        }
        if (resultCode == RESULT_OK) {
            Intent result = new Intent();
            result.putExtra("extra_video_path", videoPath);
            setResult(RESULT_OK, result);
            finish();
        } else {
            // "重新拍摄": the video is dropped and a new one can be recorded
            new File(videoPath).delete();
            recordTimeView.setText(longDuration ? "00:00:00" : "00:00");
            progressBar.setProgress(0);
            recordButton.setEnabled(true);
        }
    }

    String getPreviewFramePath(int index) {
        return RECORD_DIR + index + ".yuv";
    }

    String getH264Path(int index) {
        return RECORD_DIR + index + ".h264";
    }

    private boolean openSegmentStream() {
        try {
            segmentStream = new FileOutputStream(getPreviewFramePath(segmentIndex));
            return true;
        } catch (IOException e) {
            EventStats.trackEvent("VideoRecorderActivity", "open segment " + e);
            return false;
        }
    }

    void closeSegmentStream() {
        if (segmentStream != null) {
            try {
                segmentStream.close();
            } catch (IOException e) {
                EventStats.trackEvent("VideoRecorderActivity", "close segment " + e);
            }
            segmentStream = null;
        }
    }

    /**
     * Writes one NV21 frame as I420 to the current segment; a pending split first closes the
     * segment, queues it for encoding and opens the next (the first split starts the encoder).
     */
    void writeFrameToFile(byte[] data) {
        if (splitPending) {
            splitPending = false;
            closeSegmentStream();
            String path = getPreviewFramePath(segmentIndex);
            if (new File(path).length() > 0) {
                pendingSegments.offer(path);
            }
            segmentIndex++;
            if (encodeThread == null) {
                encodeThread = new FrameEncodingThread(this);
                encodeThread.start();
            }
            if (!openSegmentStream()) {
                recordError = true;
                return;
            }
        }
        int ySize = frameWidth * frameHeight;
        if (data.length < ySize * 3 / 2) {
            return;
        }
        byte[] i420 = new byte[ySize * 3 / 2];
        System.arraycopy(data, 0, i420, 0, ySize);
        int quarter = ySize / 4;
        for (int i = 0; i < quarter; i++) {
            // NV21 interleaves V and U after the Y plane; I420 keeps U then V planes
            i420[ySize + i] = data[ySize + 2 * i + 1];
            i420[ySize + quarter + i] = data[ySize + 2 * i];
        }
        try {
            segmentStream.write(i420);
        } catch (IOException e) {
            EventStats.trackEvent("VideoRecorderActivity", "write frame " + e);
            recordError = true;
        }
    }

    /** Encodes one raw segment to H.264; the raw file is deleted when ffmpeg ends. */
    void cropAndConvertSegment(String yuvPath, String h264Path) {
        String cmd = FfmpegCommands.buildSimpleEncodeCommand(yuvPath, h264Path, null, frameWidth, frameHeight,
                false, 23, false);
        ffmpegManager.execute(cmd, new YuvToH264Task(this, cmd, yuvPath));
    }

    /** Joins the H.264 segments, read at frameRate frames a second, into one MP4. */
    void concatSegmentList(String[] paths, double frameRate, String outputPath) {
        StringBuilder input = new StringBuilder();
        for (String path : paths) {
            input.append(input.length() == 0 ? "" : "|").append(path);
        }
        String cmd = "-r " + frameRate + " -i concat:" + input + " -vcodec copy -y " + outputPath;
        ffmpegManager.execute(cmd, new ConcatH264ToMp4Task(this, cmd));
    }

    /** Puts the recorded sound, encoded as AAC, beside the video; both inputs go afterwards. */
    void mixAudioSegment(String audioPath, String videoPath, String outputPath) {
        String cmd = "-i " + videoPath + " -f s16le -ar " + SAMPLE_RATE + " -ac 1 -i " + audioPath
                + " -vcodec copy -acodec aac -shortest -y " + outputPath;
        ffmpegManager.execute(cmd, new AacMp4ToMp4Task(this, cmd, audioPath, videoPath));
    }

    /** Removes the H.264 segments once joined. */
    void deleteSegments() {
        for (String path : segmentPaths) {
            new File(path).delete();
        }
    }

    /** Writes the microphone's sound to AUDIO_FILE_PATH while recording. */
    static class AudioWriter implements Runnable {
        final VideoRecorderActivity activity;

        AudioWriter(VideoRecorderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 4096));
            byte[] buffer = new byte[Math.max(size, 4096) / 2];
            try (OutputStream out = new FileOutputStream(AUDIO_FILE_PATH)) {
                record.startRecording();
                while (activity.recording) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            } catch (IOException | IllegalStateException e) {
                EventStats.trackEvent("VideoRecorderActivity", "audio " + e);
            } finally {
                record.release();
            }
        }
    }
}
