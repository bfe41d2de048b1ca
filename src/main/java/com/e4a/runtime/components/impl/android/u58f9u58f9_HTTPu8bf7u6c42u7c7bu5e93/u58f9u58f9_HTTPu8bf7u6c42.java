/*
 * Declares an HTTP request component that needs the INTERNET permission. It has two request
 * functions, 执行 and 执行2, and each is paired with an event, 执行完毕 or 执行完毕2, that reports the decoded
 * body, status code and headers under the caller's taskId.
 */
package com.e4a.runtime.components.impl.android.u58f9u58f9_HTTPu8bf7u6c42u7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.collections.u54c8u5e0cu8868;
import com.e4a.runtime.components.Component;

@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET")
public interface u58f9u58f9_HTTPu8bf7u6c42 extends Component{

    @SimpleFunction
    public void 执行(int taskId, String url, String contentBody, u54c8u5e0cu8868 requestHashmapHeader, String encodeName, int msOverTime, boolean autoRedir, String requestType) ;

    /**
     * param and param2 play no part in the request; they come back as the last two arguments of
     * 执行完毕2.
     */
    @SimpleFunction
    public void 执行2(int taskId, String url, String contentBody, u54c8u5e0cu8868 requestHashmapHeader, String encodeName, int msOverTime, boolean autoRedir, String requestType, String param, String param2) ;

    @SimpleEvent
    public void 执行完毕(int taskId, String responseResult, int responseCode, u54c8u5e0cu8868 responseHeader) ;

    @SimpleEvent
    public void 执行完毕2(int taskId, String responseResult, int responseCode, u54c8u5e0cu8868 responseHeader, String param, String param2) ;
}
