// Stand-in for the OkServer download library (com.lzy.okserver, not served by any registry), written from this project's callers.
package com.lzy.okserver.download;

import com.lzy.okgo.request.BaseRequest;
import com.lzy.okserver.listener.DownloadListener;

import java.io.File;

/** One download task; DownloadManager updates the fields while it runs. */
public class DownloadInfo {
    private static int ids;
    final int id;
    final String taskKey, targetFolder;
    final BaseRequest request;
    final DownloadListener listener;
    volatile String fileName;
    volatile int state, run;
    volatile long totalLength, downloadLength, networkSpeed;
    volatile float progress;

    DownloadInfo(String taskKey, String fileName, String targetFolder, BaseRequest request, DownloadListener listener) {
        id = ++ids;
        this.taskKey = taskKey;
        this.fileName = fileName == null || fileName.isEmpty() ? null : fileName;
        this.targetFolder = targetFolder;
        this.request = request;
        this.listener = listener;
    }

    public int getId() { return id; }
    public String getTaskKey() { return taskKey; }
    public BaseRequest getRequest() { return request; }
    public DownloadListener getListener() { return listener; }
    public int getState() { return state; }
    public long getTotalLength() { return totalLength; }
    public float getProgress() { return progress; }
    public long getDownloadLength() { return downloadLength; }
    public long getNetworkSpeed() { return networkSpeed; }
    public String getUrl() { return request.getUrl(); }
    public String getFileName() { return fileName; }
    public String getTargetFolder() { return targetFolder; }

    /** null until the file name is known. */
    public String getTargetPath() {
        return fileName == null ? null : new File(targetFolder, fileName).getPath();
    }
}
