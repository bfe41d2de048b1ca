// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime.components.impl.android.n1;

import com.e4a.runtime.components.u53efu89c6u7ec4u4ef6;

/** 按钮: a button whose pictures give its up and pressed states. */
public interface u6309u94ae extends u53efu89c6u7ec4u4ef6 {
    void 图片(String 文件名);

    void 按下图片(String 文件名);

    void 弹起图片(String 文件名);
}
