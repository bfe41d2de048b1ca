// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** 时间操作 */
public final class u65f6u95f4u64cdu4f5c {
    /** Milliseconds since the device started. */
    public static long 取启动时间() {
        return SystemClock.elapsedRealtime();
    }

    public static Date 取现行时间() {
        return new Date();
    }

    public static String 时间到文本(Date 时间) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(时间);
    }

    /** The current time in milliseconds since 1970; the argument is not used. */
    public static long 取现行时间戳(int 参数) {
        return System.currentTimeMillis();
    }
}
