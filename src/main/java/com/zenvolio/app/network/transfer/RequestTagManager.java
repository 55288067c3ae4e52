package com.zenvolio.app.network.transfer;

import com.alibaba.sdk.android.a.c.d_2;
import com.zenvolio.app.util.EventStats;
import com.lidroid.xutils.c.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps a tag to every HTTP handler and async task started under it, so all of them can be dropped
 * or cancelled together. Each map has its own lock.
 */
public class RequestTagManager {

    private static final Map<Object, List<c_2>> httpHandlers = new HashMap<Object, List<c_2>>();
    private static final Map<Object, List<d_2>> asyncTasks = new HashMap<Object, List<d_2>>();

    private static final Object httpLock = new Object();
    private static final Object taskLock = new Object();

    /**
     * Returns the stored list itself, or null if the tag has none.
     */
    public static List<d_2> getAsyncTasks(Object tag) {
        synchronized (taskLock) {
            return asyncTasks.get(tag);
        }
    }


    /**
     * tag与异步上传下载的对应关系，同一个tag可能对应多个上传下载请求
     */
    public static void addAsyncTask(Object tag, d_2 asyncTask) {
        EventStats.trackEvent("UploadDownloadManager", "putRequestToMap tag=" + tag + ", asyncTask=" + asyncTask);
        // A null tag or task is ignored, although the event is still tracked above.
        if (tag != null && asyncTask != null) {
            synchronized (taskLock) {
                if (!asyncTasks.isEmpty() && asyncTasks.containsKey(tag)) {
                    asyncTasks.get(tag).add(asyncTask);
                } else {
                    List<d_2> asyncTasksList = new ArrayList<d_2>();
                    asyncTasksList.add(asyncTask);
                    asyncTasks.put(tag, asyncTasksList);
                }
            }
        }
    }


    /**
     * tag与http请求的对应关系，同一个tag可能对应多个http请求
     */
    public static void addHttpHandler(Object tag, c_2 httpHandler) {
        EventStats.trackEvent("UploadDownloadManager", "putRequestToMap tag=" + tag + ", httpHandler=" + httpHandler);
        // Same rule as addAsyncTask: a null tag or handler is ignored.
        if (tag != null && httpHandler != null) {
            synchronized (httpLock) {
                if (!httpHandlers.isEmpty() && httpHandlers.containsKey(tag)) {
                    httpHandlers.get(tag).add(httpHandler);
                } else {
                    List<c_2> httpHandlerList = new ArrayList<c_2>();
                    httpHandlerList.add(httpHandler);
                    httpHandlers.put(tag, httpHandlerList);
                }
            }
        }
    }


    /**
     * Forgets the tag's entries without calling a() on them. An unknown tag is a no-op.
     */
    public static void removeRequests(Object tag) {
        synchronized (httpLock) {
            if (httpHandlers.containsKey(tag)) {
                httpHandlers.remove(tag);
            }
        }

        synchronized (taskLock){
            if (asyncTasks.containsKey(tag)) {
                asyncTasks.remove(tag);
            }
        }
    }
    /**
     * 取消请求
     */
    public static void cancelRequests(Object tag) {
        // Calls a() on each entry before removing the tag. The two maps are cleared under separate
        // locks, not as one step.
        synchronized (httpLock) {
            if (httpHandlers.containsKey(tag)) {
                List<c_2> httpHandlerList = httpHandlers.get(tag);
                for (c_2 handler : httpHandlerList) {
                    handler.a();
                }
                httpHandlers.remove(tag);
            }
        }

        synchronized (taskLock){
            if (asyncTasks.containsKey(tag)) {
                List<d_2> asyncTasksList = asyncTasks.get(tag);
                for (d_2 task : asyncTasksList) {
                    task.a();
                }
                asyncTasks.remove(tag);
            }
        }
    }

}
