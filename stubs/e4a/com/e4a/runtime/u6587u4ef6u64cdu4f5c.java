// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime;

import java.io.File;

/** 文件操作 */
public final class u6587u4ef6u64cdu4f5c {
    public static boolean 是否为目录(String 路径) {
        return new File(路径).isDirectory();
    }

    public static boolean 创建目录(String 路径) {
        return new File(路径).mkdirs();
    }
}
