/*
 * Builds a Volley request from an IRequest, taking its method, URL, response class, params, path
 * params and headers, and adding bearer authorization and user-agent headers.
 */
package com.zenvolio.app.network.restful.api;

import com.android.volley.Response;
import com.zenvolio.app.network.restful.api.request.config.UserAgent;

public abstract class AbstractApiRequest<T> extends GsonRequest<T> {

	public AbstractApiRequest(IRequest request,
                              Response.Listener<T> listener,
                              Response.ErrorListener errorListener) {
		super(request.getMethod(), request.getUrl(), request.getResponseClazz(), listener, errorListener);
		setHeader("Authorization", "bearer " + request.getToken());
		setParams(request.getParams());
		setPathParams(request.getPathParams());
		// These headers are merged after Authorization, so a header of the same name from the
		// request replaces it. User-Agent is set afterwards and overrides any given here.
		setHeaders(request.getHeaders());
		setHeader("User-Agent", UserAgent.singleton().toUserAgent());
	}

}
