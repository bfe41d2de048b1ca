/*
 * Exposes one static helper that gives the parent directory of a path.
 */
package com.e4a.runtime.api;

import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;

import java.io.File;

@SimpleObject()
@UsesPermissions(permissionNames = "android.permission.INTERNET")
public final class u63a5u53e3u51fdu6570_u53d6u76eeu5f55 {
    @SimpleFunction
    public static String 取上级目录(String path) {
        // Works on the path text alone, so "/sd/a" gives "/sd" and "a" gives null.
        return new File(path).getParent();
    }
}
