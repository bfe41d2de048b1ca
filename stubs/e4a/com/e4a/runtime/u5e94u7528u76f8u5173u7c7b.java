// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime;

import android.content.pm.PackageManager;

import com.e4a.runtime.android.mainActivity;

/** 应用相关类 */
public final class u5e94u7528u76f8u5173u7c7b {
    /** The versionName of an installed package, "" when it is not installed. */
    public static String 取应用版本(String 包名) {
        try {
            return mainActivity.getContext().getPackageManager().getPackageInfo(包名, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
