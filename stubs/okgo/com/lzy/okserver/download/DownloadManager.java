// Stand-in for the OkServer download library (com.lzy.okserver, not served by any registry), written from this project's callers.
package com.lzy.okserver.download;

import com.lzy.okgo.request.BaseRequest;
import com.lzy.okserver.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Runs each task as an HTTP GET on the pool, written to targetFolder/fileName. */
public class DownloadManager {
    public static final int NONE = 0, WAITING = 1, DOWNLOADING = 2, PAUSE = 3, FINISH = 4, ERROR = 5;
    /**
     * Tasks live only in this list, so they end with the process; OkServer's own manager also
     * stores its tasks in a database, so they are still listed after a restart.
     */
    private final List<DownloadInfo> tasks = new ArrayList<>();
    private final ThreadPool pool = new ThreadPool();
    private String targetFolder;

    /** setCorePoolSize(n) = n downloads at once (raises the maximum first when needed). */
    public static class ThreadPool extends ThreadPoolExecutor {
        ThreadPool() {
            super(3, 3, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
                Thread t = new Thread(r, "download");
                t.setDaemon(true);
                return t;
            });
        }

        @Override
        public void setCorePoolSize(int n) {
            if (n > getMaximumPoolSize()) setMaximumPoolSize(n);
            super.setCorePoolSize(n);
        }
    }

    public void setTargetFolder(String folder) { targetFolder = folder; }
    public String getTargetFolder() { return targetFolder; }
    public ThreadPool getThreadPool() { return pool; }

    public void addTask(String tag, BaseRequest request, DownloadListener listener) {
        addTask(tag, null, request, listener);
    }

    /** A new tag is added and started; a known one is started again unless it is running or finished. */
    public synchronized void addTask(String tag, String fileName, BaseRequest request, DownloadListener listener) {
        DownloadInfo i = getDownloadInfo(tag);
        if (i == null) {
            tasks.add(i = new DownloadInfo(tag, fileName, targetFolder, request, listener));
            if (listener != null) listener.onAdd(i);
            start(i);
        } else if (i.state != WAITING && i.state != DOWNLOADING && i.state != FINISH) start(i);
    }

    public synchronized DownloadInfo getDownloadInfo(String tag) {
        for (DownloadInfo i : tasks) if (i.taskKey.equals(tag)) return i;
        return null;
    }

    public synchronized List<DownloadInfo> getAllTask() { return new ArrayList<>(tasks); }

    public void pauseAllTask() { for (DownloadInfo i : getAllTask()) pauseTask(i.taskKey); }
    public void startAllTask() { for (DownloadInfo i : getAllTask()) addTask(i.taskKey, i.request, i.listener); }
    public void stopAllTask() { for (DownloadInfo i : getAllTask()) stopTask(i.taskKey); }
    public void removeAllTask() { for (DownloadInfo i : getAllTask()) removeTask(i.taskKey); }

    /** Waiting or downloading -> PAUSE. */
    public synchronized void pauseTask(String tag) {
        DownloadInfo i = getDownloadInfo(tag);
        if (i != null && (i.state == WAITING || i.state == DOWNLOADING)) halt(i, PAUSE);
    }

    /** Not finished -> NONE. */
    public synchronized void stopTask(String tag) {
        DownloadInfo i = getDownloadInfo(tag);
        if (i != null && i.state != FINISH) halt(i, NONE);
    }

    /** Downloads again from zero. */
    public synchronized void restartTask(String tag) {
        DownloadInfo i = getDownloadInfo(tag);
        if (i != null) start(i);
    }

    public void removeTask(String tag) {
        DownloadInfo i;
        synchronized (this) {
            if ((i = getDownloadInfo(tag)) == null) return;
            tasks.remove(i);
            halt(i, NONE);
        }
        if (i.listener != null) i.listener.onRemove(i);
    }

    // A running transfer sees its run number change and stops at its next read.
    private void halt(DownloadInfo i, int state) {
        i.run++;
        i.state = state;
    }

    private synchronized void start(DownloadInfo i) {
        int run = ++i.run;
        i.state = WAITING;
        // Every start counts from byte zero, and the FileOutputStream below overwrites the file.
        // OkServer's own manager instead continues a paused or failed task from the bytes already
        // written, using a Range request.
        i.downloadLength = i.networkSpeed = 0;
        i.progress = 0;
        pool.execute(() -> download(i, run));
    }

    private synchronized boolean set(DownloadInfo i, int run, int state) {
        if (i.run != run) return false;
        i.state = state;
        return true;
    }

    private void download(DownloadInfo i, int run) {
        if (!set(i, run, DOWNLOADING)) return;
        DownloadListener l = i.listener;
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(i.getUrl()).openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(30000);
            for (Map.Entry<String, String> h : i.request.getHeaders().entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            int code = c.getResponseCode();
            if (code < 200 || code > 299) throw new IOException("HTTP " + code);
            if (i.fileName == null) i.fileName = name(c.getHeaderField("Content-Disposition"), c.getURL());
            i.totalLength = c.getContentLengthLong();
            File dir = new File(i.targetFolder);
            dir.mkdirs();
            long start = System.currentTimeMillis(), tick = start, last = 0;
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(new File(dir, i.fileName))) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    if (i.run != run) return;
                    out.write(buf, 0, n);
                    i.downloadLength += n;
                    long now = System.currentTimeMillis();
                    if (now - tick >= 100) {
                        i.networkSpeed = (i.downloadLength - last) * 1000 / (now - tick);
                        tick = now;
                        last = i.downloadLength;
                        if (i.totalLength > 0) i.progress = (float) i.downloadLength / i.totalLength;
                        // The listener is called here on the pool's download thread; OkServer's
                        // own manager hands its listener callbacks to the main thread.
                        if (l != null) l.onProgress(i);
                    }
                }
            }
            i.networkSpeed = i.downloadLength * 1000 / Math.max(1, System.currentTimeMillis() - start);
            i.totalLength = i.downloadLength;
            i.progress = 1;
            if (!set(i, run, FINISH)) return;
            if (l != null) {
                l.onProgress(i);
                l.onFinish(i);
            }
        } catch (Exception e) {
            if (set(i, run, ERROR) && l != null) l.onError(i, e.getMessage() == null ? e.toString() : e.getMessage(), e);
        } finally {
            if (c != null) c.disconnect();
        }
    }

    /** Content-Disposition's filename= (URL-decoded), else the url's last path segment. */
    private static String name(String disposition, URL url) {
        int k = disposition == null ? -1 : disposition.indexOf("filename=");
        String n = k >= 0 ? disposition.substring(k + 9).split(";")[0].replace("\"", "").trim()
                : url.getPath().substring(url.getPath().lastIndexOf('/') + 1);
        n = URLDecoder.decode(n, StandardCharsets.UTF_8);
        return n.isEmpty() ? "download" : n;
    }
}
