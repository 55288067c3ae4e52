/*
 * Keeps a static registry from a caller-chosen tag to the HTTP handlers and upload/download tasks
 * started for it, so they can be forgotten or cancelled together. Each map has its own lock, and
 * every read or write of a map happens inside that lock. The add methods append to a per-tag list,
 * removeRequests drops a tag's lists, and cancelRequests calls cancel on each entry before
 * dropping them.
 */
package com.zenvolio.app.network.transfer;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.zenvolio.app.util.EventStats;
import com.lidroid.xutils.http.HttpHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestTagManager {

    private static final Map<Object, List<HttpHandler>> httpHandlers = new HashMap<Object, List<HttpHandler>>();
    private static final Map<Object, List<OSSAsyncTask>> asyncTasks = new HashMap<Object, List<OSSAsyncTask>>();

    private static final Object httpLock = new Object();
    private static final Object taskLock = new Object();

    /**
     * Returns the stored list for the tag itself, not a copy, or null if the tag was never added
     * or has been removed.
     */
    public static List<OSSAsyncTask> getAsyncTasks(Object tag) {
        synchronized (taskLock) {
            return asyncTasks.get(tag);
        }
    }


    /**
     * tag与异步上传下载的对应关系，同一个tag可能对应多个上传下载请求
     */
    public static void addAsyncTask(Object tag, OSSAsyncTask asyncTask) {
        // The event is tracked before the null check, so it is recorded even when the tag or task
        // is null and nothing is stored.
        EventStats.trackEvent("UploadDownloadManager", "putRequestToMap tag=" + tag + ", asyncTask=" + asyncTask);
        if (tag != null && asyncTask != null) {
            synchronized (taskLock) {
                // A known tag gets the task appended to its list, while the first task for a tag
                // creates a one-element list. The same task added twice appears twice and is
                // cancelled twice by cancelRequests.
                if (!asyncTasks.isEmpty() && asyncTasks.containsKey(tag)) {
                    asyncTasks.get(tag).add(asyncTask);
                } else {
                    List<OSSAsyncTask> asyncTasksList = new ArrayList<OSSAsyncTask>();
                    asyncTasksList.add(asyncTask);
                    asyncTasks.put(tag, asyncTasksList);
                }
            }
        }
    }


    /**
     * tag与http请求的对应关系，同一个tag可能对应多个http请求
     */
    public static void addHttpHandler(Object tag, HttpHandler httpHandler) {
        EventStats.trackEvent("UploadDownloadManager", "putRequestToMap tag=" + tag + ", httpHandler=" + httpHandler);
        if (tag != null && httpHandler != null) {
            synchronized (httpLock) {
                if (!httpHandlers.isEmpty() && httpHandlers.containsKey(tag)) {
                    httpHandlers.get(tag).add(httpHandler);
                } else {
                    List<HttpHandler> httpHandlerList = new ArrayList<HttpHandler>();
                    httpHandlerList.add(httpHandler);
                    httpHandlers.put(tag, httpHandlerList);
                }
            }
        }
    }


    /**
     * Forgets the tag's entries without cancelling them. An unknown tag is a no-op.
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
        // Cancels each entry before removing the tag. The two maps are cleared under separate
        // locks, not as one step.
        synchronized (httpLock) {
            if (httpHandlers.containsKey(tag)) {
                List<HttpHandler> httpHandlerList = httpHandlers.get(tag);
                for (HttpHandler handler : httpHandlerList) {
                    // cancel runs while httpLock is held, so an addHttpHandler call for any tag
                    // waits until all of this tag's handlers are cancelled and removed.
                    handler.cancel();
                }
                httpHandlers.remove(tag);
            }
        }

        synchronized (taskLock){
            if (asyncTasks.containsKey(tag)) {
                List<OSSAsyncTask> asyncTasksList = asyncTasks.get(tag);
                for (OSSAsyncTask task : asyncTasksList) {
                    task.cancel();
                }
                asyncTasks.remove(tag);
            }
        }
    }

}
