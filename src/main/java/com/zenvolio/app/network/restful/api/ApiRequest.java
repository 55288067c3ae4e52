/*
 * A concrete Volley request that sends an IRequest's parameters and parses the JSON reply into
 * that request's response class, using its own Gson instance.
 */
package com.zenvolio.app.network.restful.api;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

public class ApiRequest<T> extends AbstractApiRequest<T> {

	private final Gson gson;
	private final Class<T> clazz;

	public ApiRequest(IRequest request,
                      Response.Listener<T> listener,
                      Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
		// Runs after the superclass has installed the request's params map, so the token goes into
		// that same map. An empty or null token adds nothing.
		if(!TextUtils.isEmpty(request.getToken())) {
		    setParam("token", request.getToken());
        }
		gson = new Gson();
		clazz = request.getResponseClazz();
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// The body is decoded with the charset named in the response headers. A decoding or
			// JSON syntax failure becomes a ParseError instead of an exception.
			String json = new String(
					response.data,
					HttpHeaderParser.parseCharset(response.headers));
			return Response.success(
					gson.fromJson(json, clazz),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			return Response.error(new ParseError(e));
		}
	}

}
