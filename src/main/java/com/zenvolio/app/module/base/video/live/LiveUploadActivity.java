package com.zenvolio.app.module.base.video.live;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.database.bean.LiveRoom;
import com.zenvolio.app.module.base.video.live.request.CreateRoomParam;
import com.zenvolio.app.module.base.video.live.upload.UploadListener;
import com.zenvolio.app.module.base.video.live.upload.UploadService;
import com.zenvolio.app.network.NetworkUtil;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The screen of live recordings waiting for upload or publication, opened from the live list's
 * upload header. A created room's segments upload through the UploadService, one room at a time
 * (the others wait); a "录播" room is first published (its room created on the server). A room can
 * be paused, started or deleted; once none is left the screen says so and closes.
 */
public class LiveUploadActivity extends TopBarActivity implements UploadListener {

    final ArrayList<UploadItem> rooms = new ArrayList<>();
    LiveUploadAdapter adapter;
    UploadService uploadService;
    final ServiceConnection serviceConnection = new LiveUploadServiceConnection(this);
    final Handler handler = new SpeedUpdateHandler(this);
    /** Megabytes of the uploading room still to send. */
    float speed;
    final DecimalFormat speedFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    /** Set once the rooms have been loaded on the first connection. */
    boolean pendingStart;
    /** The room pendingRoomNo starts once the service is connected. */
    boolean pendingUpload;
    String pendingRoomNo;
    View pendingView;
    /** Starts the first room without a tap; cleared once used. */
    boolean autoUpload;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_upload);
        setTitle("直播上传");
        listView = (ListView) findViewById(R.id.listView);
        adapter = new LiveUploadAdapter(this, rooms);
        listView.setAdapter(adapter);
        connectService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (uploadService != null && uploadService.getUploadThread() != null) {
            uploadService.getUploadThread().setListener(null);
            uploadService.getUploadThread().attachNewCallback();
        }
    }

    private void connectService() {
        Intent intent = new Intent(this, UploadService.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        startService(intent);
    }

    /** Shows the rooms when some are left to upload, else says all are uploaded. */
    void refreshRooms() {
        BaseUtils.executeAsyncTask(new UploadCheckTask(this));
    }

    void loadRooms() {
        BaseUtils.executeAsyncTask(new RoomLoadTask(this));
    }

    /** Queues the stored segments of pendingRoomNo on the upload thread. */
    void resumeUploadTasks(View view) {
        BaseUtils.executeAsyncTask(new UploadTaskLoadTask(this, view));
    }

    void startAutoUpload() {
        autoUpload = false;
    }

    /** Starts the room's upload, or lets it wait behind the room now uploading. */
    void startUploadTasks(View view, LiveRoom room) {
        String roomNo = room.getRoomNo();
        synchronized (UploadService.class) {
            if (UploadService.isUploading() && uploadService != null
                    && !roomNo.equals(uploadService.getUploadThread().getCurrentRoomNo())) {
                if (!uploadService.getUploadThread().getPendingRooms().contains(roomNo)) {
                    uploadService.getUploadThread().getPendingRooms().add(roomNo);
                }
                adapter.notifyDataSetChanged();
                if (view != null) {
                    view.setEnabled(true);
                }
                return;
            }
        }
        pendingRoomNo = roomNo;
        pendingView = view;
        if (uploadService != null && !UploadService.destroyed) {
            resumeUploadTasks(view);
        } else {
            pendingUpload = true;
            connectService();
        }
    }

    /** Off Wi-Fi, asks before a room's upload starts. */
    void requestPermission(final View view, String roomNo) {
        final UploadItem item = getItemByRoomNo(roomNo);
        if (item == null) {
            return;
        }
        if (NetworkUtil.isWifi()) {
            startUploadTasks(view, item.getRoom());
            return;
        }
        final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitle("当前不是WiFi网络，确定上传直播视频？");
        if (view != null) {
            dialog.getDialog().setOnCancelListener(new EnableOnCancelListener(this, view));
            dialog.addButton("取消", new EnableAndDismissClickListener(this, view, dialog));
        }
        dialog.addButton("上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startUploadTasks(view, item.getRoom());
            }
        });
    }

    @Override
    public void onClick(View v) {
        UploadItem item = null;
        int position = listView.getPositionForView(v);
        if (position != ListView.INVALID_POSITION && position < rooms.size()) {
            item = rooms.get(position);
        }
        if (item == null) {
            super.onClick(v);
            return;
        }
        LiveRoom room = item.getRoom();
        switch (v.getId()) {
            case R.id.uploadOrStopIv:
                if (uploadService == null) {
                    return;
                }
                if (UploadService.isUploading() && room.getRoomNo().equals(uploadService.getUploadThread().getCurrentRoomNo())) {
                    // pause: the queue is emptied, the rows stay in the database for later
                    uploadService.getUploadThread().cancelWaitingTasks();
                    UploadService.setUploading(false);
                    handler.removeCallbacksAndMessages(null);
                    adapter.notifyDataSetChanged();
                } else if (uploadService.getUploadThread().getPendingRooms().contains(room.getRoomNo())) {
                    uploadService.getUploadThread().getPendingRooms().remove(room.getRoomNo());
                    adapter.notifyDataSetChanged();
                } else {
                    v.setEnabled(false);
                    requestPermission(v, room.getRoomNo());
                }
                break;
            case R.id.deleteIv:
            case R.id.deleteTv: {
                v.setEnabled(false);
                TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                dialog.setTitle("确定删除此直播视频？");
                dialog.getDialog().setOnCancelListener(new EnableOnCancelListener(this, v));
                dialog.addButton("取消", new EnableAndDismissClickListener(this, v, dialog));
                dialog.addButton("删除", new RemoveRoomClickListener(this, dialog, room.getRoomNo(), v));
                break;
            }
            case R.id.publishTv:
                v.setEnabled(false);
                publishRoom(room, v);
                break;
            default:
                super.onClick(v);
        }
    }

    /** Creates the room of a "录播" recording on the server, with what the recorder kept. */
    private void publishRoom(LiveRoom room, View view) {
        CreateRoomParam param = new CreateRoomParam();
        param.setIid(room.getIid());
        param.setRid(room.getRid());
        param.setRoomNo(room.getRoomNo());
        param.setTitle(room.getTitle());
        param.setLatitude(room.getLatitude());
        param.setLongitude(room.getLongitude());
        if (room.getLocation() != null) {
            param.setArea(room.getLocation());
        }
        param.setVideoSize(room.getVideoSize());
        sendRequest(new ApiRequest(param, new CreateRoomListener(this, this, room, room.getRoomNo(), view),
                new UploadErrorListener(this, this, view)), true);
    }

    UploadItem getItemByRoomNo(String roomNo) {
        for (UploadItem item : rooms) {
            if (item.getRoom().getRoomNo().equals(roomNo)) {
                return item;
            }
        }
        return null;
    }

    ProgressBar findProgressBar(String roomNo) {
        return (ProgressBar) listView.findViewWithTag("progressBar" + roomNo);
    }

    TextView findFileLengthTextView(String roomNo) {
        return (TextView) listView.findViewWithTag("fileLengthTv" + roomNo);
    }

    /** Shows the upload speed in the row of the room now uploading. */
    void updateUploadSpeedText(int speed) {
        if (uploadService == null) {
            return;
        }
        TextView view = (TextView) listView.findViewWithTag("uploadSpeedTv" + uploadService.getUploadThread().getCurrentRoomNo());
        if (view != null) {
            view.setText(speed + "KB/S");
        }
    }

    /** Drops the room, its database rows and its files. */
    void cleanupRoom(String roomNo) {
        BaseUtils.executeAsyncTask(new RoomCleanupTask(this, roomNo));
    }

    void showAllUploadedDialog() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setCancelable(false);
        dialog.setTitle("直播视频已全部上传");
        dialog.addButton("确定", new UploadExitClickListener(this, dialog));
    }

    @Override
    public void onUploaded(String roomNo) {
        runOnUiThread(new RoomRemoveRunnable(this, roomNo));
    }

    @Override
    public void onAllLiveUploadComplete() {
    }
}
