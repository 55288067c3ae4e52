package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Small working replacement for HttpUtils of xUtils 2 (com.lidroid.xutils), which no package
 * registry serves; written from the app's callers. send posts a form and hands the answer's text
 * to the callback; download writes a URL to a file, going on from a partial file when asked.
 * Both run on a thread of their own and report on the main thread (HttpHandler).
 */
public class HttpUtils {

    /** Connect and read timeout, in ms. */
    private static final int TIMEOUT = 15000;

    public HttpHandler<String> send(final HttpMethod method, final String url, final RequestParams params,
                                    RequestCallBack<String> callback) {
        return new HttpHandler<String>(callback, handler -> {
            HttpURLConnection connection = open(url);
            connection.setRequestMethod(method.name());
            for (String[] header : params.getHeaders()) {
                connection.setRequestProperty(header[0], header[1]);
            }
            StringBuilder form = new StringBuilder();
            for (String[] field : params.getBodyParameters()) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(field[0], "UTF-8"))
                        .append('=').append(URLEncoder.encode(field[1] == null ? "" : field[1], "UTF-8"));
            }
            byte[] body = form.toString().getBytes(StandardCharsets.UTF_8);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            handler.loading(body.length, body.length, true, true);
            int status = connection.getResponseCode();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                if (in != null) {
                    copy(in, text, handler, connection.getContentLengthLong(), 0);
                }
            }
            return new ResponseInfo<>(text.toString("UTF-8"), status);
        });
    }

    public HttpHandler<File> download(String url, String target, RequestCallBack<File> callback) {
        return download(url, target, false, false, callback);
    }

    /**
     * Writes url to the file target. With autoResume a partial target is kept and only the rest
     * is asked for (answer 206); autoRename is not done: the file keeps the name target.
     */
    public HttpHandler<File> download(final String url, final String target, final boolean autoResume,
                                      boolean autoRename, RequestCallBack<File> callback) {
        return new HttpHandler<File>(callback, handler -> {
            File file = new File(target);
            long have = autoResume && file.isFile() ? file.length() : 0;
            HttpURLConnection connection = open(url);
            if (have > 0) {
                connection.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int status = connection.getResponseCode();
            if (status >= 300) {
                return new ResponseInfo<>(file, status);
            }
            boolean append = status == 206;
            long start = append ? have : 0;
            long length = connection.getContentLengthLong();
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file, append)) {
                copy(in, out, handler, length < 0 ? -1 : start + length, start);
            }
            return new ResponseInfo<>(file, status);
        });
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        return connection;
    }

    /** Copies until the end or until the handler is cancelled, reporting the bytes so far. */
    private static void copy(InputStream in, OutputStream out, HttpHandler<?> handler, long total, long current)
            throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while (!handler.isCancelled() && (n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            current += n;
            handler.loading(total, current, false, false);
        }
        handler.loading(total, current, false, true);
    }
}
