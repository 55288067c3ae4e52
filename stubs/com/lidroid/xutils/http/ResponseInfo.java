package com.lidroid.xutils.http;

/**
 * Part of the small working replacement for xUtils 2 (com.lidroid.xutils), which no package
 * registry serves: what a finished HttpUtils request yields.
 */
public final class ResponseInfo<T> {

    /** The body read as text (send), or the file written (download). */
    public final T result;
    /** The HTTP status: 200, or 206 when a download went on from a partial file. */
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
