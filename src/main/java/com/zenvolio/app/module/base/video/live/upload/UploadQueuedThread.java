/*
 * Runs one background loop that uploads queued live-recording files to OSS one at a time, then
 * tells the server about each. When a room's queue drains, it ends the room with a status notice
 * and file clean-up. Producers call addTask or addTasks, and run() repeats processNext until
 * released. Each step either waits on one shared lock and condition or acts on the head of the
 * tasks Vector. Upload callbacks, new tasks and release() signal that condition. The stopping flag
 * and the static pendingRooms list decide whether a drained queue moves on to the next room or
 * stops the service.
 */
package com.zenvolio.app.module.base.video.live.upload;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.database.bean.LiveRoom;
import com.zenvolio.app.database.bean.LiveUploadTask;
import com.zenvolio.app.module.base.video.live.LiveRecorderActivity;
import com.zenvolio.app.module.base.video.live.db.LiveUploadTaskDbUtils;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.receiver.NetworkReceiver;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class UploadQueuedThread extends Thread {

    /**
     * Static, so all instances share it; buildHttpClient creates it once with 15-second read,
     * write and connect timeouts.
     */
    private static OkHttpClient httpClient;

    /**
     * One lock and condition serve every wait in processNext. A signal sent while the loop is not
     * waiting is lost, which is why the upload start is done under the lock.
     */
    Lock lock;
    Condition condition;

    private UploadService service;
    /**
     * FIFO queue; the head at index 0 is the item being uploaded or reported, and callbacks find
     * it with peekTask.
     */
    private Vector<LiveUploadItem> tasks;
    private LiveUploadItem currentTask;
    private OSSAsyncTask ossTask;
    private Handler handler;

    private boolean paused;
    /**
     * Set by release() or when the last room finishes; run() leaves its loop once it is true.
     */
    private boolean released;
    /**
     * While true, addTask and addTasks ignore new items, and an empty queue starts the end-of-room
     * sequence.
     */
    private boolean stopping;
    /**
     * The room whose end notice and clean-up run when the queue drains; it is updated from each
     * head task.
     */
    private String currentRoomNo = "";

    private UploadListener listener;
    /**
     * Static list of room numbers that wait behind the current room; processNext takes them in
     * order from index 0.
     */
    private static Vector<String> pendingRooms = new Vector<>();

    /**
     * rid and iid of the last head task, reused for the end notice after that task has left the
     * queue.
     */
    private long rid;
    private long iid;

    private UploadQueuedThread() {
    }

    /**
     * Handler() binds to the constructing thread's Looper, so this constructor must run on a
     * thread that has one, such as the main thread during UploadService.onCreate.
     */
    public UploadQueuedThread(UploadService uploadService) {
        if (uploadService == null) {
            throw new IllegalArgumentException("uploadService must not be null!");
        }
        lock = new ReentrantLock();
        condition = lock.newCondition();
        tasks = new Vector<>();
        handler = new Handler();
        this.service = uploadService;
        // buildHttpClient returns the existing static client if one exists, so every instance
        // shares one OkHttpClient.
        httpClient = buildHttpClient();
    }

    /**
     * cover and status are added only when non-null, so one builder serves both the end notice
     * (status only) and the cover notice (cover only). roomNo is always added, and the access
     * token goes in a bearer Authorization header.
     */
    private Request buildUpdateRequest(long iid, long rid, String roomNo, String cover, String status) {
        FormBody.Builder formBody = new FormBody.Builder().add("iid", String.valueOf(iid)).add
                ("rid", String.valueOf(rid)).add("roomNo", roomNo);
        if (cover != null) {
            formBody.add("cover", cover);
        }
        if (status != null) {
            formBody.add("status", status);
        }

        Request request = new Request.Builder().url(ApiUrls.BASE_URL + "/online/update")
                .post(formBody.build()).header("Authorization", "bearer " + AppApplication.getAccessToken()).build();
        return request;
    }

    public static void clearPendingRooms() {
        pendingRooms.clear();
    }

    /**
     * Static and synchronized on the class, so calls are serialized; the room goes to LiveRoomTask
     * on BaseUtils' async executor, and null is ignored.
     */
    public static synchronized void saveLiveRoom(LiveRoom liveRoom) {
        if (liveRoom != null) {
            BaseUtils.executeAsyncTask(new LiveRoomTask(), liveRoom);
        }
    }

    /**
     * Rebuilds queue items from the stored LiveUploadTask rows of one room, copying each row's id,
     * and gives them the current task's callback, so currentTask must be non-null when rows exist.
     * It clears stopping so that addTasks accepts the list, adds the items through the service's
     * thread, then sets stopping again so the room ends when its queue drains. Nothing is added
     * when the store returns null or no rows.
     */
    private void loadTasksForRoom(String roomNo) {
        List<LiveUploadItem> incompleteTasks = null;

        List<LiveUploadTask> uploadTaskInfoList = LiveUploadTaskDbUtils.getTasks(roomNo);
        if (uploadTaskInfoList != null && uploadTaskInfoList.size() > 0) {
            incompleteTasks = new ArrayList<>();
            for (LiveUploadTask info : uploadTaskInfoList) {
                LiveUploadItem task = new LiveUploadItem(info.getUid(), info.getRid(), info.getIid(),
                        info.getFileType(), info.getIndex(), info.getRoomNo(), info.getFilePath(),
                        info.getDuration(), info.getCurrentTotalVideoDuration(),
                        info.getFileLength(), info.getCurrentTotalVideoFileLength(), null);
                task.setId(info.getId());
                incompleteTasks.add(task);
            }
        }

        if (incompleteTasks != null) {
            for (LiveUploadItem task : incompleteTasks) {
                if (task != null) {
                    task.setCallback(currentTask.getCallback());
                }
            }
            setStopping(false);
            service.getUploadThread().addTasks(incompleteTasks);
            service.getUploadThread().setStopping(true);
        }
    }

    /**
     * Blocking POST to /online/update with status "2" and no cover. It returns true only for a
     * successful reply; other codes and IOException are reported and give false, leaving retries
     * to the caller.
     */
    private boolean notifyServerEndLive(long iid, long rid, String roomNo) {
        Request request = buildUpdateRequest(iid, rid, roomNo, null, "2");

        try {
            Response response = httpClient.newCall(request).execute();
            response.body().close();
            if (response.isSuccessful()) {
                return true;
            } else {
                EventStats.trackEvent("UploadQueuedThread", "notifyServerEndLive error=" + response);
            }
        } catch (IOException e) {
            e.printStackTrace();
            EventStats.trackEvent("UploadQueuedThread", "notifyServerEndLive IOException=" + e.getMessage());
        }

        return false;
    }

    /**
     * Hands the item to UploadTaskRunner without adding it to tasks or waking the loop; null is
     * ignored.
     */
    public static synchronized void addTaskNotToQueue(LiveUploadItem task) {
        if (task != null) {
            EventStats.trackEvent("UploadQueuedThread", "db addTaskNotToQueue, filepath " + task.getFilePath());
            BaseUtils.executeAsyncTask(new UploadTaskRunner(), task);
        }
    }

    /**
     * Posts the item's index, ids, room number, duration and URL to /online/uploadIndex. dur is
     * getDuration() divided by 1000, e.g. 6500 gives "6.5". The url is the value
     * UploadCallback.onSuccess stored.
     */
    private boolean notifyServerTsUploaded(LiveUploadItem task) {
        FormBody formBody = new FormBody.Builder().add("index", String.valueOf(task.getIndex()))
                .add("iid", String.valueOf(task.getIid())).add
                        ("rid", String.valueOf(task.getRid())).add("roomNo", task.getRoomNo()).add
                        ("dur", String.valueOf(task.getDuration() / 1000f)).add("url", task.getRemotePath()).build();

        Request request = new Request.Builder().url(ApiUrls.BASE_URL + "/online/uploadIndex").post(formBody).header("Authorization", "bearer " + AppApplication.getAccessToken()).build();

        try {
            Response response = httpClient.newCall(request).execute();
            response.body().close();
            if (response.isSuccessful()) {
                return true;
            } else {
                EventStats.trackEvent("UploadQueuedThread", "notifyServerTsUploaded error=" + response);
            }
        } catch (IOException e) {
            e.printStackTrace();
            EventStats.trackEvent("UploadQueuedThread", "notifyServerTsUploaded IOException=" + e.getMessage());
        }
        return false;
    }

    /**
     * Reports the uploaded cover URL through /online/update with no status field; success follows
     * the same rule as the other notices.
     */
    private boolean notifyServerCoverUploaded(LiveUploadItem task) {
        Request request = buildUpdateRequest(task.getIid(), task.getRid(), task.getRoomNo(), task.getRemotePath(), null);
        try {
            Response response = httpClient.newCall(request).execute();
            response.body().close();
            if (response.isSuccessful()) {
                return true;
            } else {
                EventStats.trackEvent("UploadQueuedThread", "notifyServerCoverUploaded error=" + response);
            }
        } catch (IOException e) {
            e.printStackTrace();
            EventStats.trackEvent("UploadQueuedThread", "notifyServerCoverUploaded IOException=" + e.getMessage());
        }
        return false;
    }

    /**
     * Starts a non-blocking OSS upload and returns true only if the file exists and is not a
     * directory. False means nothing started, and the caller then drops the item. The handle is
     * kept in ossTask so that callbacks can be rebound later.
     */
    private boolean uploadAsync(LiveUploadItem task) {
        boolean result = false;
        String objectKey;
        // File type 3 gets a key fixed by room and index, e.g. room "A1" with index 7 gives
        // "online/A1/index7.ts". Other types get a key from BaseUtils.generateRequestId for the
        // user role of the item's iid.
        if (task.getFileType() == 3) {
            objectKey = "online/" + task.getRoomNo() + "/index" + task.getIndex() + ".ts";
        } else {
            objectKey = BaseUtils.generateRequestId(AppApplication
                    .getCurrentUserRole(task.getIid()).getId());
        }

        File f = new File(task.getFilePath());
        if (f.exists() && !f.isDirectory()) {
            EventStats.trackEvent("UploadQueuedThread", "uploadAsync, roomNo=" + task.getRoomNo() + ", filepath="
                    + task.getFilePath());
            ossTask = OSSManager.upload(task.getUid(), task.getFileType(), task.getFilePath(),
                    objectKey, task.getCallback());
            task.setOssResult(ossTask);
            result = true;
        } else {
            EventStats.trackEvent("UploadQueuedThread", "uploadAsync, roomNo=" + task.getRoomNo() + ", filepath="
                    + task.getFilePath() + ", file not exists");
        }
        return result;
    }

    /**
     * Creates the shared client on first use only, re-checking under the class lock; later calls
     * return the existing client.
     */
    private OkHttpClient buildHttpClient() {
        if (httpClient == null) {
            synchronized (UploadQueuedThread.class) {
                if (httpClient == null) {
                    httpClient = new OkHttpClient.Builder().readTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS).connectTimeout(15, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return httpClient;
    }

    /**
     * Performs one step; run() calls it until released is set. Every wait ends only on a signal,
     * except the pause after the server refuses a notice.
     */
    private void processNext() throws InterruptedException {
        if (paused) {
            lock.lock();
            condition.await();
            lock.unlock();
        } else {
            // End of a room: the queue has drained and no more items are accepted.
            if (tasks.size() == 0 && stopping) {
                // 如果此时pendingRooms也是空，则停止UploadService
                int keepServiceRunning = -1;
                // keepServiceRunning becomes 0 only when no rooms wait. The check and the service
                // stop run under the UploadService class lock, the same lock that setUploading
                // uses.
                synchronized (UploadService.class) {
                    if (pendingRooms.size() == 0) {
                        EventStats.trackEvent("UploadQueuedThread", "stop UploadService");
                        service.stopSelf();
                        UploadService.destroyed = true;
                        UploadService.setUploading(false);
                        released = true;
                        keepServiceRunning = 0;
                    }
                }

                // 通知服务器直播结束
                if (currentRoomNo != null) {
                    boolean notifyRet;
                    // Retried until the server accepts it, blocking on the condition while
                    // offline and pausing up to 5 seconds after each refusal.
                    do {
                        if (!NetworkReceiver.isNetworkAvailable()) {
                            lock.lock();
                            condition.await();
                            lock.unlock();
                        }
                        notifyRet = notifyServerEndLive(iid, rid, currentRoomNo);
                        if (!notifyRet) {
                            lock.lock();
                            condition.await(5, TimeUnit.SECONDS);
                            lock.unlock();
                        }
                    } while (!notifyRet);
                }

                // The finished room's local cover and recording files are deleted only after the
                // server has accepted the end notice; the paths come from LiveRecorderActivity.
                File f = new File(LiveRecorderActivity.coverPath(currentRoomNo));
                if (f.exists()) {
                    f.delete();
                }

                File f2 = new File(LiveRecorderActivity.recordFilePath(currentRoomNo));
                if (f2.exists()) {
                    f2.delete();
                }

                // The room number is handed to DeleteRoomTask, which runs off this thread.
                BaseUtils.executeAsyncTask(new DeleteRoomTask(this), currentRoomNo);

                // Sent for every finished room, while UPDATE_LIVE_UPLOAD_VIEW below is sent only
                // when no rooms remain.
                LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(new Intent("com.zenvolio.app.module.base.video.fragment.UPDATE_LIVE_LIST"));

                if (listener != null) {
                    EventStats.trackEvent("UploadQueuedThread", "OnUploadListener onOneLiveUploadComplete roomNo=" + currentRoomNo);
                    listener.onUploaded(currentRoomNo);
                }

                if (keepServiceRunning == 0) {
                    EventStats.trackEvent("UploadQueuedThread", "all live upload complete");

                    LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(new Intent("com.zenvolio.app.module.base.video.fragment.UPDATE_LIVE_UPLOAD_VIEW"));

                    if (listener != null) {
                        EventStats.trackEvent("UploadQueuedThread", "OnUploadListener onAllLiveUploadComplete");
                        listener.onAllLiveUploadComplete();
                    }
                    // Returns with released already true, so run() ends its loop and posts the
                    // unregister task.
                    return;
                } else {
                    EventStats.trackEvent("UploadQueuedThread", "one live upload complete");
                    // The next waiting room becomes current, and its stored items are queued
                    // before it leaves pendingRooms; stopping ends up true again, so that room
                    // also finishes when it drains.
                    currentRoomNo = pendingRooms.get(0);
                    loadTasksForRoom(pendingRooms.get(0));
                    pendingRooms.remove(0);
                    EventStats.trackEvent("UploadQueuedThread", "add tasks from waiting room");
                }
            }

            // The head is read without removing it and stays first until removeTask, so callbacks
            // see the same item.
            LiveUploadItem task = peekTask();

            if (task != null) {
                currentTask = task;
                currentRoomNo = task.getRoomNo();
                rid = task.getRid();
                iid = task.getIid();

                // An uploaded item stays at the head until the server accepts its notice, across
                // refusals and offline waits.
                if (task.getState() == UploadState.UPLOADED) {
                    boolean notifyRet = false;
                    do {
                        if (!NetworkReceiver.isNetworkAvailable()) {
                            lock.lock();
                            condition.await();
                            lock.unlock();
                        }
                        // release() sets released and then signals, so this check lets a release
                        // during an offline wait end the step.
                        if (released) {
                            return;
                        }
                        if (task.getFileType() == 3) {
                            notifyRet = notifyServerTsUploaded(task);
                            if (notifyRet) {
                                // processNext is called recursively to go straight to the next
                                // item, so a run of consecutive UPLOADED items nests one call per
                                // item.
                                removeTask(task);

                                // 上传下一个任务
                                processNext();
                                return;
                            }
                        } else {
                            notifyRet = notifyServerCoverUploaded(task);
                            if (notifyRet) {
                                removeTask(task);

                                // 上传下一个任务
                                processNext();
                                return;
                            }
                        }
                        // Refused: a pause of up to 5 seconds before the next try.
                        lock.lock();
                        condition.await(5, TimeUnit.SECONDS);
                        lock.unlock();
                    } while (!notifyRet);
                }
            }

            // Uploads only when items are queued and the network is up; otherwise the else branch
            // waits for a signal.
            if (tasks.size() > 0 && NetworkReceiver.isNetworkAvailable()) {
                if (task != null) {
                    if (task.getState() == UploadState.WAITING) {
                        // onTaskUploaded or onTaskFailed later sets UPLOADED or WAITING, and the
                        // next step acts on that state.
                        task.setState(UploadState.UPLOADING);
                        currentRoomNo = task.getRoomNo();
                        // The lock is taken before the upload starts, so its callback's signal
                        // cannot come before the wait; it is let go even if the start throws.
                        lock.lock();
                        boolean started = false;
                        try {
                            started = uploadAsync(task);
                            if (started) {
                                condition.await();
                            }
                        } finally {
                            lock.unlock();
                        }
                        // A missing file is dropped from the queue instead of being retried.
                        if (!started) {
                            removeTask(task);
                        }
                    } else if (task.getState() == UploadState.UPLOADING) {
                        lock.lock();
                        condition.await();
                        lock.unlock();
                    }
                } else {
                    removeTask(task);    // 一般在tasks.size() == 0时执行
                }
            } else {
                lock.lock();
                condition.await();
                lock.unlock();
            }
        }
    }

    /**
     * 将callback与ossTask绑定，不能并发
     */
    public synchronized void attachCallback(UploadCallback callback) {
        // Rebinds the running OSS upload and every queued item, so later progress and results go
        // to the given callback.
        if (ossTask != null) {
            OSSManager.setCallback(ossTask, callback);
        }

        for (LiveUploadItem item : tasks) {
            if (item != null) {
                item.setCallback(callback);
            }
        }
    }

    /**
     * The listener gets onUploaded for each finished room and onAllLiveUploadComplete once no
     * rooms wait.
     */
    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored for null or while stopping. Otherwise it marks the service as uploading, appends the
     * item, wakes the loop and hands the item to UploadTaskRunner off this thread.
     */
    public synchronized void addTask(LiveUploadItem task) {
        if (task != null && !stopping) {
            UploadService.setUploading(true);
            tasks.add(task);

            lock.lock();
            condition.signal();
            lock.unlock();

            EventStats.trackEvent("UploadQueuedThread", "db addTask, filepath " + task.getFilePath());
            BaseUtils.executeAsyncTask(new UploadTaskRunner(), task);
        }
    }

    /**
     * Same queueing rule as addTask but without UploadTaskRunner; used for the items
     * loadTasksForRoom rebuilds from stored rows. A null or empty list changes nothing.
     */
    public synchronized void addTasks(List<LiveUploadItem> taskList) {
        if (taskList != null && taskList.size() > 0 && !stopping) {
            UploadService.setUploading(true);
            tasks.addAll(taskList);

            EventStats.trackEvent("UploadQueuedThread", "addTasksWithout2DB, tasks size " + taskList.size());

            lock.lock();
            condition.signal();
            lock.unlock();
        }
    }

    public void setStopping(boolean stopping) {
        this.stopping = stopping;
    }

    /**
     * Returns the static Vector itself, so a caller's changes affect every instance.
     */
    public Vector<String> getPendingRooms() {
        return pendingRooms;
    }

    public String getCurrentRoomNo() {
        return currentRoomNo;
    }

    public synchronized void removeTask(LiveUploadItem task) {
        // The item leaves the queue at once. One still in UPLOADING also has a() called on its
        // handle, and follow-up work keyed by roomNo and file path runs asynchronously in
        // DeleteTaskRecordTask.
        tasks.remove(task);
        if (task != null) {
            if (task.getState() == UploadState.UPLOADING) {
                if (task.getOssResult() != null) {
                    task.getOssResult().cancel();
                }
            }
            EventStats.trackEvent("UploadQueuedThread", "db removeTask, filepath " + task.getFilePath());
            BaseUtils.executeAsyncTask(new DeleteTaskRecordTask(this), task.getRoomNo(), task.getFilePath());
        }
    }

    public int getTaskCount() {
        return tasks != null ? tasks.size() : 0;
    }

    /**
     * Null on an empty queue; the head stays in place until removeTask.
     */
    public LiveUploadItem peekTask() {
        return tasks.size() > 0 ? tasks.get(0) : null;
    }

    /**
     * Empties the whole queue, not only waiting items; each uploading item is cancelled and reset
     * to WAITING. Unlike removeTask, it starts no DeleteTaskRecordTask.
     */
    public synchronized void cancelWaitingTasks() {
        Iterator<LiveUploadItem> iter = tasks.iterator();
        while (iter.hasNext()) {
            LiveUploadItem task = iter.next();
            iter.remove();
            if (task != null) {
                if (task.getState() == UploadState.UPLOADING) {
                    if (task.getOssResult() != null) {
                        task.getOssResult().cancel();
                    }
                    task.setState(UploadState.WAITING);
                }
            }
        }
    }

    /**
     * Called from UploadCallback.onSuccess; wakes the loop waiting after uploadAsync, which then
     * sends the server notice on its next step.
     */
    public void onTaskUploaded() {
        LiveUploadItem task = peekTask();
        if (task != null) {
            task.setState(UploadState.UPLOADED);
        }

        lock.lock();
        condition.signal();
        lock.unlock();
    }

    /**
     * Resets the head to WAITING, so the next step starts the same file again; there is no retry
     * count.
     */
    public void onTaskFailed() {
        LiveUploadItem task = peekTask();
        if (task != null) {
            task.setState(UploadState.WAITING);
        }

        lock.lock();
        condition.signal();
        lock.unlock();
    }

    /**
     * 创建新的callback，并与ossTask及所有任务绑定
     */
    public synchronized void attachNewCallback() {
        // Rebinds like attachCallback, with a new UploadCallback tied to this thread whose room
        // hooks are empty.
        UploadCallback callback = new UploadCallback(this);

        if (ossTask != null) {
            OSSManager.setCallback(ossTask, callback);
        }
        for (LiveUploadItem item : tasks) {
            if (item != null) {
                item.setCallback(callback);
            }
        }
    }

    /**
     * 解除ossTask及所有任务的callback
     */
    public synchronized void detachCallbacks() {
        // UploadService.onDestroy calls this before release(), leaving the running upload and all
        // queued items without a callback.
        if (ossTask != null) {
            OSSManager.removeCallback(ossTask);
        }
        for (LiveUploadItem item : tasks) {
            if (item != null) {
                item.setCallback((UploadCallback) null);
            }
        }
    }

    public void release() {
        EventStats.trackEvent("UploadQueuedThread", "release");
        // released is set before the queue is cleared and the loop is signalled, so the woken step
        // sees it.
        released = true;
        cancelWaitingTasks();
        lock.lock();
        condition.signal();
        lock.unlock();
    }

    @Override
    public void run() {
        // A new receiver is made on each run; its register and unregister tasks are both posted
        // through handler.
        final NetworkChangeReceiver receiver = new NetworkChangeReceiver(this);

        // 接收器的注册与注销都投递到handler所在线程执行
        handler.post(new ReceiverRegisterTask(this, receiver));

        while (!released) {
            try {
                processNext();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        handler.post(new ReceiverUnregisterTask(this, receiver));
    }
}
