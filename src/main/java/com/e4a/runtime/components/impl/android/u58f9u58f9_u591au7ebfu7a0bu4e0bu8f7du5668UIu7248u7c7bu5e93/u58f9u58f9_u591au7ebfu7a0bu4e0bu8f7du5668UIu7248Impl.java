/*
 * Wraps a DownloadManager from OkServer as an E4A component: callers add, query and control
 * download tasks by tag, and hear about them through events. 初始化下载器 must run before any task
 * method, because it registers the broadcast receiver, initializes OkGo and sets downloadManager,
 * which every task and query method uses. Progress, finish, error, add, delete and list-click
 * notifications arrive as broadcasts. The receiver turns each action into one of the event
 * methods, and those forward to EventDispatcher. The receiver is unregistered when the main
 * activity is destroyed, and 获取文件名 works apart from the manager by reading an HTTP header.
 */
package com.e4a.runtime.components.impl.android.u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248u7c7bu5e93;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.e4a.runtime.android.E4Aapplication;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.e4a.runtime.variants.ArrayVariant;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.List;

/**
 * Also implements the main activity's destroy listener, so removing the receiver is tied to the
 * activity's lifetime.
 */
public class u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248Impl extends ComponentImpl implements u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248 , mainActivity.OnDestroyListener{

	private final static String TAG = "壹壹_多线程下载器UI版Impl";
	/**
	 * Set only in 初始化下载器; until then it is null, and the query methods, which do not catch
	 * exceptions, would fail on it.
	 */
	private DownloadManager downloadManager;
	/**
	 * Null while no receiver is registered; register and unregister use it as the flag, so the
	 * receiver is added at most once and removed at most once.
	 */
	private BroadcastReceiver broadcastReceiver;
	public u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248Impl(ComponentContainer container){
		super(container);
		// Hooks onDestroy to the main activity, which is where the receiver gets unregistered.
		mainActivity.getContext().addOnDestroyListener(this);
	}

public void stopAllTask() {
}

@Override
public void 继续指定任务(String tag) {
	// Resumes by re-adding the existing task with its stored key, request and listener; an unknown
	// tag does nothing.
	DownloadInfo downloadInfo = downloadManager.getDownloadInfo(tag);
	if (null != downloadInfo) {
		downloadManager.addTask(downloadInfo.getTaskKey(), downloadInfo.getRequest(), downloadInfo.getListener());
	}
}

@Override
public void 置下载列表分割线颜色(int color) {
	// Written to a static field of Parameter, so the value is shared by every instance of this
	// component rather than held per instance.
	Parameter.dividerColor = color;
}

@Override
public void 置下载状态字体颜色(int color) {
	Parameter.downloadStateTextColor = color;
}

@Override
public void 置下载内容字体颜色(int color) {
	Parameter.contentTextColor = color;
}

@Override
public void 置下载标题栏颜色(String color) {
	// Unlike the int colors, the title bar color is a string handed to SharedPreferencesUtils
	// under the key titlebar; the status bar color uses the key statusbar.
	SharedPreferencesUtils.setParam(mainActivity.getContext(),"titlebar",color);
}

@Override
public void 置下载状态栏颜色(String color) {
	SharedPreferencesUtils.setParam(mainActivity.getContext(),"statusbar",color);
}

/**
 * The five Click actions become 项目被点击 with type 1 to 5, in the order ClickFinish, Clicknothing,
 * Clickpause, Clickdownloading, Clickerror; the five download actions each go to their own
 * callback.
 */
public void register(){
	if(broadcastReceiver==null){
		broadcastReceiver =new BroadcastReceiver(){
			@Override
			public void onReceive (Context context ,Intent intent )
			{
				if(intent.getAction().equals("android.intent.ClickFinish")){
					项目被点击(1,intent.getStringExtra("tag"),intent.getStringExtra("url"),intent.getStringExtra("fileName"),intent.getStringExtra("targetFolder"),intent.getStringExtra("targetPath"));
				 }else if(intent.getAction().equals("android.intent.Clicknothing")){
					项目被点击(2,intent.getStringExtra("tag"),intent.getStringExtra("url"),intent.getStringExtra("fileName"),intent.getStringExtra("targetFolder"),intent.getStringExtra("targetPath"));
				}else if(intent.getAction().equals("android.intent.Clickpause")){
					项目被点击(3,intent.getStringExtra("tag"),intent.getStringExtra("url"),intent.getStringExtra("fileName"),intent.getStringExtra("targetFolder"),intent.getStringExtra("targetPath"));
				}else if(intent.getAction().equals("android.intent.Clickdownloading")){
					项目被点击(4,intent.getStringExtra("tag"),intent.getStringExtra("url"),intent.getStringExtra("fileName"),intent.getStringExtra("targetFolder"),intent.getStringExtra("targetPath"));
				}else if(intent.getAction().equals("android.intent.Clickerror")){
					项目被点击(5,intent.getStringExtra("tag"),intent.getStringExtra("url"),intent.getStringExtra("fileName"),intent.getStringExtra("targetFolder"),intent.getStringExtra("targetPath"));
				 }else if(intent.getAction().equals("android.intent.downloadprogress")){
					// Missing numeric extras fall back to 0, so a progress broadcast without a
					// total reports 0 instead of failing.
					下载进度回调(intent.getStringExtra("tag"),intent.getLongExtra("total",0),intent.getFloatExtra("progress",0),intent.getLongExtra("length",0),intent.getLongExtra("speed",0),intent.getStringExtra("url"),intent.getStringExtra("fileName"),intent.getStringExtra("targetFolder"),intent.getStringExtra("targetPath"));
				 }else if(intent.getAction().equals("android.intent.downloadfinish")){
					下载完毕回调(intent.getStringExtra("tag"),intent.getStringExtra("url"),intent.getStringExtra("fileName"),intent.getStringExtra("targetFolder"),intent.getStringExtra("targetPath"));
				 }else if(intent.getAction().equals("android.intent.downloaderror")){
					下载错误回调(intent.getStringExtra("tag"),intent.getStringExtra("url"),intent.getStringExtra("fileName"),intent.getStringExtra("targetFolder"),intent.getStringExtra("targetPath"),intent.getStringExtra("error"),intent.getStringExtra("exception"));
				 }else if(intent.getAction().equals("android.intent.downloadadd")){
					添加任务回调(intent.getStringExtra("tag"),intent.getStringExtra("url"),intent.getStringExtra("fileName"),intent.getStringExtra("targetFolder"),intent.getStringExtra("targetPath"));
				 }else if(intent.getAction().equals("android.intent.downloaddelete")){
					 删除任务回调(intent.getStringExtra("tag"),intent.getStringExtra("url"),intent.getStringExtra("fileName"),intent.getStringExtra("targetFolder"),intent.getStringExtra("targetPath"));
				 }
			}
		};
		// The filter must list the same ten actions tested in onReceive; an action handled there
		// but not added here would never be delivered.
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.ClickFinish");
		filter.addAction("android.intent.Clicknothing");
		filter.addAction("android.intent.Clickpause");
		filter.addAction("android.intent.Clickdownloading");
		filter.addAction("android.intent.Clickerror");
		filter.addAction("android.intent.downloadprogress");
		filter.addAction("android.intent.downloadfinish");
		filter.addAction("android.intent.downloaderror");
		filter.addAction("android.intent.downloadadd");
		filter.addAction("android.intent.downloaddelete");
		// Only senders that hold the app's own signature permission reach it, not other apps.
		mainActivity.getContext().registerReceiver(broadcastReceiver,filter,mainActivity.getContext().getPackageName()+".permission.DOWNLOAD_EVENT",null);
	}
}
/**
 * Clearing the field lets a later register build and register a fresh receiver, and makes a second
 * unregister a no-op.
 */
public void unregister(){
	if(broadcastReceiver!=null){
		mainActivity.getContext().unregisterReceiver(broadcastReceiver);
		broadcastReceiver=null;
	}
}
@Override
public void onDestroy() {
	// Any exception from unregistering is swallowed so that destroy handling goes on.
	try{
		unregister();
	}catch(Exception e){
		
	}
}
// 获取文件名(url 文本型) -> 文本型
@Override
public String 获取文件名(String url) {
	// Any failure, such as a bad URL, a network error or a response with no Content-Disposition
	// header (disposition is null, so getBytes throws), ends in 未知.
	String fileName;
	try {
		URL fileUrl = new URL(url);
		//得到连接
		URLConnection conn = fileUrl.openConnection();
		String disposition = conn.getHeaderField("Content-Disposition");//通过连接获取
		if (conn instanceof HttpURLConnection) ((HttpURLConnection) conn).disconnect();
		// The header's bytes are taken back as ISO-8859-1 and then read as GBK, so a GBK-encoded
		// file name in the header comes out as proper text.
		String decodedString = new String(disposition.getBytes("ISO-8859-1"), "GBK");//解码
		//截取; no filename part gives 未知, and quotes around the name are dropped
		int index = decodedString.indexOf("filename=");
		// Example: for attachment; filename="a%20b.zip", the 9 characters of filename= are
		// skipped, the quotes are removed, and URL decoding gives a b.zip. An unquoted name runs
		// to the end of the header, and an opening quote with no closing quote throws, which also
		// gives 未知.
		fileName = index < 0 ? "未知" : decodedString.substring(index+9);
		if (fileName.startsWith("\"")) fileName = fileName.substring(1, fileName.indexOf('"', 1));
		fileName = URLDecoder.decode(fileName,"UTF-8");//解码

	} catch (Exception e) {
		e.printStackTrace();
		fileName="未知";
	}
	return fileName;
}
// 初始化下载器(maxThreadNumber 整数型, targetFolder 文本型)
@Override
public void 初始化下载器(int maxThreadNumber,String targetFolder) {
	// register returns early when a receiver already exists, so calling this again does not
	// register twice.
	register();
	// The global context is cast to E4Aapplication; if it is some other type, the cast throws
	// here.
	OkGo.init((E4Aapplication)u4e0au4e0bu6587u64cdu4f5c.取全局上下文());
	downloadManager=DownloadService.getDownloadManager();
	downloadManager.setTargetFolder(targetFolder);//目标文件夹
	// maxThreadNumber goes unchecked to the manager's thread pool as its core size.
	downloadManager.getThreadPool().setCorePoolSize(maxThreadNumber);//下载线程数
}

// 取任务状态(tag 文本型) -> 整数型
@Override
public int 取任务状态(String tag) {
	// Each 取 query follows this pattern: an unknown tag gives a default (0 for numbers) instead of
	// an error, so a missing task looks the same as one whose value is 0.
	int state=0;
	DownloadInfo downloadInfo=downloadManager.getDownloadInfo(tag);
	if(downloadInfo!=null){
		state=downloadInfo.getState();
	}
	return state;
}

// 取任务总长度(tag 文本型) -> 长整数型
@Override
public long 取任务总长度(String tag) {
	long totalLength=0;
	DownloadInfo downloadInfo=downloadManager.getDownloadInfo(tag);
	if(downloadInfo!=null){
		totalLength=downloadInfo.getTotalLength();
	}
	return totalLength;
}

// 取任务进度(tag 文本型) -> 小数型
@Override
public float 取任务进度(String tag) {
	float progress=0;
	DownloadInfo downloadInfo=downloadManager.getDownloadInfo(tag);
	if(downloadInfo!=null){
		progress=downloadInfo.getProgress();
	}
	return progress;
}

// 取任务已下载长度(tag 文本型) -> 长整数型
@Override
public long 取任务已下载长度(String tag) {
	long downloadLength=0;
	DownloadInfo downloadInfo=downloadManager.getDownloadInfo(tag);
	if(downloadInfo!=null){
		downloadLength=downloadInfo.getDownloadLength();
	}
	return downloadLength;
}

// 取任务下载网速(tag 文本型) -> 长整数型
@Override
public long 取任务下载网速(String tag) {
	long downloadSpeed=0;
	DownloadInfo downloadInfo=downloadManager.getDownloadInfo(tag);
	if(downloadInfo!=null){
		downloadSpeed=downloadInfo.getNetworkSpeed();
	}
	return downloadSpeed;
}

// 取下载地址(tag 文本型) -> 文本型
@Override
public String 取下载地址(String tag) {
	// Text queries return the empty string for an unknown tag.
	String url="";
	DownloadInfo downloadInfo=downloadManager.getDownloadInfo(tag);
	if(downloadInfo!=null){
		url=downloadInfo.getUrl();
	}
	return url;
}

// 取文件名(tag 文本型) -> 文本型
@Override
public String 取文件名(String tag) {
	String name="";
	DownloadInfo downloadInfo=downloadManager.getDownloadInfo(tag);
	if(downloadInfo!=null){
		name=downloadInfo.getFileName();
	}
	return name;
}

// 取目标文件夹(tag 文本型) -> 文本型
@Override
public String 取目标文件夹(String tag) {
	String targetFolder="";
	DownloadInfo downloadInfo=downloadManager.getDownloadInfo(tag);
	if(downloadInfo!=null){
		targetFolder=downloadInfo.getTargetFolder();
	}
	return targetFolder;
}

// 取目标路径(tag 文本型) -> 文本型
@Override
public String 取目标路径(String tag) {
	String targetPath="";
	DownloadInfo downloadInfo=downloadManager.getDownloadInfo(tag);
	if(downloadInfo!=null){
		targetPath=downloadInfo.getTargetPath();
	}
	return targetPath;
}

// 添加下载任务(tag 文本型, fileName 文本型, url 文本型, headkey 文本型[], headValue 文本型[], key 文本型[], value 文本型[]) -> 
@Override
public void 添加下载任务(String tag, String fileName, String url,
		String[] headkey, String[] headValue, String[] key,
		String[] value) {
	try{
		//创建请求
		BaseRequest request = OkGo.get(url);
		//处理header
		if(headkey!=null&&headValue!=null&&headkey.length==headValue.length){
			for(int i=0;i<headkey.length;i++){
				request.headers(headkey[i],headValue[i]);
			}
		}
		//处理param
		if(key!=null&&value!=null&&key.length==value.length){
			for(int i=0;i<key.length;i++){
				request.params(key[i],value[i]);
			}
		}
		//添加任务
		downloadManager.addTask(tag, fileName, request, new DownloadBroadcastListener());
		// The creation event fires only after addTask returns without throwing.
		新下载任务被创建(tag,fileName, url,headkey,headValue,key,value);
	}catch(Exception e){
		// A failure is reported through 下载错误回调 instead of thrown, with empty folder and path and
		// the exception text as both error and exception.
		下载错误回调(tag, url, fileName, "", "", e.toString(), e.toString());
	}
}

// 获取所有任务() -> 集合
@Override
public u96c6u5408 获取所有任务() {
	// Each task becomes a row of four strings: id, file name, task key and state. A null or empty
	// task list gives an empty collection, while any exception returns null.
	u96c6u5408 taskList ;
	try {
		List<DownloadInfo> allTask = downloadManager.getAllTask();
		taskList = new u96c6u5408();
		if(allTask != null && allTask.size() > 0){
			for(int i=0;i<allTask.size();i++) {
				taskList.加入项目(ArrayVariant.getArrayVariant(
						new String[]{
						String.valueOf(allTask.get(i).getId()),
						allTask.get(i).getFileName(),
						allTask.get(i).getTaskKey(),
						String.valueOf(allTask.get(i).getState())}));
			}
		}
	} catch (Exception e) {
		taskList = null;
	}
	return taskList ;
}

// 暂停所有任务() -> 
@Override
public void 暂停所有任务() {
	// The task control methods swallow every exception, so calling them before 初始化下载器, while the
	// manager is null, does nothing instead of crashing.
	try {
		downloadManager.pauseAllTask();
	} catch (Exception e) {
	}
}

// 开始所有任务() -> 
@Override
public void 开始所有任务() {
	try {
		downloadManager.startAllTask();
	} catch (Exception e) {
	}
}

// 停止所有任务() -> 
@Override
public void 停止所有任务(){
	try {
		downloadManager.stopAllTask();
	} catch (Exception e) {
	}
}

// 删除所有任务() -> 
@Override
public void 删除所有任务() {
	try {
		downloadManager.removeAllTask();
	} catch (Exception e) {
	}
}

// 暂停指定任务(tag 文本型) -> 
@Override
public void 暂停指定任务(String tag) {
	try {
		downloadManager.pauseTask(tag);
	} catch (Exception e) {
	}
}

// 重下指定任务(tag 文本型) -> 
@Override
public void 重下指定任务(String tag) {
	try {
		downloadManager.restartTask(tag);
	} catch (Exception e) {
	}
}

// 停止指定任务(tag 文本型) -> 
@Override
public void 停止指定任务(String tag) {
	try {
		downloadManager.stopTask(tag);
	} catch (Exception e) {
	}
}

// 删除指定任务(tag 文本型) -> 
@Override
public void 删除指定任务(String tag) {
	try {
		downloadManager.removeTask(tag);
	} catch (Exception e) {
	}
}

// 查看下载任务() -> 
@Override
public void 查看下载任务() {
	try {
		// Starts DownloadManagerActivity from the main activity's context; a failure to start it
		// is ignored.
		mainActivity.getContext().startActivity(new Intent(mainActivity.getContext(), DownloadManagerActivity.class));
	} catch (Exception e) {
	}
}

// 新下载任务被创建(tag 文本型, fileName 文本型, url 文本型, headkey 文本型[], headValue 文本型[], key 文本型[], value 文本型[]) -> 
@Override
public void 新下载任务被创建(String tag, String fileName, String url,
		String[] headkey, String[] headValue, String[] key, String[] value) {
	// Each event method passes its arguments unchanged to EventDispatcher, under an event name
	// equal to the method's name.
	EventDispatcher.dispatchEvent(this, "新下载任务被创建",tag, fileName, url,
			 headkey,  headValue, key, value);	
}

// 下载进度回调(tag 文本型, totalLength 长整数型, progress 小数型, downloadLength 长整数型, networkSpeed 长整数型, url 文本型, fileName 文本型, targetFolder 文本型, targetPath 文本型) -> 
@Override
public void 下载进度回调(String tag, long totalLength,float progress,long downloadLength,long networkSpeed ,String url,String fileName,String targetFolder,String targetPath) {
	// Called from the receiver for downloadprogress broadcasts, with the extras in the same order.
	EventDispatcher.dispatchEvent(this, "下载进度回调", tag, totalLength, progress, downloadLength,networkSpeed , url, fileName, targetFolder, targetPath);	
}

// 下载完毕回调(tag 文本型, url 文本型, fileName 文本型, targetFolder 文本型, targetPath 文本型) -> 
@Override
public void 下载完毕回调(String tag, String url,String fileName,String targetFolder,String targetPath) {
	EventDispatcher.dispatchEvent(this, "下载完毕回调", tag, url, fileName, targetFolder,targetPath);	
}

// 添加任务回调(tag 文本型, url 文本型, fileName 文本型, targetFolder 文本型, targetPath 文本型) -> 
@Override
public void 添加任务回调(String tag, String url,String fileName,String targetFolder,String targetPath) {
	EventDispatcher.dispatchEvent(this, "添加任务回调", tag, url, fileName, targetFolder,targetPath);	
}
// 删除任务回调(tag 文本型, url 文本型, fileName 文本型, targetFolder 文本型, targetPath 文本型) -> 
@Override
public void 删除任务回调(String tag, String url,String fileName,String targetFolder,String targetPath) {
	EventDispatcher.dispatchEvent(this, "删除任务回调", tag, url, fileName, targetFolder,targetPath);	
}

// 下载错误回调(tag 文本型, url 文本型, fileName 文本型, targetFolder 文本型, targetPath 文本型, error 文本型, exception 文本型) -> 
@Override
public void 下载错误回调(String tag, String url, String fileName,
		String targetFolder, String targetPath, String error,
		String exception) {
	// Reached both from downloaderror broadcasts and from the catch in 添加下载任务.
	EventDispatcher.dispatchEvent(this, "下载错误回调", tag, url, fileName,targetFolder,targetPath,error,exception);
}

// 项目被点击(type 整数型, tag 文本型, url 文本型, fileName 文本型, targetFolder 文本型, targetPath 文本型) -> 
@Override
public void 项目被点击(int type,String tag, String url, String fileName,
		String targetFolder, String targetPath) {
	// type is 1 to 5 when it comes from the receiver and tells which click action fired.
	EventDispatcher.dispatchEvent(this, "项目被点击", type,tag, url, fileName,targetFolder,targetPath);
}

}
