// Stand-in for the OkServer download library (com.lzy.okserver, not served by any registry), written from this project's callers.
package com.lzy.okserver.download;

public class DownloadService {
    private static final DownloadManager MANAGER = new DownloadManager();

    public static DownloadManager getDownloadManager() {
        return MANAGER;
    }
}
