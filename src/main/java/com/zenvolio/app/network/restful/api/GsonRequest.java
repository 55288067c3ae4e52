/*
 * A Volley request base that parses the JSON body into a given class with Gson and passes the
 * result to a listener. Headers, body params and path params are mutable maps that the setters
 * fill before the request is queued. For GET requests with a role id set, getUrl extends the
 * stored URL with a baseRoleId query parameter.
 */
package com.zenvolio.app.network.restful.api;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public abstract class GsonRequest<T> extends Request<T> {

    private static final String PARAM_BASE_ROLE_ID = "baseRoleId";

    private final Gson mGson;
    private final Class<T> mClazz;
    private final Response.Listener<T> mListener;
    private Map<String, String> headers = new HashMap<String, String>();
    private Map<String, String> params = new HashMap<String, String>();
    private Map<String, String> pathParams = new HashMap<String, String>();
    /**
     * This field stays 0 unless setBaseRoleId is called on a GET request, and getUrl acts only
     * when it is above 0.
     */
    private Long baseRoleId = 0l;
    /**
     * A working copy of the URL that getUrl can extend in place.
     */
    protected String apiUrl;

    public GsonRequest(int method,
                       String url,
                       Class<T> clazz,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mClazz = clazz;
        mListener = listener;
        mGson = new Gson();
        this.apiUrl = url;
    }

    /**
     * Takes a Gson instance from the caller instead of creating a default one.
     */
    public GsonRequest(int method,
                       String url,
                       Class<T> clazz,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener,
                       Gson gson) {
        super(method, url, errorListener);
        mClazz = clazz;
        mListener = listener;
        mGson = gson;
        this.apiUrl = url;
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    public Long getBaseRoleId() {
        return baseRoleId;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public String getUrl() {
        // All four conditions must hold: a positive id, a GET method, the id registered as a path
        // param, and no baseRoleId already in the URL. The last check stops a second append once
        // apiUrl has already been extended.
        if (getBaseRoleId() > 0 && getMethod() == Method.GET
                && pathParams != null && pathParams.containsKey(PARAM_BASE_ROLE_ID)
                && apiUrl.indexOf(PARAM_BASE_ROLE_ID) == -1) {
            // Example with id 7: "h/x?a=1" becomes "h/x?a=1&baseRoleId=7", "h/x?a=1&" gets no
            // extra &, and "h/x" becomes "h/x?baseRoleId=7".
            if (apiUrl.indexOf("?") > -1) {
                if (!apiUrl.endsWith("&")) {
                    apiUrl += "&";
                }
                apiUrl += PARAM_BASE_ROLE_ID + "=" + getBaseRoleId();
            } else {
                apiUrl += "?" + PARAM_BASE_ROLE_ID + "=" + getBaseRoleId();
            }
        }
        return apiUrl;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            // A decoding or JSON syntax error is returned as a ParseError, so Volley sends it to
            // the error listener instead of crashing.
            return Response.success(
                    mGson.fromJson(json, mClazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    public void setBaseRoleId(Long baseRoleId) {
        // For GET, the id goes into both the path params and the field that getUrl reads. For any
        // other method it is sent only as a body param, and getBaseRoleId stays 0.
        if (getMethod() == Method.GET) {
            this.baseRoleId = baseRoleId;
            setPathParam(PARAM_BASE_ROLE_ID, String.valueOf(baseRoleId));
        } else {
            setParam(PARAM_BASE_ROLE_ID, String.valueOf(baseRoleId));
        }
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setHeaders(Map<String, String> headers) {
        // Entries are merged into the existing map, and a null map is ignored.
        if (headers != null)
            this.headers.putAll(headers);
    }

    public void setParam(String name, String value) {
        params.put(name, value);
    }

    public void setParams(Map<String, String> params) {
        // Unlike setHeaders, this keeps the given map itself instead of copying its entries, so
        // later setParam calls write into the caller's map. A null map is ignored.
        if (params != null)
            this.params = params;
    }

    public void setPathParam(String name, String value) {
        pathParams.put(name, value);
    }

    public void setPathParams(Map<String, String> pathParams) {
        if (pathParams != null)
            this.pathParams = pathParams;
    }

}
