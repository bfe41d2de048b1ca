/*
 * Base for Robolectric tests that launch mainActivity, keep it and its main window, and drive the
 * app by typing into and clicking component views, pressing back and running the main looper. Each
 * test starts StubServer first and clears the stubserver.update property afterwards. launch must
 * be called before main, type, parse or pressBack are used, since those read the activity and main
 * fields it sets.
 */
package com.e4a.runtime.components.impl.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.RalviLix.share.u4e3bu7a97u53e3;
import com.e4a.runtime.android.mainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Starts the app as its launcher does, against the stand-in server, and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected mainActivity activity;
    protected u4e3bu7a97u53e3 main;

    @Before
    public void startServer() {
        StubServer.start();
    }

    @After
    public void serveDefaultUpdate() {
        System.clearProperty("stubserver.update");
    }

    /** Launches mainActivity and waits for the version check. */
    protected void launch() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so the window's components
        // exist once it returns.
        activity = Robolectric.buildActivity(mainActivity.class).setup().get();
        main = (u4e3bu7a97u53e3) u4e3bu7a97u53e3.主窗口;
        // Returns once the version label shows text or the activity is finishing, and fails after
        // 20 s if neither happens.
        waitFor(() -> activity.isFinishing() || !text(main.标签_版本).isEmpty());
    }

    public static View view(Object component) {
        // Works only for visible components built on u53efu89c6u7ec4u4ef6Impl; any other object
        // throws ClassCastException.
        return ((u53efu89c6u7ec4u4ef6Impl) component).view;
    }

    public static String text(Object component) {
        return ((TextView) view(component)).getText().toString();
    }

    public static List<String> lines(Object listBox) {
        ListAdapter adapter = ((ListView) view(listBox)).getAdapter();
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) lines.add((String) adapter.getItem(i));
        return lines;
    }

    /** Runs the main looper (and the clocks) until the condition holds, 20 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock deadline. The condition is checked first, so one that already holds returns
        // without running the looper.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idle(10);
            // The real sleep lets work on other threads advance between passes.
            Thread.sleep(10);
        }
    }

    /** Runs the main looper and the clocks for that many milliseconds of device time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected void type(Object editBox, String text) {
        ((EditText) view(editBox)).setText(text);
    }

    protected void parse(String link) {
        type(main.编辑框_链接, link);
        view(main.按钮_解析).performClick();
    }

    protected void pressBack() {
        // Activity acts on back at the key-up that follows a tracked key-down, so both events are
        // sent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
