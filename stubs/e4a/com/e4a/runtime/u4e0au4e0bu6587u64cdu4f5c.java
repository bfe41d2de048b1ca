// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime;

import android.content.Context;

import com.e4a.runtime.android.mainActivity;

/** 上下文操作 */
public final class u4e0au4e0bu6587u64cdu4f5c {
    /** The application. */
    public static Context 取全局上下文() {
        return mainActivity.getContext().getApplication();
    }
}
