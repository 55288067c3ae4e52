package com.zenvolio.app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Reads the query parameters of a URL or scheme link, e.g. "info" of a scanned
 * "xxx://qrcode?info=%7B...%7D".
 */
public class UrlParser {

    private final String url;

    public UrlParser(String url) {
        this.url = url;
    }

    /** The decoded value of the first parameter called name, or null when there is none. */
    public String getParam(String name) {
        int q = url == null ? -1 : url.indexOf('?');
        if (q < 0) {
            return null;
        }
        String query = url.substring(q + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (key.equals(name)) {
                try {
                    return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    return pair.substring(eq + 1);
                }
            }
        }
        return null;
    }
}
