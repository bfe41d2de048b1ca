/*
 * Tests the downloader that the main window holds after launch. It covers downloading from the
 * test server into main.下载目录, task queries, state changes, file names read from responses, and the
 * manager screen's colours and clicks. start launches the app and registers this object for seven
 * events; each handler appends a short line to events, and the tests wait on those lines. The
 * assertions expect state 2 while a task is under way, 3 when paused, 4 when finished and 0 when
 * stopped.
 */
package com.e4a.runtime.components.impl.android.u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248u7c7bu5e93;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.impl.android.AppTestBase;
import com.e4a.runtime.events.EventDispatcher;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The downloader as the main window initialises it at start; its events come back here. */
public class DownloaderTest extends AppTestBase {
    /**
     * The field name matches the name given to registerEvent, as the handler prefixes do.
     */
    public u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248 下载器;
    private final List<String> events = new ArrayList<>();

    private void start() throws InterruptedException {
        launch();
        下载器 = main.多线程下载器UI版;
        for (String event : new String[]{"新下载任务被创建", "添加任务回调", "下载进度回调", "下载完毕回调", "下载错误回调", "删除任务回调", "项目被点击"}) {
            EventDispatcher.registerEvent(this, "下载器", event);
        }
    }

    public void 下载器$新下载任务被创建(String tag, String fileName, String url, String[] headkey, String[] headValue, String[] key, String[] value) {
        events.add("新建 " + tag);
    }

    public void 下载器$添加任务回调(String tag, String url, String fileName, String targetFolder, String targetPath) {
        events.add("添加 " + tag);
    }

    public void 下载器$下载进度回调(String tag, long total, float progress, long length, long speed, String url, String fileName, String targetFolder, String targetPath) {
        // Records downloaded/total bytes, so a finished 24-byte file appears as 进度 readme 24/24.
        events.add("进度 " + tag + " " + length + "/" + total);
    }

    public void 下载器$下载完毕回调(String tag, String url, String fileName, String targetFolder, String targetPath) {
        events.add("完毕 " + tag + " " + targetPath);
    }

    public void 下载器$下载错误回调(String tag, String url, String fileName, String targetFolder, String targetPath, String error, String exception) {
        // The error text comes from the component, for example HTTP 404 for a file the server
        // lacks.
        events.add("错误 " + tag + " " + error);
    }

    public void 下载器$删除任务回调(String tag, String url, String fileName, String targetFolder, String targetPath) {
        events.add("删除 " + tag);
    }

    public void 下载器$项目被点击(int type, String tag, String url, String fileName, String targetFolder, String targetPath) {
        events.add("点击 " + type + " " + tag + " " + fileName);
    }

    private void download(String tag, String fsId, String fileName) throws InterruptedException {
        // One header pair, User-Agent: LogStatistic, goes with the request; the two remaining
        // arrays may be null.
        下载器.添加下载任务(tag, fileName, "https://pan.baidu.com/file/" + fsId, new String[]{"User-Agent"}, new String[]{"LogStatistic"}, null, null);
        // The completion event must report exactly this path: the download folder joined with the
        // file name.
        String finished = "完毕 " + tag + " " + new File(main.下载目录, fileName).getPath();
        waitFor(() -> events.contains(finished));
    }

    @Test
    public void addedTasksAreDownloadedIntoTheFolderWithTheirEvents() throws Exception {
        start();
        download("readme", "101", "readme.txt");
        download("notes", "102", "说明.txt");
        assertEquals(24, new File(main.下载目录, "readme.txt").length());
        assertEquals(31, new File(main.下载目录, "说明.txt").length());
        assertTrue(events.containsAll(Arrays.asList("新建 readme", "添加 readme", "进度 readme 24/24", "新建 notes", "进度 notes 31/31")));
        下载器.添加下载任务("missing", "missing.txt", "https://pan.baidu.com/file/999", null, null, null, null);
        waitFor(() -> events.contains("错误 missing HTTP 404"));
    }

    @Test
    public void queriesGiveTheTasksValuesAndNothingForAnUnknownTag() throws Exception {
        start();
        download("query", "104", "笔记.txt");
        // 4 is the state a finished task reports.
        assertEquals(4, 下载器.取任务状态("query"));
        assertEquals(25, 下载器.取任务总长度("query"));
        assertEquals(25, 下载器.取任务已下载长度("query"));
        assertEquals(1f, 下载器.取任务进度("query"), 0f);
        assertTrue(下载器.取任务下载网速("query") > 0);
        assertEquals("https://pan.baidu.com/file/104", 下载器.取下载地址("query"));
        assertEquals("笔记.txt", 下载器.取文件名("query"));
        assertEquals(main.下载目录, 下载器.取目标文件夹("query"));
        // The target path is the folder, then /, then the name, for example main.下载目录 + "/笔记.txt".
        assertEquals(main.下载目录 + "/笔记.txt", 下载器.取目标路径("query"));
        // An unknown tag gives 0 from every numeric query and empty strings from the text queries;
        // these are checked as one sum and one concatenation.
        assertEquals(0, 下载器.取任务状态("unknown") + 下载器.取任务总长度("unknown") + 下载器.取任务已下载长度("unknown") + 下载器.取任务下载网速("unknown"));
        assertEquals(0f, 下载器.取任务进度("unknown"), 0f);
        assertEquals("", 下载器.取下载地址("unknown") + 下载器.取文件名("unknown") + 下载器.取目标文件夹("unknown") + 下载器.取目标路径("unknown"));
        u96c6u5408 tasks = 下载器.获取所有任务();
        List<String> tags = new ArrayList<>();
        // Each task is an ArrayVariant holding a String[] whose index 2 is the tag.
        for (int i = 0; i < tasks.取项目总数(); i++) tags.add(((String[]) ((com.e4a.runtime.variants.ArrayVariant) tasks.取项目(i)).getArray())[2]);
        assertTrue(tags.contains("query"));
    }

    @Test
    public void tasksArePausedContinuedRestartedStoppedAndRemoved() throws Exception {
        start();
        // A loopback socket that accepts nothing. The connection waits in its backlog with no
        // reply, so the task stays under way while its state is changed; closing the socket ends
        // the test.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            下载器.添加下载任务("slow", "slow.bin", "http://localhost:" + silent.getLocalPort() + "/slow", null, null, null, null);
            // State 2 is reached once the task is under way, and the steps that follow rely on it
            // not finishing.
            waitFor(() -> 下载器.取任务状态("slow") == 2);
            下载器.暂停指定任务("slow");
            assertEquals(3, 下载器.取任务状态("slow"));
            下载器.继续指定任务("slow");
            assertTrue(下载器.取任务状态("slow") <= 2);
            下载器.停止指定任务("slow");
            assertEquals(0, 下载器.取任务状态("slow"));
            下载器.重下指定任务("slow");
            assertTrue(下载器.取任务状态("slow") <= 2 && 下载器.取任务状态("slow") > 0);
            下载器.暂停所有任务();
            assertEquals(3, 下载器.取任务状态("slow"));
            下载器.开始所有任务();
            assertTrue(下载器.取任务状态("slow") <= 2 && 下载器.取任务状态("slow") > 0);
            下载器.停止所有任务();
            assertEquals(0, 下载器.取任务状态("slow"));
            // Deletion reports through its event; afterwards the tag is unknown and gives an empty
            // name.
            下载器.删除指定任务("slow");
            waitFor(() -> events.contains("删除 slow"));
            assertEquals("", 下载器.取文件名("slow"));
            下载器.删除所有任务();
            assertEquals(0, 下载器.获取所有任务().取项目总数());
        }
    }

    @Test
    public void theFileNameComesFromTheServerOrIsUnknown() throws Exception {
        start();
        // The name comes from the test server's response for id 102, while a 404 gives 未知.
        assertEquals("说明.txt", 下载器.获取文件名("https://pan.baidu.com/file/102"));
        assertEquals("未知", 下载器.获取文件名("https://pan.baidu.com/file/999"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", x -> {
            // Echoes the query string back as Content-Disposition, so each URL below chooses the
            // header; -1 means the response has no body.
            x.getResponseHeaders().set("Content-Disposition", x.getRequestURI().getQuery());
            x.sendResponseHeaders(200, -1);
            x.close();
        });
        server.start();
        try {
            String url = "http://localhost:" + server.getAddress().getPort() + "/?";
            // %22 is an encoded quote, so the header is attachment;filename="quoted.txt" and the
            // quotes are dropped from the name.
            assertEquals("quoted.txt", 下载器.获取文件名(url + "attachment;filename=%22quoted.txt%22"));
            assertEquals("未知", 下载器.获取文件名(url + "attachment"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theManagerListsTasksInTheSetColoursAndReportsClicks() throws Exception {
        start();
        // Emptying the list first makes shown row 0 and broken row 1.
        下载器.删除所有任务();
        download("shown", "201", "a.txt");
        下载器.添加下载任务("broken", "broken.txt", "https://pan.baidu.com/file/999", null, null, null, null);
        waitFor(() -> events.contains("错误 broken HTTP 404"));
        // Colours are set before the manager opens, and the rows are expected to show them.
        下载器.置下载内容字体颜色(0xff123456);
        下载器.置下载状态字体颜色(0xff654321);
        下载器.置下载列表分割线颜色(0xffabcdef);
        view(main.图片框_下载管理).performClick();
        // Started intents are skipped until the one for DownloadManagerActivity. That activity is
        // then built by hand, because Robolectric only records started intents.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (!DownloadManagerActivity.class.getName().equals(intent.getComponent().getClassName())) intent = shadowOf(activity).getNextStartedActivity();
        DownloadManagerActivity screen = Robolectric.buildActivity(DownloadManagerActivity.class, intent).setup().get();
        assertEquals(Color.parseColor("#116ECC"), screen.getWindow().getStatusBarColor());
        // The list is the second child of the screen's root layout.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        idle(10);
        assertEquals(0xffabcdef, ((ColorDrawable) list.getDivider()).getColor());
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        TextView name = (TextView) row.getChildAt(0), state = (TextView) row.getChildAt(1);
        assertEquals("a.txt", name.getText().toString());
        assertEquals(0xff123456, name.getCurrentTextColor());
        assertEquals("已完成", state.getText().toString());
        assertEquals(0xff654321, state.getCurrentTextColor());
        // A click on the finished row reports type 1 with its tag and name; the failed row below
        // reports type 5.
        list.performItemClick(row, 0, 0);
        waitFor(() -> events.contains("点击 1 shown a.txt"));
        list.performItemClick(list.getChildAt(1), 1, 1);
        waitFor(() -> events.contains("点击 5 broken broken.txt"));
        // Installs another package so a broadcast can come from its context; the test expects no
        // event from that broadcast.
        PackageInfo other = new PackageInfo();
        other.packageName = "other.app";
        shadowOf(activity.getPackageManager()).installPackage(other);
        activity.createPackageContext("other.app", 0).sendBroadcast(new Intent("android.intent.ClickFinish").putExtra("tag", "forged"));
        idle(10);
        assertFalse(events.toString().contains("forged"));
    }
}
