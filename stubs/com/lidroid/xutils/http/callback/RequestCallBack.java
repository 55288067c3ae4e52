package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Part of the small working replacement for xUtils 2 (com.lidroid.xutils), which no package
 * registry serves: what an HttpUtils request reports, each call on the main thread. onStart comes
 * first, then onLoading as bytes move, then onSuccess or onFailure, unless the request was
 * cancelled.
 */
public abstract class RequestCallBack<T> {

    public void onStart() {
    }

    /** total is -1 when the server gave no length. */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
