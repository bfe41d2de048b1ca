// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime;

import android.widget.Toast;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.impl.android.u7a97u53e3Impl;
import com.e4a.runtime.components.u7a97u53e3;

/** 应用操作: the saved windows and the window shown belong to the running activity. */
public final class u5e94u7528u64cdu4f5c {
    public static void 保存窗口(String 名称, u7a97u53e3Impl 窗口) {
        mainActivity.getContext().窗口表.put(名称, 窗口);
    }

    public static u7a97u53e3Impl 读取窗口(String 名称) {
        return mainActivity.getContext().窗口表.get(名称);
    }

    public static void 切换窗口(u7a97u53e3 窗口) {
        mainActivity activity = mainActivity.getContext();
        activity.当前窗口 = 窗口;
        activity.setContentView(窗口.$layout());
    }

    public static void 弹出提示(String 信息) {
        Toast.makeText(mainActivity.getContext(), 信息, Toast.LENGTH_SHORT).show();
    }

    /** Finishes the activity; the process is left to Android. */
    public static void 结束程序() {
        mainActivity.getContext().finish();
    }
}
