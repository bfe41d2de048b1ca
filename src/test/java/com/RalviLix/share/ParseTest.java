/*
 * Follows a share link from the main window to the file list window against the stub server. It
 * covers an open share, then a share needing a code with a wrong and then a right code, then
 * folder clicks, a download and the back steps out. waitForList reads the window through the
 * static 窗口_文件列表 and waits until it is shown and has the given row.
 */
package com.RalviLix.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.RalviLix.UBAQ.u516cu7528u6a21u5757;
import com.e4a.runtime.components.impl.android.AppTestBase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ParseTest extends AppTestBase {
    private u7a97u53e3_u6587u4ef6u5217u8868 list;

    private void waitForList(String firstLine) throws InterruptedException {
        list = (u7a97u53e3_u6587u4ef6u5217u8868) u7a97u53e3_u6587u4ef6u5217u8868.窗口_文件列表;
        waitFor(() -> activity.当前窗口 == list && lines(list.列表框_文件).contains(firstLine));
    }

    private void click(int line) {
        ListView listView = (ListView) view(list.列表框_文件);
        // performItemClick reaches the window's 表项被单击 handler with line as the row index.
        listView.performItemClick(listView, line, line);
    }

    @Test
    public void anOpenShareLeadsToItsFileList() throws Exception {
        launch();
        parse("https://pan.baidu.com/s/1OpenShare01");
        waitForList("[文件夹] 资料");
        assertEquals(List.of("[文件夹] 资料"), lines(list.列表框_文件));
        assertEquals("/共享", u516cu7528u6a21u5757.分享初始目录);
        assertTrue(view(main.按钮_解析).isEnabled());
    }

    @Test
    public void aShareWithACodeAsksForItThenLeadsToItsFileList() throws Exception {
        launch();
        parse("https://pan.baidu.com/s/1CodeShare02");
        waitFor(() -> view(main.编辑框_提取码).getVisibility() == View.VISIBLE);
        assertEquals("请输入提取码", ShadowToast.getTextOfLatestToast());
        assertEquals(main.编辑框_提取码.顶边(), main.按钮_解析.顶边());
        type(main.编辑框_提取码, "abce");
        view(main.按钮_解析).performClick();
        // A wrong code keeps the main window, shows the toast and enables the button again.
        waitFor(() -> "提取码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(view(main.按钮_解析).isEnabled());
        type(main.编辑框_提取码, "abcd");
        view(main.按钮_解析).performClick();
        waitForList("[文件] 清单.txt");
        assertEquals(List.of("[文件夹] 文档", "[文件] 清单.txt"), lines(list.列表框_文件));
        assertEquals("/我的分享", u516cu7528u6a21u5757.分享初始目录);
    }

    @Test
    public void theFileListOpensFoldersGoesBackAndDownloads() throws Exception {
        launch();
        parse("https://pan.baidu.com/s/1CodeShare02");
        waitFor(() -> view(main.编辑框_提取码).getVisibility() == View.VISIBLE);
        // The code with two leading spaces is expected to be accepted.
        type(main.编辑框_提取码, "  abcd");
        view(main.按钮_解析).performClick();
        waitForList("[文件夹] 文档");
        click(0);
        waitForList("[文件夹] 图片");
        assertEquals("/我的分享/文档", text(list.标签_当前目录));
        // Row 1 of 文档 is a folder whose listing holds b.txt.
        click(1);
        waitForList("[文件] b.txt");
        click(0);
        assertEquals("已加入下载:b.txt", ShadowToast.getTextOfLatestToast());
        File file = new File(main.下载目录, "b.txt");
        waitFor(file::isFile);
        // The file can exist before it is complete, so the test waits for all 24 bytes of the
        // expected text.
        waitFor(() -> file.length() == 24);
        assertEquals("File b in a sub-folder.\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // Back leaves the sub-folder for 文档, which is fetched again, then reaches 分享初始目录 and its
        // stored listing, and the third back returns to the main window restored.
        pressBack();
        waitForList("[文件] a.txt");
        pressBack();
        waitForList("[文件] 清单.txt");
        pressBack();
        waitFor(() -> activity.当前窗口 == main && view(main.编辑框_提取码).getVisibility() == View.GONE);
        assertEquals(main.编辑框_链接.顶边(), main.按钮_解析.顶边());
    }
}
