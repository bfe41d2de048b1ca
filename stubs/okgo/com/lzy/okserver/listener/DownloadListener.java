// Stand-in for the OkServer download library (com.lzy.okserver, not served by any registry), written from this project's callers.
package com.lzy.okserver.listener;

import com.lzy.okserver.download.DownloadInfo;

/** Called on the adding/removing thread for onAdd/onRemove, on a download thread for the rest. */
public abstract class DownloadListener {
    public abstract void onAdd(DownloadInfo info);

    public abstract void onProgress(DownloadInfo info);

    public abstract void onFinish(DownloadInfo info);

    public abstract void onError(DownloadInfo info, String errorMsg, Exception e);

    public abstract void onRemove(DownloadInfo info);
}
