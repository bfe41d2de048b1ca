// Stand-in for the OkGo HTTP library (com.lzy.okgo, not served by any registry), written from this project's callers.
package com.lzy.okgo.request;

public class GetRequest extends BaseRequest {
    public GetRequest(String url) {
        super(url);
    }
}
