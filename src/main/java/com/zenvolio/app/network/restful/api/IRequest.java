/*
 * The contract a request description must meet so that AbstractApiRequest can build a Volley
 * request from it.
 */
package com.zenvolio.app.network.restful.api;

import java.util.Map;

public interface IRequest {

	int getMethod();

	String getUrl();

	String getToken();

	Map<String, String> getHeaders();

	Map<String, String> getParams();

	Map<String, String> getPathParams();

	Class getResponseClazz();

}
