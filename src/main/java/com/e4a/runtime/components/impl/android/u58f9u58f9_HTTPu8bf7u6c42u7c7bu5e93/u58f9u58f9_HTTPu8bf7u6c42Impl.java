/*
 * Runs HTTP GET or POST requests on background threads and reports each result back as a component
 * event. 执行 and 执行2 each start a new thread that copies the caller's header table into a map,
 * sends the request through HttpUtils, decodes the body with encodeName and turns the response
 * headers into a u54c8u5e0cu8868. The worker never fires an event itself: it wraps the result in
 * ResponseResult or ResponseResult2 and posts it to mHandler, whose message code (0 or 1) selects
 * 执行完毕 or 执行完毕2. 执行2 follows the same path and only adds param and param2, which reach its event
 * untouched.
 */
package com.e4a.runtime.components.impl.android.u58f9u58f9_HTTPu8bf7u6c42u7c7bu5e93;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.e4a.runtime.collections.u54c8u5e0cu8868;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.variants.StringVariant;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class u58f9u58f9_HTTPu8bf7u6c42Impl extends ComponentImpl implements u58f9u58f9_HTTPu8bf7u6c42{


    public u58f9u58f9_HTTPu8bf7u6c42Impl (ComponentContainer container) {
        super(container);
    }






    @Override
    public void 执行(final int taskId, final String url, final String contentBody, final u54c8u5e0cu8868 requestHashmapHeader, final String encodeName, final int msOverTime, final boolean autoRedir, final String requestType) {

        // One thread per call with no limit, so many calls can be in flight at once; taskId
        // goes back unchanged in the event.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpUtils.Request request = new HttpUtils.Request();

                HttpUtils.Response response=null;

                //转换 请求头
                Map<String,String> mapHeader = new HashMap<String,String>();
                // A null table is allowed and leaves mapHeader empty.
                if (requestHashmapHeader!=null){
                    requestHashmapHeader.到起始位置();
                    while(requestHashmapHeader.是否有下一个()){
                        String key=requestHashmapHeader.下一个();
                        mapHeader.put(key,requestHashmapHeader.取项目(key).getString());
                    }
                }

                //执行
                if (requestType.equals("POST")) {
                    // The match on "POST" is exact and case-sensitive, so "post" or any other
                    // value, such as "PUT", takes the GET branch and contentBody is not sent. On
                    // POST the body bytes come from the platform default charset, not from
                    // encodeName. requestType must be non-null, and contentBody must also be
                    // non-null for POST.
                    response = request.post().url(url).contentByte(contentBody.getBytes()).timeOut(msOverTime).redirect(autoRedir).header(mapHeader).exec();
                }else {
                    response = request.get().url(url).timeOut(msOverTime).redirect(autoRedir).header(mapHeader).exec();
                }

                HttpUtils.Response.Body body = response.body();

                //获得 返回头
                Map<String,List<String>> mapResponseHeader =response.header().header();
                // resh is created per request, so concurrent calls never share a response header
                // table.
                u54c8u5e0cu8868 resh = new u54c8u5e0cu8868();


                for(String key:mapResponseHeader.keySet())
                {
                    List<String> values =mapResponseHeader.get(key);
                    // A header key with several values calls 加入项目 once per value, in list order;
                    // values.get(i)+"" turns a null value into the text "null".
                    for (int i=0;i<values.size();i++){
                        resh.加入项目(key, StringVariant.getStringVariant(values.get(i)+""));
                    }
                }

                //返回值
                try {
                    // encodeName decodes only the response body. If it is not a supported charset,
                    // 执行完毕 still fires, with the response code and an empty body.
                    ResponseResult rr=new ResponseResult(taskId,body.string(encodeName),response.code,resh);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj=rr;
                    mHandler.sendMessage(msg);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // Uses the same message code 0 as the success path, so to the event a decoding
                    // failure looks like an empty body.
                    mHandler.sendMessage(mHandler.obtainMessage(0, new ResponseResult(taskId, "", response.code, resh)));
                }
            }
        }).start();

    }
    /**
     * Same worker flow as 执行, line for line, except that the result is a ResponseResult2 carrying
     * param and param2 and is posted with message code 1.
     */
    @Override
    public void 执行2(final int taskId, final String url, final String contentBody, final u54c8u5e0cu8868 requestHashmapHeader, final String encodeName, final int msOverTime, final boolean autoRedir, final String requestType, final String param, final String param2) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpUtils.Request request = new HttpUtils.Request();

                HttpUtils.Response response=null;

                //转换 请求头
                Map<String,String> mapHeader = new HashMap<String,String>();
                if (requestHashmapHeader!=null){
                    requestHashmapHeader.到起始位置();
                    while(requestHashmapHeader.是否有下一个()){
                        String key=requestHashmapHeader.下一个();
                        mapHeader.put(key,requestHashmapHeader.取项目(key).getString());
                    }
                }

                //执行
                if (requestType.equals("POST")) {
                    response = request.post().url(url).contentByte(contentBody.getBytes()).timeOut(msOverTime).redirect(autoRedir).header(mapHeader).exec();
                }else {
                    response = request.get().url(url).timeOut(msOverTime).redirect(autoRedir).header(mapHeader).exec();
                }

                HttpUtils.Response.Body body = response.body();

                //获得 返回头
                Map<String,List<String>> mapResponseHeader =response.header().header();
                u54c8u5e0cu8868 resh = new u54c8u5e0cu8868();


                for(String key:mapResponseHeader.keySet())
                {
                    List<String> values =mapResponseHeader.get(key);
                    for (int i=0;i<values.size();i++){
                        resh.加入项目(key, StringVariant.getStringVariant(values.get(i)+""));
                    }
                }

                //返回值
                try {
                    ResponseResult2 rr=new ResponseResult2(taskId,body.string(encodeName),response.code,resh,param,param2);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj=rr;
                    mHandler.sendMessage(msg);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    mHandler.sendMessage(mHandler.obtainMessage(1, new ResponseResult2(taskId, "", response.code, resh, param, param2)));
                }
            }
        }).start();

    }


    /**
     * Within this class it is called only from mHandler, so it runs on the handler's thread rather
     * than on a request thread.
     */
    @Override
    public void 执行完毕(int taskId, String responseResult, int responseCode, u54c8u5e0cu8868 responseHeader) {
        // 触发该事件（系统方法，不要删除）
        EventDispatcher.dispatchEvent(this, "执行完毕", taskId,  responseResult,  responseCode,  responseHeader);
    }

    /**
     * Same as 执行完毕, with param and param2 appended after responseHeader in that order.
     */
    @Override
    public void 执行完毕2(int taskId, String responseResult, int responseCode, u54c8u5e0cu8868 responseHeader, String param, String param2) {
        // 触发该事件（系统方法，不要删除）
        EventDispatcher.dispatchEvent(this, "执行完毕2", taskId,  responseResult,  responseCode,  responseHeader, param, param2);
    }

    /**
     * Carries one 执行 result from the worker thread to mHandler inside Message.obj; the handler
     * reads the fields directly. The no-argument constructor leaves taskId and responseCode at 0
     * and the other fields null.
     */
    public  class ResponseResult{
        int taskId;
        String responseResult;
        int responseCode;
        u54c8u5e0cu8868 responseHeader;

        public ResponseResult() {

        }
        public ResponseResult(int taskId, String responseResult,int responseCode, u54c8u5e0cu8868 responseHeader) {
            this.taskId = taskId;
            this.responseResult = responseResult;
            this.responseCode = responseCode;
            this.responseHeader = responseHeader;
        }
    }

    /**
     * The 执行2 counterpart of ResponseResult, adding the two pass-through strings.
     */
    public  class ResponseResult2{
        int taskId;
        String responseResult;
        int responseCode;
        u54c8u5e0cu8868 responseHeader;
        String param;
        String param2;

        public ResponseResult2() {

        }
        public ResponseResult2(int taskId, String responseResult, int responseCode, u54c8u5e0cu8868 responseHeader, String param, String param2) {
            this.taskId = taskId;
            this.responseResult = responseResult;
            this.responseCode = responseCode;
            this.responseHeader = responseHeader;
            this.param = param;
            this.param2 = param2;
        }
    }


    /**
     * Built when the component is constructed, with no explicit Looper, so it binds to the
     * constructing thread's Looper (that thread must have one) and events fire there instead of on
     * the request threads.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {

            super.handleMessage(msg);
            // Any other message code is ignored; obj is cast according to the code, so code 0 must
            // always carry a ResponseResult and code 1 a ResponseResult2.
            switch (msg.what) {
                case 0:
                    ResponseResult rr=(ResponseResult) msg.obj;
                    执行完毕(rr.taskId,rr.responseResult,rr.responseCode,rr.responseHeader);
                    break;
                case 1:
                    ResponseResult2 rr2=(ResponseResult2) msg.obj;
                    执行完毕2(rr2.taskId,rr2.responseResult,rr2.responseCode,rr2.responseHeader,rr2.param,rr2.param2);
                    break;
            }
        }
    };

}
