// Stand-in for the OkGo HTTP library (com.lzy.okgo, not served by any registry), written from this project's callers.
package com.lzy.okgo.request;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** A request's url, query parameters and headers. */
public abstract class BaseRequest {
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>(), params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public BaseRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** The url with the parameters appended as a URL-encoded query. */
    public String getUrl() {
        StringBuilder b = new StringBuilder(String.valueOf(url));
        for (Map.Entry<String, String> p : params.entrySet())
            b.append(b.indexOf("?") < 0 ? '?' : '&').append(enc(p.getKey())).append('=').append(enc(p.getValue()));
        return b.toString();
    }

    private static String enc(String s) {
        return URLEncoder.encode(String.valueOf(s), StandardCharsets.UTF_8);
    }
}
