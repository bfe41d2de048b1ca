/*
 * Both calls use the private "downloader" preferences file and store every value as text, so
 * getParam returns a String, or the default turned into one, which callers cast back as
 * DownloadManagerActivity.color does.
 */
package com.e4a.runtime.components.impl.android.u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248u7c7bu5e93;

import android.content.Context;

/** The downloader's settings (the screen's title bar and status bar colours). */
public class SharedPreferencesUtils {
    private static final String FILE = "downloader";

    public static void setParam(Context context, String key, Object value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, String.valueOf(value)).apply();
    }

    public static Object getParam(Context context, String key, Object defaultValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, String.valueOf(defaultValue));
    }
}
