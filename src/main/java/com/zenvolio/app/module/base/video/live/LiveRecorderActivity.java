package com.zenvolio.app.module.base.video.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.module.base.video.CameraUtils;
import com.zenvolio.app.module.base.video.live.request.CreateRoomParam;
import com.zenvolio.app.module.base.video.live.upload.LiveUploadItem;
import com.zenvolio.app.module.base.video.live.upload.UploadCallback;
import com.zenvolio.app.module.base.video.live.upload.UploadListener;
import com.zenvolio.app.module.base.video.live.upload.UploadQueuedThread;
import com.zenvolio.app.module.base.video.live.upload.UploadService;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyLocationListener;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.LocationHelper;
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
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The live broadcast recorder. A room's files lie under VIDEO_DIR/live/: its cover image
 * "<roomNo>_cover.jpg" and the folder "<roomNo>/" of its TS segments "index<N>.ts", kept until the
 * upload of the room ends.
 * <p>
 * "开始直播" creates the room on the server (in "录播" mode no server is asked: the room is
 * published later from LiveUploadActivity), then the camera's frames and the microphone's AAC are
 * cut into 3-second parts (VideoQueueThread, AudioQueueThread), each pair is made a TS segment by
 * ffmpeg (PartUploadThread) and queued for upload by the UploadService; the first frame is the
 * cover. "结束直播" drains the parts; the recorder closes when the last segment is queued. A
 * broadcast lasts one hour at most.
 */
public class LiveRecorderActivity extends TopBarActivity implements Camera.PreviewCallback, UploadListener {

    /** Folder of all live rooms' local files. */
    static final String LIVE_DIR = AppPaths.VIDEO_DIR + "live/";
    static final int SAMPLE_RATE = 44100;

    public static String coverPath(String roomNo) {
        return LIVE_DIR + roomNo + "_cover.jpg";
    }

    /** The room's segment folder. */
    public static String recordFilePath(String roomNo) {
        return LIVE_DIR + roomNo + "/";
    }

    /** Path of the room's segment number index (from 1). */
    public static String tsPath(String roomNo, int index) {
        return recordFilePath(roomNo) + "index" + index + ".ts";
    }

    Ffmpeg ffmpegConverter;
    UploadService uploadService;
    final android.content.ServiceConnection uploadConnection = new LiveRecorderServiceConnection(this);
    final Handler handler = new RecorderHandler(this);
    TooltipManager tooltipManager;
    TextView recordTimeView;
    TextView totalIndexView;
    CheckBox locationCheckBox;
    View debugPanel;

    String roomNo;
    String coverPath;
    /** A smaller copy of the cover for share cards. */
    String shareCoverPath;
    String locationName;
    double longitude;
    double latitude;
    int outputWidth;
    int outputHeight;
    int previewRotation;
    /** Frames a second the recorder keeps. */
    int devicePerfLevel = 15;
    /** In "录播" mode the room is recorded without network and published later. */
    boolean offlineMode;

    volatile boolean recording;
    volatile boolean pausing;
    /** Set once the screen is gone: share callbacks then do nothing. */
    boolean stopped;
    boolean pendingShare;
    volatile boolean writeError;
    /** True until VideoQueueThread has queued its last part. */
    volatile boolean isPaused;
    /** True until AudioQueueThread has queued its last part. */
    volatile boolean isStopping;
    /** True while the microphone still delivers sound. */
    volatile boolean timerEnabled;
    volatile boolean uploadCompleted;
    boolean progressShown;
    /** Debug mode: the segment count is shown. */
    boolean wasInterrupted;

    /** Recorded milliseconds. */
    volatile int recordedDuration;
    /** The 3-second part the timer is in. */
    volatile int partIndex;
    int videoPartIndex;
    int audioPartIndex;
    /** Frames in the video part being written. */
    int frameCount;
    volatile int maxFrameCount;
    volatile int sentFrameCount;
    int audioBufferSize;
    /** Bytes of cover and segments made so far. */
    long lastFrameTimestamp;
    /** Bytes uploaded since the last speed display. */
    volatile long lastFrameTime;
    /** Milliseconds of segments made so far. */
    int retryCount;

    AudioRecord audioRecord;
    AacEncoder audioCapturer;
    final Lock frameLock = new ReentrantLock();
    final Condition frameCondition = frameLock.newCondition();
    final BlockingQueue<VideoFramePacket> frameQueue = new LinkedBlockingQueue<>();
    final BlockingQueue<AudioPacket> audioDataQueue = new LinkedBlockingQueue<>();
    final BlockingQueue<VideoFramePart> framePartQueue = new LinkedBlockingQueue<>();
    final BlockingQueue<AudioPart> audioPartQueue = new LinkedBlockingQueue<>();
    final List<RecordedPartInfo> segmentList = new ArrayList<>();
    PartUploadThread framePartUploader;

    private Camera camera;
    private HandlerThread frameThread;
    private Handler frameHandler;
    private OutputStream videoPartStream;
    private OutputStream audioPartStream;
    private ScheduledExecutorService timer;
    private EditText titleEdit;
    private CheckBox offlineCheckBox;
    private LocationHelper locationHelper;
    private boolean coverSaving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_recorder);
        setTitle("视频直播");
        setRightText("开始直播");
        getRightTextView().setContentDescription("点击开始直播");
        recordTimeView = (TextView) findViewById(R.id.tvRecordTime);
        totalIndexView = (TextView) findViewById(R.id.tvTotalIndex);
        debugPanel = findViewById(R.id.debugPanel);
        titleEdit = (EditText) findViewById(R.id.etTitle);
        locationCheckBox = (CheckBox) findViewById(R.id.cbLocation);
        offlineCheckBox = (CheckBox) findViewById(R.id.cbOffline);
        tooltipManager = new TooltipManager(this);
        offlineCheckBox.setOnCheckedChangeListener(new DebugModeToggleListener(this));
        handler.postDelayed(new DelayedPreviewRunnable(this), 500);

        frameThread = new HandlerThread("LiveRecorderFrames");
        frameThread.start();
        frameHandler = new FrameHandler(this, frameThread.getLooper());

        ffmpegConverter = Ffmpeg.getInstance(this);
        BaseUtils.executeAsyncTask(new FfmpegLoadTask(this));

        Intent intent = new Intent(this, UploadService.class);
        bindService(intent, uploadConnection, Context.BIND_AUTO_CREATE);
        startService(intent);

        locationHelper = new LocationHelper();
        locationHelper.startLocation(new EmptyLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null && !TextUtils.isEmpty(location.getCity())) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    locationName = location.getCity() + (location.getDistrict() != null ? location.getDistrict() : "");
                    locationCheckBox.setText(locationName);
                }
                locationHelper.stopLocation();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
        if (pausing) {
            pausing = false;
            frameLock.lock();
            frameCondition.signalAll();
            frameLock.unlock();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (recording) {
            pausing = true;
        }
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopped = true;
        handler.removeCallbacksAndMessages(null);
        tooltipManager.hide();
        locationHelper.stopLocation();
        frameThread.quit();
        if (audioRecord != null) {
            audioRecord.release();
        }
        if (uploadService != null) {
            uploadService.getUploadThread().setListener(null);
        }
    }

    @Override
    public void onBackPressed() {
        onCloseClick();
    }

    @Override
    public void onLeftClick() {
        onCloseClick();
    }

    /** Asks before ending a broadcast; otherwise closes the recorder. */
    void onCloseClick() {
        if (recording) {
            TextButtonsDialog dialog = new TextButtonsDialog().show(this);
            dialog.setTitle("确定结束直播？");
            dialog.addButton("取消", new DismissDialogClickListener(this, dialog));
            dialog.addButton("确定", new StopRecordingClickListener(this, dialog));
        } else if (!progressShown) {
            finish();
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        if (!progressShown) {
            toggleRecord(!recording);
        }
    }

    /** The room's title: the one typed, else "<nickname>的直播". */
    String getLiveTitle() {
        String title = titleEdit.getText().toString().trim();
        return title.length() > 0 ? title : currentRole().getNickname() + "的直播";
    }

    private UserRole currentRole() {
        return AppApplication.getCurrentUserRole(userId);
    }

    /**
     * Starts a broadcast by creating its room (in "录播" mode at once, with a room number of the
     * app's own), or ends the recording: the queued parts are still made and uploaded.
     */
    void toggleRecord(boolean start) {
        if (start) {
            offlineMode = offlineCheckBox.isChecked();
            if (!locationCheckBox.isChecked()) {
                locationName = null;
                latitude = 0;
                longitude = 0;
            }
            String newRoomNo = BaseUtils.generateRequestId(currentRole().getId());
            setRightViewsEnabled(false);
            if (offlineMode) {
                onRoomCreated(newRoomNo);
                return;
            }
            CreateRoomParam param = new CreateRoomParam();
            param.setIid(currentRole().getInterestId());
            param.setRid(currentRole().getId());
            param.setRoomNo(newRoomNo);
            param.setTitle(getLiveTitle());
            param.setLatitude(latitude);
            param.setLongitude(longitude);
            if (locationName != null) {
                param.setArea(locationName);
            }
            param.setVideoSize(outputWidth + "x" + outputHeight);
            sendRequest(new ApiRequest(param, new RecorderCreateRoomListener(this, this),
                    new CreateRoomErrorListener(this, this)), true);
            setRightViewsEnabled(true);
        } else {
            recording = false;
            if (audioRecord != null) {
                audioRecord.stop();
            }
            if (timer != null) {
                timer.shutdownNow();
                timer = null;
            }
            pausing = false;
            frameLock.lock();
            frameCondition.signalAll();
            frameLock.unlock();
            // an empty packet wakes the video queue so it sees the end
            frameQueue.offer(new VideoFramePacket(this, -1, new byte[0]));
            setRightText("");
            progressShown = true;
            findViewById(R.id.progressContainer).setVisibility(View.VISIBLE);
            handler.sendEmptyMessage(2);
        }
    }

    /** The room exists: recording begins. */
    void onRoomCreated(String roomNo) {
        this.roomNo = roomNo;
        if (recording) {
            return;
        }
        new File(recordFilePath(roomNo)).mkdirs();
        recordedDuration = 0;
        partIndex = 0;
        videoPartIndex = 0;
        audioPartIndex = 0;
        frameCount = 0;
        writeError = false;
        if (!openVideoPart() || !openAudioPart()) {
            showRecordError();
            return;
        }
        audioBufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 4096) * 2;
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, audioBufferSize);
        try {
            audioCapturer = new AacEncoder(SAMPLE_RATE, 1, 64000, new PcmDataListener() {
                @Override
                public void onAudioData(byte[] data, AacEncoder encoder) {
                    audioDataQueue.offer(new AudioPacket(LiveRecorderActivity.this, 0, data));
                }
            });
        } catch (IOException | RuntimeException e) {
            EventStats.trackEvent("LiveRecorderActivity", "no AAC encoder " + e);
            audioCapturer = null;
        }
        recording = true;
        timerEnabled = true;
        setRightText("结束直播");
        setRightViewsEnabled(true);
        findViewById(R.id.settingsPanel).setVisibility(View.GONE);
        new AudioRecordThread(this).start();
        new AudioQueueThread(this).start();
        new VideoQueueThread(this).start();
        timer = Executors.newSingleThreadScheduledExecutor();
        timer.scheduleAtFixedRate(new RecordTimerTask(this), 2, 2, TimeUnit.MILLISECONDS);
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            EventStats.trackEvent("LiveRecorderActivity", "open camera failed " + e);
        }
        if (camera == null) {
            BaseUtils.showToastShort(this, "无法打开摄像头");
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = CameraUtils.findClosestPreviewSize(640, 480, parameters);
        parameters.setPreviewSize(size.width, size.height);
        camera.setParameters(parameters);
        outputWidth = size.width;
        outputHeight = size.height;
        previewRotation = 90;
        camera.setDisplayOrientation(previewRotation);
        try {
            camera.setPreviewDisplay(((SurfaceView) findViewById(R.id.surfaceView)).getHolder());
        } catch (IOException e) {
            EventStats.trackEvent("LiveRecorderActivity", "setPreviewDisplay " + e);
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

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (recording && data != null) {
            Message message = frameHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putByteArray("data", data.clone());
            message.setData(bundle);
            frameHandler.sendMessage(message);
        }
    }

    /**
     * Keeps a camera frame (NV21) as I420 while recording, no more than devicePerfLevel a second;
     * the first one becomes the room's cover.
     */
    static void processPreviewFrame(final LiveRecorderActivity activity, final byte[] data, int rotation) {
        if (data == null || !activity.recording || activity.pausing || activity.sentFrameCount >= activity.maxFrameCount) {
            return;
        }
        int ySize = activity.outputWidth * activity.outputHeight;
        if (data.length < ySize * 3 / 2) {
            return;
        }
        activity.sentFrameCount++;
        byte[] i420 = new byte[ySize * 3 / 2];
        System.arraycopy(data, 0, i420, 0, ySize);
        int quarter = ySize / 4;
        for (int i = 0; i < quarter; i++) {
            i420[ySize + i] = data[ySize + 2 * i + 1];
            i420[ySize + quarter + i] = data[ySize + 2 * i];
        }
        activity.frameQueue.offer(new VideoFramePacket(activity, rotation, i420));
        if (activity.coverPath == null && !activity.coverSaving) {
            activity.coverSaving = true;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseUtils.executeAsyncTask(new SaveFrameTask(activity, data, 0));
                }
            });
        }
    }

    /** Saves an NV21 frame as the room's cover JPEG; null when it can't be written. */
    static String saveCoverFrame(LiveRecorderActivity activity, byte[] data, String roomNo, int index) {
        String path = coverPath(roomNo);
        YuvImage image = new YuvImage(data, ImageFormat.NV21, activity.outputWidth, activity.outputHeight, null);
        try (OutputStream out = new FileOutputStream(path)) {
            image.compressToJpeg(new Rect(0, 0, activity.outputWidth, activity.outputHeight), 80, out);
            return path;
        } catch (IOException | RuntimeException e) {
            EventStats.trackEvent("LiveRecorderActivity", "save cover " + e);
            return null;
        }
    }

    static Bitmap decodeCoverBitmap(LiveRecorderActivity activity, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Keeps the small cover for share cards beside the cover. */
    static String saveShareCover(LiveRecorderActivity activity, Bitmap bitmap) {
        String path = LIVE_DIR + activity.roomNo + "_share.jpg";
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return path;
        } catch (IOException e) {
            return null;
        }
    }

    /** Queues the cover for upload (file type 2). */
    static void uploadCover(LiveRecorderActivity activity, String roomNo, String path, long length) {
        activity.queueUpload(new LiveUploadItem(AppApplication.getLoginUserId(), activity.currentRole().getId(),
                activity.currentRole().getInterestId(), 2, -1, roomNo, path, 0, activity.retryCount, length,
                activity.lastFrameTimestamp, null));
    }

    /** Queues a TS segment for upload (file type 3) with the running totals of time and bytes. */
    void uploadTs(String roomNo, String tsPath, int duration, int totalDuration, int index, long length, long totalLength) {
        queueUpload(new LiveUploadItem(AppApplication.getLoginUserId(), currentRole().getId(),
                currentRole().getInterestId(), 3, index, roomNo, tsPath, duration, totalDuration, length,
                totalLength, null));
    }

    /** Offline rooms keep their uploads in the database for later; live ones upload now. */
    private void queueUpload(LiveUploadItem item) {
        if (offlineMode || uploadService == null) {
            UploadQueuedThread.addTaskNotToQueue(item);
        } else {
            item.setCallback(new SpeedCallback(this, uploadService.getUploadThread()));
            uploadService.getUploadThread().addTask(item);
        }
    }

    String partPath(int index) {
        return recordFilePath(roomNo) + "part" + index + ".yuv";
    }

    String audioPartPath(int index) {
        return recordFilePath(roomNo) + "audio" + index + ".aac";
    }

    /** Name under which the upload thread keeps the order-th video part. */
    String videoSegmentPath(int order) {
        return recordFilePath(roomNo) + "video" + order + ".yuv";
    }

    void rename(String from, String to) {
        new File(from).renameTo(new File(to));
    }

    private boolean openVideoPart() {
        try {
            videoPartStream = new FileOutputStream(partPath(videoPartIndex));
            return true;
        } catch (IOException e) {
            EventStats.trackEvent("LiveRecorderActivity", "open video part " + e);
            return false;
        }
    }

    private boolean openAudioPart() {
        try {
            audioPartStream = new FileOutputStream(audioPartPath(audioPartIndex));
            return true;
        } catch (IOException e) {
            EventStats.trackEvent("LiveRecorderActivity", "open audio part " + e);
            return false;
        }
    }

    void closeVideoPart() {
        try {
            if (videoPartStream != null) {
                videoPartStream.close();
            }
        } catch (IOException e) {
            writeError = true;
        }
        videoPartStream = null;
    }

    void closeAudioPart() {
        try {
            if (audioPartStream != null) {
                audioPartStream.close();
            }
        } catch (IOException e) {
            writeError = true;
        }
        audioPartStream = null;
    }

    /** Writes a frame to the current video part; a new 3-second part first queues the last one. */
    void onVideoFrameReceived(VideoFramePacket packet) {
        if (partIndex > videoPartIndex) {
            closeVideoPart();
            framePartQueue.offer(new VideoFramePart(this, videoPartIndex, partPath(videoPartIndex), 3000, frameCount));
            if (framePartUploader == null) {
                framePartUploader = new PartUploadThread(this);
                framePartUploader.start();
            }
            videoPartIndex = partIndex;
            frameCount = 0;
            if (!openVideoPart()) {
                writeError = true;
                return;
            }
        }
        try {
            videoPartStream.write(packet.getData());
            frameCount++;
        } catch (IOException e) {
            writeError = true;
        }
    }

    /** Writes AAC to the current audio part; a new 3-second part first queues the last one. */
    void onAudioDataReceived(AudioPacket packet) {
        if (partIndex > audioPartIndex) {
            closeAudioPart();
            audioPartQueue.offer(new AudioPart(this, audioPartIndex, audioPartPath(audioPartIndex)));
            audioPartIndex = partIndex;
            if (!openAudioPart()) {
                writeError = true;
                return;
            }
        }
        try {
            audioPartStream.write(packet.getData());
        } catch (IOException e) {
            writeError = true;
        }
    }

    /** Encodes a video part to H.264, then puts it with its sound into the TS segment. */
    void convertAndUploadPart(String aacPath, String yuvPath, double frameRate, int duration, String tsPath) {
        String h264Path = yuvPath.replace(".yuv", ".h264");
        String encode = FfmpegCommands.buildSimpleEncodeCommand(yuvPath, h264Path, null, outputWidth, outputHeight,
                false, 28, true);
        ffmpegConverter.execute(encode, new YuvToH264Task(this, encode, yuvPath));
        if (writeError) {
            return;
        }
        String mux = FfmpegCommands.buildMuxCommand(h264Path, aacPath, frameRate, tsPath);
        ffmpegConverter.execute(mux, new AacH264ToTsTask(this, mux, tsPath, duration, h264Path, aacPath));
    }

    void showUploadProgress(int speed) {
        ((TextView) findViewById(R.id.tvUploadSpeed)).setText("正在处理直播视频 " + speed + "KB/S");
    }

    void showRecordError() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setCancelable(false);
        dialog.setTitle("直播录制失败");
        dialog.addButton("确定", new RecorderExitClickListener(this, dialog));
    }

    /** All parts are made: a "录播" room waits in the upload list, a live one ends uploading. */
    void finishLive() {
        handler.removeMessages(2);
        if (offlineMode) {
            BaseUtils.showToastShort(this, "直播已保存，可在直播上传列表中发布");
        }
        finish();
    }

    @Override
    public void onUploaded(String roomNo) {
    }

    @Override
    public void onAllLiveUploadComplete() {
    }

    /** Counts the bytes sent, for the speed shown while the last segments upload. */
    static class SpeedCallback extends UploadCallback {
        final LiveRecorderActivity activity;
        private long lastSize;

        SpeedCallback(LiveRecorderActivity activity, UploadQueuedThread uploader) {
            super(uploader);
            this.activity = activity;
        }

        @Override
        public void onRoomProgress(long currentSize, long totalSize, int index) {
            if (currentSize > lastSize) {
                activity.lastFrameTime += currentSize - lastSize;
            }
            lastSize = currentSize >= totalSize ? 0 : currentSize;
        }
    }
}
