/*
 * Starts the app through AppTestBase and checks the main window against a stub server whose update
 * answer the stubserver.update property sets. It covers the version check at start, a link that is
 * no share, exit by double back and the 主件复原 restore.
 */
package com.RalviLix.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.RalviLix.UBAQ.u516cu7528u6a21u5757;
import com.e4a.runtime.components.impl.android.AppTestBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainWindowTest extends AppTestBase {

    /**
     * Casts each shown dialog to AlertDialog and collects their titles, so tests can look for one
     * by name.
     */
    private List<String> dialogTitles() {
        List<String> titles = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) titles.add(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()));
        return titles;
    }

    /**
     * Takes every started intent off the queue and keeps the data of VIEW ones, so a second call
     * only sees pages opened after the first.
     */
    private List<String> openedPages() {
        List<String> pages = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) pages.add(intent.getDataString());
        }
        return pages;
    }

    @Test
    public void startWithTheSameVersionShowsItAndMakesTheDownloadFolder() throws Exception {
        launch();
        assertEquals("当前版本:1.0", text(main.标签_版本));
        assertFalse(activity.isFinishing());
        assertTrue(new File(main.下载目录).isDirectory());
        assertEquals(main.编辑框_链接.顶边(), main.按钮_解析.顶边());
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains("android.permission.INTERNET"));
    }

    @Test
    public void anotherVersionShowsTheUpdateAndEnds() throws Exception {
        // Version 2.0 differs from the running 1.0, so the content is shown, the update page is
        // opened and the window ends.
        System.setProperty("stubserver.update", "[安卓]版本:2.0|内容:新的解析|{安卓}");
        launch();
        assertTrue(activity.isFinishing());
        assertEquals("更新内容:新的解析", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals("[https://updates.example/s/app]", openedPages().toString());
    }

    @Test
    public void noVersionInTheAnswerShowsTheErrorAndEnds() throws Exception {
        // An empty answer has no version, which ends in the 错误 dialog and the app page.
        System.setProperty("stubserver.update", "");
        launch();
        assertTrue(activity.isFinishing());
        assertTrue(dialogTitles().contains("错误"));
        assertTrue(openedPages().contains("https://updates.example/app"));
    }

    @Test
    public void aLinkThatIsNotAShareShowsTheReminder() throws Exception {
        launch();
        parse("https://pan.baidu.com/s/1NoSuchShare");
        // Disabled while the parse request runs and enabled again when it ends.
        assertFalse(view(main.按钮_解析).isEnabled());
        waitFor(() -> view(main.按钮_解析).isEnabled());
        assertTrue(dialogTitles().contains("温馨提醒"));
    }

    @Test
    public void backTwiceWithinASecondEnds() throws Exception {
        launch();
        idle(2000);
        pressBack();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 1.5 s after the first press the second counts as new, and the third, 0.5 s later, falls
        // within a second of it and ends the app.
        idle(1500);
        pressBack();
        assertFalse(activity.isFinishing());
        idle(500);
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRestoreFlagPutsTheButtonBackAndHidesTheCodeBox() throws Exception {
        launch();
        // Sets up what a code request leaves, button lowered and code box shown; 20 ms lets the
        // restore timer clear the flag and undo it.
        main.按钮_解析.顶边(main.编辑框_提取码.顶边());
        main.编辑框_提取码.可视(true);
        main.编辑框_提取码.内容("abcd");
        u516cu7528u6a21u5757.主件复原 = 1;
        idle(20);
        assertEquals(0, u516cu7528u6a21u5757.主件复原);
        assertEquals(main.编辑框_链接.顶边(), main.按钮_解析.顶边());
        assertEquals(View.GONE, view(main.编辑框_提取码).getVisibility());
        assertEquals("  ", main.编辑框_提取码.内容());
    }
}
