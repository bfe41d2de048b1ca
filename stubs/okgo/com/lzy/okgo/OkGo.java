// Stand-in for the OkGo HTTP library (com.lzy.okgo, not served by any registry), written from this project's callers.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;

public class OkGo {
    /** Nothing to set up: downloads open their own HttpURLConnection. */
    public static void init(Application app) {
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
