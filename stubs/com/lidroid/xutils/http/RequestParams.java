package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the small working replacement for xUtils 2 (com.lidroid.xutils), which no package
 * registry serves: the headers and form fields of an HttpUtils.send request, in the order added.
 */
public class RequestParams {

    /** Name-value pairs: headers, and fields of the form body. */
    private final List<String[]> headers = new ArrayList<>();
    private final List<String[]> bodyParameters = new ArrayList<>();

    public void addHeader(String name, String value) {
        headers.add(new String[] {name, value});
    }

    public void addBodyParameter(String name, String value) {
        bodyParameters.add(new String[] {name, value});
    }

    public List<String[]> getHeaders() {
        return headers;
    }

    public List<String[]> getBodyParameters() {
        return bodyParameters;
    }
}
