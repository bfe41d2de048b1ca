// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime;

/** 文本操作 */
public final class u6587u672cu64cdu4f5c {
    public static String 子文本替换(String 文本, String 被替换文本, String 替换为) {
        return 文本.replace(被替换文本, 替换为);
    }

    /** The text between the first left marker and the next right marker; "" when either is missing. */
    public static String 取指定文本2(String 文本, String 左边文本, String 右边文本) {
        int 起点 = 文本.indexOf(左边文本);
        if (起点 < 0) return "";
        起点 += 左边文本.length();
        int 终点 = 文本.indexOf(右边文本, 起点);
        return 终点 < 0 ? "" : 文本.substring(起点, 终点);
    }
}
