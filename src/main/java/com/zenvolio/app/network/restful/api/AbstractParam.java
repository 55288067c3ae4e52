package com.zenvolio.app.network.restful.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of every request's parameters. Body params are sent as the form body of a POST; path
 * params fill the {name} placeholders of the URL template that getRestUrl gives, which is how a
 * GET carries its values.
 */
public abstract class AbstractParam implements IRequest {

    protected Map<String, String> headers = new HashMap<String, String>();
    protected Map<String, String> params = new HashMap<String, String>();
    protected Map<String, String> pathParams = new HashMap<String, String>();

    /**
     * The access token; AbstractApiRequest sends it as the bearer Authorization header.
     */
    private String token;

    public AbstractParam(String token) {
        this.token = token;
    }

    /**
     * The URL template, with a {name} placeholder for each path param.
     */
    protected abstract String getRestUrl();

    /**
     * The template with each {name} replaced by its path param, URL-encoded (null gives ""). For
     * example "/v1/friends/all?rid={rid}&" with rid "5" gives "/v1/friends/all?rid=5&".
     */
    @Override
    public String getUrl() {
        String url = getRestUrl();
        Map<String, String> values = getPathParams();
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                url = url.replace("{" + entry.getKey() + "}", encode(entry.getValue()));
            }
        }
        return url;
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getToken() {
        return token;
    }

    public void setParam(String name, String value) {
        params.put(name, value);
    }

    /**
     * Sets one path param.
     */
    public void setPathParams(String name, String value) {
        pathParams.put(name, value);
    }

    /**
     * The text a value is sent as: "" for null, else String.valueOf (3 gives "3", true "true").
     */
    protected String valueToString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

}
