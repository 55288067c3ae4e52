package com.zenvolio.app.network.transfer;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * Downloads a URL to a file on xUtils' thread; the callback hears the progress and the result on
 * the main thread, and the returned handler cancels the download.
 */
public class FileDownloader {

    private static final HttpUtils httpUtils = new HttpUtils();

    public static HttpHandler<File> download(String url, String target, RequestCallBack<File> callback) {
        return httpUtils.download(url, target, callback);
    }
}
