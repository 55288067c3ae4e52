package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.IOException;

/**
 * Part of the small working replacement for xUtils 2 (com.lidroid.xutils), which no package
 * registry serves: a request that HttpUtils runs on a thread of its own, reporting to its
 * RequestCallBack on the main thread; the handle by which a caller cancels it.
 */
public class HttpHandler<T> {

    /** The work of one request, run off the main thread. */
    public interface Task<T> {
        ResponseInfo<T> run(HttpHandler<T> handler) throws IOException;
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Least time between two onLoading reports, in ms. */
    private static final long LOADING_INTERVAL = 200;

    private final RequestCallBack<T> callback;
    private volatile boolean cancelled;
    private volatile boolean finished;
    private long lastLoading;

    public HttpHandler(RequestCallBack<T> callback, Task<T> task) {
        this.callback = callback;
        MAIN.post(() -> {
            if (!cancelled) {
                callback.onStart();
            }
        });
        new Thread(() -> {
            ResponseInfo<T> info = null;
            HttpException error;
            try {
                info = task.run(this);
                error = info.statusCode < 300 ? null
                        : new HttpException(info.statusCode, "HTTP " + info.statusCode, null);
            } catch (IOException e) {
                error = new HttpException(0, String.valueOf(e.getMessage()), e);
            }
            final ResponseInfo<T> response = info;
            final HttpException failure = error;
            MAIN.post(() -> {
                finished = true;
                if (cancelled) {
                    return;
                }
                if (failure == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailure(failure, failure.getMessage());
                }
            });
        }, "HttpHandler").start();
    }

    /** Reports progress, at most every LOADING_INTERVAL ms unless done is true. */
    public void loading(final long total, final long current, final boolean isUploading, boolean done) {
        long now = System.currentTimeMillis();
        if (done || now - lastLoading >= LOADING_INTERVAL) {
            lastLoading = now;
            MAIN.post(() -> {
                if (!cancelled) {
                    callback.onLoading(total, current, isUploading);
                }
            });
        }
    }

    /** Stops the request: it reports nothing more, and a download stops writing. */
    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** True once the request has ended (answered, failed or cancelled). */
    public boolean isFinished() {
        return finished || cancelled;
    }
}
