// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime.components.impl.android.n8;

import com.e4a.runtime.components.u53efu89c6u7ec4u4ef6;

/** 列表框: a list of text lines; 表项被单击 gives the index of the line clicked. */
public interface u5217u8868u6846 extends u53efu89c6u7ec4u4ef6 {
    void 加入项目(String 项目);

    void 清空项目();

    void 表项被单击(int 索引);
}
