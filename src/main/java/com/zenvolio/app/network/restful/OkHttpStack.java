/*
 * Adapts Volley's HttpStack to OkHttp. performRequest merges the headers and lets setMethod pick
 * the verb and body. It then runs the call synchronously on a client copy that carries the
 * request's timeout, and wraps the status, headers and body stream in an Apache BasicHttpResponse
 * for Volley.
 */
package com.zenvolio.app.network.restful;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley's HttpStack over OkHttp: each request goes out with its headers, its body (a form body for
 * POST) and its own timeout, and the answer comes back as an Apache HttpResponse.
 */
public class OkHttpStack implements HttpStack {

    /**
     * Base client. Each call copies it with newBuilder, which shares its connection pool but
     * leaves this instance's own timeouts unchanged.
     */
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // One Volley timeout bounds connect, read and write separately. With 2500 ms each phase
        // gets 2500 ms, so a whole call can run longer than that.
        int timeoutMs = request.getTimeoutMs();
        OkHttpClient timed = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        // Copied so the request's own map stays unchanged. putAll runs second, so an additional
        // header beats a request header of the same name.
        Map<String, String> headers = new HashMap<String, String>(request.getHeaders());
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Null values are skipped because OkHttp's header() rejects a null value.
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        setMethod(builder, request);

        // Blocks until the answer arrives; a connection failure or timeout throws IOException out
        // to Volley.
        Response response = timed.newCall(builder.build()).execute();
        // Always reports HTTP/1.1, whatever protocol OkHttp actually used.
        BasicHttpResponse httpResponse = new BasicHttpResponse(new BasicStatusLine(
                new ProtocolVersion("HTTP", 1, 1), response.code(), response.message()));
        ResponseBody body = response.body();
        BasicHttpEntity entity = new BasicHttpEntity();
        entity.setContent(body.byteStream());
        // OkHttp gives -1 when the length is unknown.
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(response.header("Content-Encoding"));
        if (body.contentType() != null) {
            entity.setContentType(body.contentType().toString());
        }
        httpResponse.setEntity(entity);
        // Walks the headers by index, so repeated names such as two Set-Cookie lines stay separate
        // headers.
        for (int i = 0; i < response.headers().size(); i++) {
            httpResponse.addHeader(response.headers().name(i), response.headers().value(i));
        }
        return httpResponse;
    }

    private static void setMethod(okhttp3.Request.Builder builder, Request<?> request) throws AuthFailureError {
        switch (request.getMethod()) {
            // Sends a POST only when getPostBody is non-null; otherwise the builder keeps its
            // default GET.
            case Request.Method.DEPRECATED_GET_OR_POST:
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete();
                break;
            // POST, PUT and PATCH go through body(), so OkHttp, which requires a body for these
            // verbs, always gets one.
            case Request.Method.POST:
                builder.post(body(request));
                break;
            case Request.Method.PUT:
                builder.put(body(request));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                builder.patch(body(request));
                break;
            // An unknown method constant throws this unchecked exception out of performRequest
            // rather than an IOException.
            default:
                throw new IllegalStateException("Unknown method type.");
        }
    }

    /**
     * The request's body (its form params, encoded), or an empty one.
     */
    private static RequestBody body(Request<?> request) throws AuthFailureError {
        // A null body becomes zero bytes, so the request still carries its content type with a
        // length of 0.
        byte[] body = request.getBody();
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body == null ? new byte[0] : body);
    }

}
