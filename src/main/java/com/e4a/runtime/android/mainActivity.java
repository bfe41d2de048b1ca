package com.e4a.runtime.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;

import com.RalviLix.share.u4e3bu7a97u53e3;
import com.e4a.runtime.components.impl.android.u7a97u53e3Impl;
import com.e4a.runtime.components.u7a97u53e3;
import com.e4a.runtime.parameters.BooleanReferenceParameter;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The launcher: shows the main window and hands keys to the window shown. The saved windows, the
 * window shown and the progress dialog belong to this launch.
 */
public class mainActivity extends Activity {
    private static mainActivity context;
    public final Map<String, u7a97u53e3Impl> 窗口表 = new HashMap<>();
    public u7a97u53e3 当前窗口;
    public ProgressDialog 进度对话框;
    private final List<OnDestroyListener> onDestroyListeners = new ArrayList<>();

    public interface OnDestroyListener {
        void onDestroy();
    }

    public static mainActivity getContext() {
        return context;
    }

    public void addOnDestroyListener(OnDestroyListener listener) {
        onDestroyListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        u5e94u7528u64cdu4f5c.切换窗口(new u4e3bu7a97u53e3());
    }

    /** The window's 按下某键 handler decides; the key is consumed unless it sets 屏蔽 to false. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        BooleanReferenceParameter 屏蔽 = new BooleanReferenceParameter(true);
        当前窗口.按下某键(keyCode, 屏蔽);
        return 屏蔽.get() || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        for (OnDestroyListener listener : onDestroyListeners) {
            listener.onDestroy();
        }
        super.onDestroy();
    }
}
