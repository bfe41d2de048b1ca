/*
 * Each OkServer callback turns the task's DownloadInfo into one global broadcast through intent(),
 * adding progress or error fields where the callback has them. DownloadManagerActivity also builds
 * its row-click broadcasts with intent(), so all of them share the same five extras.
 */
package com.e4a.runtime.components.impl.android.u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248u7c7bu5e93;

import android.content.Intent;

import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.listener.DownloadListener;

/** Hands a task's changes to the component's receiver as android.intent.download… broadcasts. */
public class DownloadBroadcastListener extends DownloadListener {

    /** An "android.intent." + action intent carrying the task's tag, url, fileName, targetFolder and targetPath. */
    static Intent intent(String action, DownloadInfo info) {
        return new Intent("android.intent." + action).putExtra("tag", info.getTaskKey()).putExtra("url", info.getUrl())
                .putExtra("fileName", info.getFileName()).putExtra("targetFolder", info.getTargetFolder())
                .putExtra("targetPath", info.getTargetPath());
    }

    private static void send(Intent intent) {
        u4e0au4e0bu6587u64cdu4f5c.取全局上下文().sendBroadcast(intent);
    }

    @Override
    public void onAdd(DownloadInfo info) {
        // The action becomes "android.intent.downloadadd", with the task key as "tag".
        send(intent("downloadadd", info));
    }

    @Override
    public void onProgress(DownloadInfo info) {
        // progress is the fraction done, sent beside the total and downloaded lengths and the
        // network speed.
        send(intent("downloadprogress", info).putExtra("total", info.getTotalLength()).putExtra("progress", info.getProgress())
                .putExtra("length", info.getDownloadLength()).putExtra("speed", info.getNetworkSpeed()));
    }

    @Override
    public void onFinish(DownloadInfo info) {
        send(intent("downloadfinish", info));
    }

    @Override
    public void onError(DownloadInfo info, String errorMsg, Exception e) {
        // A null exception is sent as an empty string, so the extra is always a String.
        send(intent("downloaderror", info).putExtra("error", errorMsg).putExtra("exception", e == null ? "" : e.toString()));
    }

    @Override
    public void onRemove(DownloadInfo info) {
        send(intent("downloaddelete", info));
    }
}
