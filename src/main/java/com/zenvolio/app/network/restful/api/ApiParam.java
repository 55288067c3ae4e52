/*
 * A general-purpose parameter object whose URL, response class and HTTP method are set at runtime
 * instead of being fixed by a subclass. Each getter falls back to an inherited default or rejects
 * a value that was never set.
 */
package com.zenvolio.app.network.restful.api;

import com.zenvolio.app.util.EventStats;

public class ApiParam extends BaseApiParam {

    private static final String TAG = "ApiParam";

    /**
     * -100 means the method was never set, and getMethod then returns the inherited POST.
     */
    private int method = -100;
	private Class clazz;
	private String url;

    public ApiParam() {
        super();
    }

	/**
	 * Java inserts the no-arg super constructor here, so the app's stored access token is still
	 * picked up.
	 */
	public ApiParam(String url, Class clazz) {
		this.url = url;
		this.clazz = clazz;
	}

    public ApiParam(String token) {
        super(token);
    }

	public ApiParam(String token, String url, Class clazz) {
		super(token);
		this.url = url;
		this.clazz = clazz;
	}

	@Override
	public int getMethod() {
		return method == -100 ? super.getMethod() : method;
	}

	@Override
	public Class getResponseClazz() {
		// Fails before the request is built, because without this class there is nothing to parse
		// the reply into.
		if (this.clazz == null) {
			throw new IllegalArgumentException("ResponseClazz 为 null");
		}
		return clazz;
	}

	@Override
	protected String getRestUrl() {
		if (this.url == null) {
			throw new IllegalArgumentException("url 为 null");
		}
		return url;
	}

    public void putParam(String name, double value) {
        params.put(name, String.valueOf(value));
    }

    public void putParam(String name, float value) {
        params.put(name, String.valueOf(value));
    }

    public void putParam(String name, int value) {
        params.put(name, String.valueOf(value));
    }

    public void putParam(String name, long value) {
        params.put(name, String.valueOf(value));
    }

    /**
     * A null value is not stored, so the key stays absent. The null is only reported as a tracked
     * event.
     */
    public void putParam(String name, String value) {
        if (value != null)
            params.put(name, value);
        else
            EventStats.trackEvent(TAG, "putParam, String value should be not null!");
    }

	public void setMethod(int method) {
		this.method = method;
	}

	public void setResponseClazz(Class clazz) {
		this.clazz = clazz;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
