/*
 * Declares calls keyed by tag. The downloader is set up with 初始化下载器, 添加下载任务 queues a task under a
 * tag, and the 取…, 暂停…, 继续…, 重下… and 删除… calls act on that tag or on all tasks. Progress,
 * completion, errors and removals come back as events carrying the same fields as the download
 * broadcasts.
 */
package com.e4a.runtime.components.impl.android.u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248u7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.Component;

/**
 * Multi-task downloader with a download manager screen. Task states: 0 none, 1 waiting, 2 downloading,
 * 3 paused, 4 finished, 5 error. Results of the tasks arrive through the events.
 */
@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.WRITE_EXTERNAL_STORAGE,android.permission.READ_EXTERNAL_STORAGE")
public interface u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248 extends Component {

    @SimpleFunction
    public void 初始化下载器(int maxThreadNumber, String targetFolder);

    /** The file name from the url's Content-Disposition; "未知" when there is none. */
    @SimpleFunction
    public String 获取文件名(String url);

    /**
     * headkey and headValue are matched by position, so headkey[i] is sent with headValue[i]; the
     * file list passes {"User-Agent","Cookie"} with their values and null for key and value.
     */
    @SimpleFunction
    public void 添加下载任务(String tag, String fileName, String url, String[] headkey, String[] headValue, String[] key, String[] value);

    @SimpleFunction
    public int 取任务状态(String tag);

    @SimpleFunction
    public long 取任务总长度(String tag);

    @SimpleFunction
    public float 取任务进度(String tag);

    @SimpleFunction
    public long 取任务已下载长度(String tag);

    @SimpleFunction
    public long 取任务下载网速(String tag);

    @SimpleFunction
    public String 取下载地址(String tag);

    @SimpleFunction
    public String 取文件名(String tag);

    @SimpleFunction
    public String 取目标文件夹(String tag);

    @SimpleFunction
    public String 取目标路径(String tag);

    /** Each item is an array {id, file name, tag, state}. */
    @SimpleFunction
    public u96c6u5408 获取所有任务();

    @SimpleFunction
    public void 暂停所有任务();

    @SimpleFunction
    public void 开始所有任务();

    @SimpleFunction
    public void 停止所有任务();

    @SimpleFunction
    public void 删除所有任务();

    @SimpleFunction
    public void 暂停指定任务(String tag);

    @SimpleFunction
    public void 重下指定任务(String tag);

    @SimpleFunction
    public void 停止指定任务(String tag);

    @SimpleFunction
    public void 删除指定任务(String tag);

    @SimpleFunction
    public void 继续指定任务(String tag);

    @SimpleFunction
    public void 查看下载任务();

    /**
     * The three int colours land in Parameter, whose defaults the manager screen uses until they
     * are set.
     */
    @SimpleFunction
    public void 置下载列表分割线颜色(int color);

    @SimpleFunction
    public void 置下载状态字体颜色(int color);

    @SimpleFunction
    public void 置下载内容字体颜色(int color);

    /**
     * Takes colour text, where the int setters above take an ARGB int; the screen falls back to
     * "#116ECC" when none is saved.
     */
    @SimpleFunction
    public void 置下载标题栏颜色(String color);

    @SimpleFunction
    public void 置下载状态栏颜色(String color);

    /**
     * Takes the same parameters as 添加下载任务.
     */
    @SimpleEvent
    public void 新下载任务被创建(String tag, String fileName, String url, String[] headkey, String[] headValue, String[] key, String[] value);

    @SimpleEvent
    public void 下载进度回调(String tag, long totalLength, float progress, long downloadLength, long networkSpeed, String url, String fileName, String targetFolder, String targetPath);

    @SimpleEvent
    public void 下载完毕回调(String tag, String url, String fileName, String targetFolder, String targetPath);

    @SimpleEvent
    public void 添加任务回调(String tag, String url, String fileName, String targetFolder, String targetPath);

    @SimpleEvent
    public void 删除任务回调(String tag, String url, String fileName, String targetFolder, String targetPath);

    @SimpleEvent
    public void 下载错误回调(String tag, String url, String fileName, String targetFolder, String targetPath, String error, String exception);

    /** type: 1 finished, 2 not started, 3 paused, 4 downloading or waiting, 5 error. */
    @SimpleEvent
    public void 项目被点击(int type, String tag, String url, String fileName, String targetFolder, String targetPath);
}
